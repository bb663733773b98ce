/*
 * Pairs a nested PBUserTokenParams message, loginInfo (tag 1), with a required int32, mid (tag 2),
 * in one immutable protobuf message that ADAPTER encodes and decodes. Encoding hands the nested
 * part to PBUserTokenParams.ADAPTER, which writes it as a length-prefixed block before mid and any
 * kept unknown fields. Builder.build() requires both fields, so a decode that lacks either tag
 * fails instead of returning a partial message. redact() passes loginInfo through that adapter's
 * own redact before dropping unknown fields.
 */
package com.elvetor.module.data.protobuf.app;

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

public final class PBUserAppMissionParams extends Message<PBUserAppMissionParams, PBUserAppMissionParams.Builder> {
  public static final ProtoAdapter<PBUserAppMissionParams> ADAPTER = new ProtoAdapter_PBUserAppMissionParams();

  /**
   * build() does not substitute this value, so an absent mid causes an exception instead.
   */
  public static final Integer DEFAULT_MID = 0;

  private static final long serialVersionUID = 0L;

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
  public final Integer mid;

  public PBUserAppMissionParams(PBUserTokenParams loginInfo, Integer mid) {
    this(loginInfo, mid, ByteString.EMPTY);
  }

  public PBUserAppMissionParams(PBUserTokenParams loginInfo, Integer mid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.mid = mid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder reuses the same loginInfo instance instead of copying it.
    builder.loginInfo = loginInfo;
    builder.mid = mid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserAppMissionParams)) return false;
    PBUserAppMissionParams o = (PBUserAppMissionParams) other;
    // loginInfo is compared with its own equals, so two messages match only when their nested
    // messages, their mid values and their unknown bytes are all equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(loginInfo, o.loginInfo)
        && Internal.equals(mid, o.mid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in as result * 37 + its hash, with null counting as 0; the total is
      // cached unless it comes out as 0.
      result = result * 37 + (loginInfo != null ? loginInfo.hashCode() : 0);
      result = result * 37 + (mid != null ? mid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loginInfo != null) builder.append(", loginInfo=").append(loginInfo);
    if (mid != null) builder.append(", mid=").append(mid);
    // loginInfo is printed through its own toString, so mid 4 gives
    // "PBUserAppMissionParams{loginInfo=..., mid=4}".
    return builder.replace(0, 2, "PBUserAppMissionParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserAppMissionParams, Builder> {
    public PBUserTokenParams loginInfo;

    public Integer mid;

    public Builder() {
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    public Builder mid(Integer mid) {
      this.mid = mid;
      return this;
    }

    @Override
    public PBUserAppMissionParams build() {
      if (loginInfo == null
          || mid == null) {
        // The exception lists only the names whose value is null: both when both are missing, one
        // when only one is.
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            mid, "mid");
      }
      return new PBUserAppMissionParams(loginInfo, mid, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBUserAppMissionParams extends ProtoAdapter<PBUserAppMissionParams> {
    ProtoAdapter_PBUserAppMissionParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserAppMissionParams.class);
    }

    @Override
    public int encodedSize(PBUserAppMissionParams value) {
      // The nested field costs a tag byte, a varint holding the nested message's encoded size,
      // then that many bytes. mid adds its tag byte and its own varint.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.mid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserAppMissionParams value) throws IOException {
      // On the wire the order is loginInfo, then mid, then unknown bytes; decode() accepts them in
      // any order because it dispatches on each tag.
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.mid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserAppMissionParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, the later loginInfo replaces the earlier one instead of merging with
          // it.
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.mid(ProtoAdapter.INT32.decode(reader)); break;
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
    public PBUserAppMissionParams redact(PBUserAppMissionParams value) {
      Builder builder = value.newBuilder();
      // The null guard lets a message whose loginInfo was never set get past this line, though
      // build() then throws for the missing field.
      if (builder.loginInfo != null) builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
