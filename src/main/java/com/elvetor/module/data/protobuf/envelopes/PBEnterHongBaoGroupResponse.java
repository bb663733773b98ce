/*
 * Immutable Wire protobuf message answering a group-entry request: a required string message and
 * an optional popUpRoute message. Builder gathers the fields and build() insists only on message;
 * the nested adapter sizes, writes and reads the wire form and rebuilds through the Builder. Every
 * path that touches popUpRoute checks it for null first, so an absent route is simply left out of
 * the bytes, the hash, the text form and redaction. Unrecognized tags survive a decode and
 * re-encode through unknownFields.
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

public final class PBEnterHongBaoGroupResponse extends Message<PBEnterHongBaoGroupResponse, PBEnterHongBaoGroupResponse.Builder> {
  public static final ProtoAdapter<PBEnterHongBaoGroupResponse> ADAPTER = new ProtoAdapter_PBEnterHongBaoGroupResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Schema default for message; build() does not apply it, so an unset message is still rejected.
   */
  public static final String DEFAULT_MESSAGE = "";

  /**
   * 提示信息
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String message;

  /**
   * 需要调整的路由
   */
  @WireField(
      tag = 2,
      adapter = "com.elvetor.module.data.protobuf.route.PBHongBaoPopUpRote#ADAPTER"
  )
  public final PBHongBaoPopUpRote popUpRoute;

  public PBEnterHongBaoGroupResponse(String message, PBHongBaoPopUpRote popUpRoute) {
    this(message, popUpRoute, ByteString.EMPTY);
  }

  public PBEnterHongBaoGroupResponse(String message, PBHongBaoPopUpRote popUpRoute, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.message = message;
    this.popUpRoute = popUpRoute;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.message = message;
    builder.popUpRoute = popUpRoute;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBEnterHongBaoGroupResponse)) return false;
    PBEnterHongBaoGroupResponse o = (PBEnterHongBaoGroupResponse) other;
    // message is compared directly with equals, while popUpRoute goes through Internal.equals so
    // two null routes match.
    return unknownFields().equals(o.unknownFields())
        && message.equals(o.message)
        && Internal.equals(popUpRoute, o.popUpRoute);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, recomputed whenever it reads 0. A null route adds 0,
    // so with unknown hash u and message hash m the result is (u*37 + m)*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + message.hashCode();
      result = result * 37 + (popUpRoute != null ? popUpRoute.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", message=").append(message);
    // The route is omitted when null, giving e.g. PBEnterHongBaoGroupResponse{message=ok}.
    if (popUpRoute != null) builder.append(", popUpRoute=").append(popUpRoute);
    return builder.replace(0, 2, "PBEnterHongBaoGroupResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBEnterHongBaoGroupResponse, Builder> {
    public String message;

    public PBHongBaoPopUpRote popUpRoute;

    public Builder() {
    }

    /**
     * 提示信息
     */
    public Builder message(String message) {
      this.message = message;
      return this;
    }

    /**
     * 需要调整的路由
     */
    public Builder popUpRoute(PBHongBaoPopUpRote popUpRoute) {
      this.popUpRoute = popUpRoute;
      return this;
    }

    @Override
    public PBEnterHongBaoGroupResponse build() {
      // popUpRoute is optional and may stay null; only message is enforced here.
      if (message == null) {
        throw Internal.missingRequiredFields(message, "message");
      }
      return new PBEnterHongBaoGroupResponse(message, popUpRoute, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBEnterHongBaoGroupResponse extends ProtoAdapter<PBEnterHongBaoGroupResponse> {
    ProtoAdapter_PBEnterHongBaoGroupResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PBEnterHongBaoGroupResponse.class);
    }

    @Override
    public int encodedSize(PBEnterHongBaoGroupResponse value) {
      // Tag 2 adds nothing when the route is null, matching encode, which then writes no tag 2 at
      // all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.message)
          + (value.popUpRoute != null ? PBHongBaoPopUpRote.ADAPTER.encodedSizeWithTag(2, value.popUpRoute) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBEnterHongBaoGroupResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message);
      if (value.popUpRoute != null) {
        PBHongBaoPopUpRote.ADAPTER.encodeWithTag(writer, 2, value.popUpRoute);
      }
      // Preserved unknown bytes follow the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBEnterHongBaoGroupResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a missing tag 2 leaves popUpRoute null, and a repeated tag
      // keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.popUpRoute(PBHongBaoPopUpRote.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read raw by its wire encoding and kept so re-encoding reproduces
            // it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when the bytes carried no tag 1.
      return builder.build();
    }

    @Override
    public PBEnterHongBaoGroupResponse redact(PBEnterHongBaoGroupResponse value) {
      Builder builder = value.newBuilder();
      // Only a present route is passed to its adapter's redact; message is kept and unknown bytes
      // are dropped.
      if (builder.popUpRoute != null) builder.popUpRoute = PBHongBaoPopUpRote.ADAPTER.redact(builder.popUpRoute);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
