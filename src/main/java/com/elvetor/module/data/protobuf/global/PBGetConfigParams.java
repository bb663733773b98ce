/*
 * Wraps a single required int32, updateTime, as an immutable protobuf message for the Wire
 * runtime. Builder.build() refuses a null value. ADAPTER.decode collects tag 1 and any unknown
 * tags into a Builder before calling build(), so input without tag 1 fails to decode. encode and
 * encodedSize both cover tag 1 and then the kept unknown bytes.
 */
package com.elvetor.module.data.protobuf.global;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBGetConfigParams extends Message<PBGetConfigParams, PBGetConfigParams.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<PBGetConfigParams> ADAPTER = new ProtoAdapter_PBGetConfigParams();

  public static final Integer DEFAULT_UPDATETIME = 0;

  /**
   * Varint-encoded, so its size depends on the value: 0 to 127 take one byte, 300 takes two and
   * negative values take ten.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer updateTime;

  public PBGetConfigParams(Integer updateTime) {
    this(updateTime, ByteString.EMPTY);
  }

  public PBGetConfigParams(Integer updateTime, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.updateTime = updateTime;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.updateTime = updateTime;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetConfigParams)) return false;
    PBGetConfigParams o = (PBGetConfigParams) other;
    return unknownFields().equals(o.unknownFields())
        && updateTime.equals(o.updateTime);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // An Integer hashes to its own value, so updateTime 5 gives u*37 + 5, where u is the
      // unknown-field hash. The result is cached in the inherited hashCode field unless it is 0.
      result = result * 37 + updateTime.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", updateTime=").append(updateTime);
    return builder.replace(0, 2, "PBGetConfigParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBGetConfigParams, Builder> {
    public Integer updateTime;

    public Builder() {
    }

    public Builder updateTime(Integer updateTime) {
      this.updateTime = updateTime;
      return this;
    }

    @Override
    public PBGetConfigParams build() {
      // Rejects a null updateTime, the only field; unknown fields collected by the builder are
      // then attached to the new instance.
      if (updateTime == null) {
        throw Internal.missingRequiredFields(updateTime, "updateTime");
      }
      return new PBGetConfigParams(updateTime, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBGetConfigParams extends ProtoAdapter<PBGetConfigParams> {
    ProtoAdapter_PBGetConfigParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBGetConfigParams.class);
    }

    @Override
    public int encodedSize(PBGetConfigParams value) {
      // Example: updateTime 300 with no unknown fields is 1 tag byte plus 2 varint bytes, 3 bytes
      // in total. The value 0 still counts 2 bytes, because only a null value is skipped.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.updateTime)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBGetConfigParams value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.updateTime);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBGetConfigParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag() signals the end with -1. A repeated tag 1 leaves the last value, and
      // any other tag is saved as an unknown field according to its wire type.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.updateTime(ProtoAdapter.INT32.decode(reader)); break;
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
    public PBGetConfigParams redact(PBGetConfigParams value) {
      // updateTime carries no redaction marker, so the result differs from the input only by
      // having no unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
