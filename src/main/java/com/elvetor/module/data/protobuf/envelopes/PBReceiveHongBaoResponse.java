/*
 * Holds an optional text message, an optional result message and an optional pop-up route message,
 * with the codec that converts them to and from protobuf bytes. Any field may be null. encode,
 * encodedSize, equals, hashCode, toString and redact each check for null before using a field, and
 * build() accepts any combination. Decoding goes through a Builder tag by tag and keeps
 * unrecognized tags, which are written back after the known fields.
 */
package com.elvetor.module.data.protobuf.envelopes;

import com.elvetor.module.data.protobuf.route.PBHongBaoPopUpRote;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBReceiveHongBaoResponse extends Message<PBReceiveHongBaoResponse, PBReceiveHongBaoResponse.Builder> {
  public static final ProtoAdapter<PBReceiveHongBaoResponse> ADAPTER = new ProtoAdapter_PBReceiveHongBaoResponse();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_MESSAGE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  @WireField(
      tag = 2,
      adapter = "com.elvetor.module.data.protobuf.envelopes.PBReceiveHongBaoResult#ADAPTER"
  )
  public final PBReceiveHongBaoResult result;

  @WireField(
      tag = 3,
      adapter = "com.elvetor.module.data.protobuf.route.PBHongBaoPopUpRote#ADAPTER"
  )
  public final PBHongBaoPopUpRote popUpRoute;

  public PBReceiveHongBaoResponse(String message, PBReceiveHongBaoResult result, PBHongBaoPopUpRote popUpRoute) {
    this(message, result, popUpRoute, ByteString.EMPTY);
  }

  /**
   * Null is allowed for each field and means the field is absent on the wire.
   */
  public PBReceiveHongBaoResponse(String message, PBReceiveHongBaoResult result, PBHongBaoPopUpRote popUpRoute, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.message = message;
    this.result = result;
    this.popUpRoute = popUpRoute;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.message = message;
    builder.result = result;
    builder.popUpRoute = popUpRoute;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReceiveHongBaoResponse)) return false;
    PBReceiveHongBaoResponse o = (PBReceiveHongBaoResponse) other;
    // Internal.equals treats two nulls as equal, so fields absent on both sides match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(message, o.message)
        && Internal.equals(result, o.result)
        && Internal.equals(popUpRoute, o.popUpRoute);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (message != null ? message.hashCode() : 0);
      // The local variable result shadows the field of the same name, hence this.result. A null
      // field adds 0 to the hash.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (popUpRoute != null ? popUpRoute.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With all fields null nothing is appended, and replace(0, 2, ...) on the empty builder only
    // inserts the prefix, giving PBReceiveHongBaoResponse{}.
    if (message != null) builder.append(", message=").append(message);
    if (result != null) builder.append(", result=").append(result);
    if (popUpRoute != null) builder.append(", popUpRoute=").append(popUpRoute);
    return builder.replace(0, 2, "PBReceiveHongBaoResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_PBReceiveHongBaoResponse extends ProtoAdapter<PBReceiveHongBaoResponse> {
    ProtoAdapter_PBReceiveHongBaoResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReceiveHongBaoResponse.class);
    }

    @Override
    public int encodedSize(PBReceiveHongBaoResponse value) {
      // Absent fields add 0 bytes, matching the null checks in encode. For example, with only
      // message "ok" set, the size is 1 tag byte + 1 length byte + 2 bytes = 4, plus any unknown
      // fields.
      return (value.message != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.message) : 0)
          + (value.result != null ? PBReceiveHongBaoResult.ADAPTER.encodedSizeWithTag(2, value.result) : 0)
          + (value.popUpRoute != null ? PBHongBaoPopUpRote.ADAPTER.encodedSizeWithTag(3, value.popUpRoute) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReceiveHongBaoResponse value) throws IOException {
      // A null field writes nothing, so the reader sees it as unset.
      if (value.message != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message);
      if (value.result != null) PBReceiveHongBaoResult.ADAPTER.encodeWithTag(writer, 2, value.result);
      if (value.popUpRoute != null) PBHongBaoPopUpRote.ADAPTER.encodeWithTag(writer, 3, value.popUpRoute);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReceiveHongBaoResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the later value replaces the earlier one, because each setter
          // overwrites.
          case 1: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.result(PBReceiveHongBaoResult.ADAPTER.decode(reader)); break;
          case 3: builder.popUpRoute(PBHongBaoPopUpRote.ADAPTER.decode(reader)); break;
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
    public PBReceiveHongBaoResponse redact(PBReceiveHongBaoResponse value) {
      Builder builder = value.newBuilder();
      // message is a plain string and is kept. The two nested messages are redacted by their own
      // adapters when present, then the unknown fields are dropped.
      if (builder.result != null) builder.result = PBReceiveHongBaoResult.ADAPTER.redact(builder.result);
      if (builder.popUpRoute != null) builder.popUpRoute = PBHongBaoPopUpRote.ADAPTER.redact(builder.popUpRoute);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBReceiveHongBaoResponse, Builder> {
    public String message;

    public PBReceiveHongBaoResult result;

    public PBHongBaoPopUpRote popUpRoute;

    public Builder() {
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder result(PBReceiveHongBaoResult result) {
      this.result = result;
      return this;
    }

    public Builder popUpRoute(PBHongBaoPopUpRote popUpRoute) {
      this.popUpRoute = popUpRoute;
      return this;
    }

    @Override
    public PBReceiveHongBaoResponse build() {
      // There are no required fields, so build() never throws; an empty builder yields a message
      // with all fields null.
      return new PBReceiveHongBaoResponse(message, result, popUpRoute, super.buildUnknownFields());
    }
  }
}
