/*
 * Wraps one required int32, time, in field 1 as an immutable protobuf message that ADAPTER
 * converts to and from bytes. Builder.build() throws when time is absent, and decode() goes
 * through build(), so input bytes without tag 1 cannot be decoded. Unknown tags are kept and
 * written back when encoding.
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

public final class PBGetAppsParams extends Message<PBGetAppsParams, PBGetAppsParams.Builder> {
  public static final ProtoAdapter<PBGetAppsParams> ADAPTER = new ProtoAdapter_PBGetAppsParams();

  /**
   * build() does not read this constant, so leaving time unset throws rather than giving 0.
   */
  public static final Integer DEFAULT_TIME = 0;

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer time;

  public PBGetAppsParams(Integer time) {
    this(time, ByteString.EMPTY);
  }

  public PBGetAppsParams(Integer time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Nothing here rejects a null time; that check happens only in Builder.build().
    this.time = time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.time = time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetAppsParams)) return false;
    PBGetAppsParams o = (PBGetAppsParams) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(time, o.time);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached, except when the result itself is 0, which is treated
    // as not computed yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (time != null ? time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (time != null) builder.append(", time=").append(time);
    // The leading ", " of the first field is replaced by the prefix, so time 3 prints as
    // "PBGetAppsParams{time=3}".
    return builder.replace(0, 2, "PBGetAppsParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBGetAppsParams, Builder> {
    public Integer time;

    public Builder() {
    }

    public Builder time(Integer time) {
      this.time = time;
      return this;
    }

    @Override
    public PBGetAppsParams build() {
      if (time == null) {
        // decode() also hits this when the input lacks tag 1, so a message with no time fails to
        // decode.
        throw Internal.missingRequiredFields(time, "time");
      }
      return new PBGetAppsParams(time, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBGetAppsParams extends ProtoAdapter<PBGetAppsParams> {
    ProtoAdapter_PBGetAppsParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBGetAppsParams.class);
    }

    @Override
    public int encodedSize(PBGetAppsParams value) {
      // The size is one tag byte plus the varint for time: 100 gives 1 + 1 = 2 bytes, 300 gives 1
      // + 2 = 3, and a negative value gives 1 + 10 = 11.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.time)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBGetAppsParams value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBGetAppsParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // When tag 1 repeats, each read overwrites the last, so only the final value is kept.
          case 1: builder.time(ProtoAdapter.INT32.decode(reader)); break;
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
    public PBGetAppsParams redact(PBGetAppsParams value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are cleared; time passes through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
