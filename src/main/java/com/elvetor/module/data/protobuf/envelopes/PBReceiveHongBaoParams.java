/*
 * Carries a required nested user-token message and a required int32 index, with the codec that
 * converts them to and from protobuf bytes. Decoding fills a Builder tag by tag, and build()
 * rejects input that lacks either field. Encoding writes tag 1 as a nested message, then tag 2,
 * then any unknown fields. Redaction recurses into the token message through its own adapter.
 */
package com.elvetor.module.data.protobuf.envelopes;

import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBReceiveHongBaoParams extends Message<PBReceiveHongBaoParams, PBReceiveHongBaoParams.Builder> {
  public static final ProtoAdapter<PBReceiveHongBaoParams> ADAPTER = new ProtoAdapter_PBReceiveHongBaoParams();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_IDX = 0;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer idx;

  public PBReceiveHongBaoParams(PBUserTokenParams loginInfo, Integer idx) {
    this(loginInfo, idx, ByteString.EMPTY);
  }

  /**
   * The values are stored as given, with no null checks here; build() is where both required
   * fields are enforced.
   */
  public PBReceiveHongBaoParams(PBUserTokenParams loginInfo, Integer idx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.idx = idx;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.idx = idx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReceiveHongBaoParams)) return false;
    PBReceiveHongBaoParams o = (PBReceiveHongBaoParams) other;
    // Both fields are compared with equals directly, which relies on neither being null.
    return unknownFields().equals(o.unknownFields())
        && loginInfo.equals(o.loginInfo)
        && idx.equals(o.idx);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field; a computed value of 0 is recomputed on
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + loginInfo.hashCode();
      result = result * 37 + idx.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", loginInfo=").append(loginInfo);
    // loginInfo is always appended first, so replace always removes its leading ", ". For example,
    // idx 3 gives PBReceiveHongBaoParams{loginInfo=..., idx=3}.
    builder.append(", idx=").append(idx);
    return builder.replace(0, 2, "PBReceiveHongBaoParams{").append('}').toString();
  }

  private static final class ProtoAdapter_PBReceiveHongBaoParams extends ProtoAdapter<PBReceiveHongBaoParams> {
    ProtoAdapter_PBReceiveHongBaoParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReceiveHongBaoParams.class);
    }

    @Override
    public int encodedSize(PBReceiveHongBaoParams value) {
      // The nested size for tag 1 covers its tag, length prefix and body, so the total matches
      // what encode writes.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.idx)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReceiveHongBaoParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.idx);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReceiveHongBaoParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested bytes are decoded by the token message's own adapter. If tag 1 appears
          // twice, the later value replaces the earlier one.
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBReceiveHongBaoParams redact(PBReceiveHongBaoParams value) {
      Builder builder = value.newBuilder();
      // The nested token message is redacted and the unknown fields are dropped; idx is kept
      // unchanged.
      builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBReceiveHongBaoParams, Builder> {
    public PBUserTokenParams loginInfo;

    public Integer idx;

    public Builder() {
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    public Builder idx(Integer idx) {
      this.idx = idx;
      return this;
    }

    @Override
    public PBReceiveHongBaoParams build() {
      // missingRequiredFields reports whichever of the two fields are null, so if both are
      // missing, both are named.
      if (loginInfo == null
          || idx == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            idx, "idx");
      }
      return new PBReceiveHongBaoParams(loginInfo, idx, super.buildUnknownFields());
    }
  }
}
