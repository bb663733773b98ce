/*
 * Carries one required int32, aid, in field 1 as an immutable protobuf message that ADAPTER
 * encodes and decodes. Builder.build() refuses to make a message without aid, so every instance
 * that comes from build() or decode() has it set. Tags other than 1 are kept as unknown fields and
 * are written again after aid when encoding.
 */
package com.elvetor.module.data.protobuf.app;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBGetAppDetailParams extends Message<PBGetAppDetailParams, PBGetAppDetailParams.Builder> {
  public static final ProtoAdapter<PBGetAppDetailParams> ADAPTER = new ProtoAdapter_PBGetAppDetailParams();

  /**
   * build() never falls back to this value, so a missing aid throws instead of becoming 0.
   */
  public static final Integer DEFAULT_AID = 0;

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer aid;

  public PBGetAppDetailParams(Integer aid) {
    this(aid, ByteString.EMPTY);
  }

  public PBGetAppDetailParams(Integer aid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The constructor does not check aid; only Builder.build() enforces that it is present.
    this.aid = aid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.aid = aid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetAppDetailParams)) return false;
    PBGetAppDetailParams o = (PBGetAppDetailParams) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(aid, o.aid);
  }

  @Override
  public int hashCode() {
    // A cached 0 means not yet computed, so a hash that really comes out as 0 is computed again on
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (aid != null ? aid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (aid != null) builder.append(", aid=").append(aid);
    // With aid 7 this gives "PBGetAppDetailParams{aid=7}". With aid null nothing is appended,
    // replace clamps to the empty text, and the result is "PBGetAppDetailParams{}".
    return builder.replace(0, 2, "PBGetAppDetailParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBGetAppDetailParams, Builder> {
    public Integer aid;

    public Builder() {
    }

    public Builder aid(Integer aid) {
      this.aid = aid;
      return this;
    }

    @Override
    public PBGetAppDetailParams build() {
      if (aid == null) {
        // The exception names each missing field, here "aid". decode() ends up here too when the
        // bytes contain no tag 1.
        throw Internal.missingRequiredFields(aid, "aid");
      }
      return new PBGetAppDetailParams(aid, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBGetAppDetailParams extends ProtoAdapter<PBGetAppDetailParams> {
    ProtoAdapter_PBGetAppDetailParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBGetAppDetailParams.class);
    }

    @Override
    public int encodedSize(PBGetAppDetailParams value) {
      // The size is a tag byte plus a varint. An aid of 5 takes 1 + 1 = 2 bytes, while any
      // negative aid takes 1 + 10 = 11, because int32 is sign-extended to 64 bits on the wire.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.aid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBGetAppDetailParams value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.aid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBGetAppDetailParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read wins, because the setter
          // overwrites the earlier one.
          case 1: builder.aid(ProtoAdapter.INT32.decode(reader)); break;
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
    public PBGetAppDetailParams redact(PBGetAppDetailParams value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; aid is kept, and build() still requires it.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
