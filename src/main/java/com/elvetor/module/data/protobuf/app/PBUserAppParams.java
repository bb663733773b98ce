/*
 * Pairs a login token with an integer aid as a Wire protobuf message. The value class is
 * immutable, and a Builder collects fields whose build() refuses to run with either one unset. The
 * nested adapter writes tag 1 then tag 2 then any preserved unknown bytes. Its decode fills a new
 * Builder tag by tag and finishes through the same build(), so a message missing either tag fails
 * to decode.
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

public final class PBUserAppParams extends Message<PBUserAppParams, PBUserAppParams.Builder> {
  /**
   * Handed to the superclass by the constructor; every encode, decode and redact of this type goes
   * through it.
   */
  public static final ProtoAdapter<PBUserAppParams> ADAPTER = new ProtoAdapter_PBUserAppParams();

  private static final long serialVersionUID = 0L;

  /**
   * Declared default for aid; nothing in build() applies it, so aid must be set explicitly.
   */
  public static final Integer DEFAULT_AID = 0;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  /**
   * Tag 2 is a plain int32; negative values are written as ten-byte varints by ProtoAdapter.INT32.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer aid;

  public PBUserAppParams(PBUserTokenParams loginInfo, Integer aid) {
    this(loginInfo, aid, ByteString.EMPTY);
  }

  /**
   * No null check happens here, unlike Builder.build(), so callers using this constructor directly
   * can create instances with absent fields.
   */
  public PBUserAppParams(PBUserTokenParams loginInfo, Integer aid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.aid = aid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.aid = aid;
    // Copies unknown fields into the builder so they are kept when the message is rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserAppParams)) return false;
    PBUserAppParams o = (PBUserAppParams) other;
    // Equality covers unknown fields too, so the same loginInfo and aid with different extra bytes
    // compare unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(loginInfo, o.loginInfo)
        && Internal.equals(aid, o.aid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that comes out as 0 is recomputed each call; a null field contributes 0 to the
    // multiply-by-37 fold.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (loginInfo != null ? loginInfo.hashCode() : 0);
      result = result * 37 + (aid != null ? aid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loginInfo != null) builder.append(", loginInfo=").append(loginInfo);
    if (aid != null) builder.append(", aid=").append(aid);
    // The first two characters are always the ", " before the first present field, and replace
    // turns them into the class name; with only aid=7 the output is "PBUserAppParams{aid=7}".
    return builder.replace(0, 2, "PBUserAppParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserAppParams, Builder> {
    public PBUserTokenParams loginInfo;

    public Integer aid;

    public Builder() {
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    public Builder aid(Integer aid) {
      this.aid = aid;
      return this;
    }

    @Override
    public PBUserAppParams build() {
      // Both tags are required, so any builder missing one throws, including the one decode fills
      // from incomplete input.
      if (loginInfo == null
          || aid == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            aid, "aid");
      }
      return new PBUserAppParams(loginInfo, aid, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBUserAppParams extends ProtoAdapter<PBUserAppParams> {
    ProtoAdapter_PBUserAppParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserAppParams.class);
    }

    @Override
    public int encodedSize(PBUserAppParams value) {
      // Sums the tagged size of each field plus the raw unknown bytes; aid 1 takes two bytes, one
      // for the tag and one for the varint.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.aid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserAppParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.aid);
      // Unknown bytes are appended after the known tags, in the same order encodedSize counts
      // them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserAppParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1, the end of the region opened by beginMessage; endMessage
      // closes it with the same token.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          // A second aid tag goes through the setter again and replaces the first.
          case 2: builder.aid(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are decoded by wire type and kept, so they reappear when the
            // message is encoded again.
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
    public PBUserAppParams redact(PBUserAppParams value) {
      Builder builder = value.newBuilder();
      // Only the nested token is redacted; aid is kept and unknown fields are dropped before the
      // required-field check in build().
      if (builder.loginInfo != null) builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
