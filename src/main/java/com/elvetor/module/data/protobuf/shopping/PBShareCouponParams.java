/*
 * Holds one immutable request message that pairs a required login token with a required idx, and
 * converts it to and from protobuf bytes through ADAPTER. Builder.build refuses a message without
 * both values, and ADAPTER.decode ends in that same build, so a decoded message always carries
 * both. Tags other than 1 and 2 are kept as unknown fields and re-emitted on encode.
 */
package com.elvetor.module.data.protobuf.shopping;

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

public final class PBShareCouponParams extends Message<PBShareCouponParams, PBShareCouponParams.Builder> {
  public static final ProtoAdapter<PBShareCouponParams> ADAPTER = new ProtoAdapter_PBShareCouponParams();

  private static final long serialVersionUID = 0L;

  /**
   * Schema default only: decode leaves idx null when it is absent, and build then rejects the
   * message.
   */
  public static final Integer DEFAULT_IDX = 0;

  /**
   * * 分享操作用户
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  /**
   * Required int32 under tag 2; both build and decode fail without it.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer idx;

  public PBShareCouponParams(PBUserTokenParams loginInfo, Integer idx) {
    this(loginInfo, idx, ByteString.EMPTY);
  }

  public PBShareCouponParams(PBUserTokenParams loginInfo, Integer idx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.idx = idx;
  }

  @Override
  public Builder newBuilder() {
    // The builder is a separate mutable copy that includes the unknown fields, so editing it never
    // changes this message.
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.idx = idx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBShareCouponParams)) return false;
    PBShareCouponParams o = (PBShareCouponParams) other;
    // Both fields are required, so they are compared directly; unknown fields also take part in
    // equality.
    return unknownFields().equals(o.unknownFields())
        && loginInfo.equals(o.loginInfo)
        && idx.equals(o.idx);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a hash
    // of 0 is recomputed on each call.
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
    builder.append(", idx=").append(idx);
    // Swaps the leading ", " for the class name, so idx=7 gives PBShareCouponParams{loginInfo=...,
    // idx=7}.
    return builder.replace(0, 2, "PBShareCouponParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBShareCouponParams, Builder> {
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
    public PBShareCouponParams build() {
      // Both fields are checked together so the exception names every one that is missing.
      if (loginInfo == null
          || idx == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            idx, "idx");
      }
      return new PBShareCouponParams(loginInfo, idx, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBShareCouponParams extends ProtoAdapter<PBShareCouponParams> {
    ProtoAdapter_PBShareCouponParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBShareCouponParams.class);
    }

    @Override
    public int encodedSize(PBShareCouponParams value) {
      // idx=300 under tag 2 costs 3 bytes: one key byte and a two-byte varint. Unknown fields add
      // their stored length.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.idx)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBShareCouponParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.idx);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBShareCouponParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and a repeated tag overwrites the earlier
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            builder.idx(ProtoAdapter.INT32.decode(reader));
            break;
          }
          default: {
            // An unrecognized tag is read with the raw adapter for its wire encoding and kept on
            // the builder for re-encoding.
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
    public PBShareCouponParams redact(PBShareCouponParams value) {
      Builder builder = value.newBuilder();
      // loginInfo is required, so it is redacted without a null check; idx is copied unchanged and
      // unknown fields are dropped.
      builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
