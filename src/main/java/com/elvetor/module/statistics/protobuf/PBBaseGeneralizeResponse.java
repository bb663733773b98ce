/*
 * Defines an immutable protocol-buffer response holding a required integer code, a required
 * message string and an optional byte payload, with a Builder and a ProtoAdapter for wire
 * conversion. Both ways of making one end in buildResponse: callers fill the Builder directly, and
 * decode fills one tag by tag before calling it, so a response missing code or message is never
 * built. encode writes tags 1 to 3 in order, skipping a null payload, then any unknown fields kept
 * from decoding.
 */
package com.elvetor.module.statistics.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBBaseGeneralizeResponse extends Message<PBBaseGeneralizeResponse, PBBaseGeneralizeResponse.Builder> {
  public static final ProtoAdapter<PBBaseGeneralizeResponse> ADAPTER = new ProtoAdapter_PBBaseGeneralizeResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Schema defaults for callers; an unset field is not replaced by them and stays null.
   */
  public static final Integer DEFAULT_CODE = 0;

  public static final String DEFAULT_MESSAGE = "";

  public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String message;

  /**
   * Optional payload; when null it is left out of encoding, size, hash and text.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString data;

  public PBBaseGeneralizeResponse(Integer code, String message, ByteString data) {
    // Convenience form for responses with no unknown fields.
    this(code, message, data, ByteString.EMPTY);
  }

  public PBBaseGeneralizeResponse(Integer code, String message, ByteString data,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.message = message;
    this.data = data;
  }

  @Override
  public Builder newBuilder() {
    // Copies every value into a fresh builder, unknown fields included, so a response rebuilt
    // unchanged encodes to the same bytes.
    Builder builder = new Builder();
    builder.code = code;
    builder.message = message;
    builder.data = data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBBaseGeneralizeResponse)) return false;
    PBBaseGeneralizeResponse o = (PBBaseGeneralizeResponse) other;
    // Unknown fields take part in equality; data is compared null-tolerantly because it is
    // optional.
    return unknownFields().equals(o.unknownFields())
        && code.equals(o.code)
        && message.equals(o.message)
        && Internal.equals(data, o.data);
  }

  @Override
  public int hashCode() {
    // Cached hash with zero meaning not yet computed, reusable because every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + code.hashCode();
      result = result * 37 + message.hashCode();
      result = result * 37 + (data != null ? data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // code is always appended first, so replacing the leading ", " yields text such as
    // "PBBaseGeneralizeResponse{code=0, message=ok}".
    builder.append(", code=").append(code);
    builder.append(", message=").append(message);
    if (data != null) builder.append(", data=").append(data);
    return builder.replace(0, 2, "PBBaseGeneralizeResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBBaseGeneralizeResponse, Builder> {
    public Integer code;

    public String message;

    public ByteString data;

    public Builder() {
    }

    public Builder setCode(Integer code) {
      this.code = code;
      return this;
    }

    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    public Builder setData(ByteString data) {
      this.data = data;
      return this;
    }

    public PBBaseGeneralizeResponse buildResponse() {
      // Only code and message are required; data may stay null.
      if (code == null
          || message == null) {
        throw Internal.missingRequiredFields(code, "code",
            message, "message");
      }
      return new PBBaseGeneralizeResponse(code, message, data, super.buildUnknownFields());
    }

    @Override
    public PBBaseGeneralizeResponse build() {
      return buildResponse();
    }
  }

  private static final class ProtoAdapter_PBBaseGeneralizeResponse extends ProtoAdapter<PBBaseGeneralizeResponse> {
    ProtoAdapter_PBBaseGeneralizeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PBBaseGeneralizeResponse.class);
    }

    @Override
    public int encodedSize(PBBaseGeneralizeResponse value) {
      // The sum must match encode byte for byte, since it sets the length prefix when this message
      // is nested.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.code)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
          + (value.data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBBaseGeneralizeResponse value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      if (value.data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data);
      // Unknown fields go last, unchanged, so they survive a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBBaseGeneralizeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A scalar tag seen twice keeps the last value; any other tag is kept as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setCode(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.setMessage(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setData(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Fails here if code or message never appeared in the input.
      return builder.buildResponse();
    }

    @Override
    public PBBaseGeneralizeResponse redact(PBBaseGeneralizeResponse value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; code, message and data pass through as they are.
      builder.clearUnknownFields();
      return builder.buildResponse();
    }
  }
}
