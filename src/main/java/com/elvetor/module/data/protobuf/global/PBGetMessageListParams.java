/*
 * Carries a required int32 page as an immutable protobuf message for the Wire runtime. It is
 * created through the constructors or through Builder, whose build() rejects a missing page.
 * ADAPTER.decode reads tags into a Builder and finishes with build(), so the same rule applies to
 * decoded bytes. Tags other than 1 are kept as unknown fields, and encode writes them back after
 * page.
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

public final class PBGetMessageListParams extends Message<PBGetMessageListParams, PBGetMessageListParams.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<PBGetMessageListParams> ADAPTER = new ProtoAdapter_PBGetMessageListParams();

  public static final Integer DEFAULT_PAGE = 0;

  /**
   * Required, with no range check: any int32, including 0 or a negative value, is accepted and
   * encoded, and a negative value takes ten varint bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer page;

  public PBGetMessageListParams(Integer page) {
    this(page, ByteString.EMPTY);
  }

  /**
   * Stores page with no null check. equals and hashCode call page.equals and page.hashCode, so a
   * null here fails there with a NullPointerException, while build() stops it earlier.
   */
  public PBGetMessageListParams(Integer page, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.page = page;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.page = page;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetMessageListParams)) return false;
    PBGetMessageListParams o = (PBGetMessageListParams) other;
    // Unknown fields are compared first, so messages with an equal page but different extra tags
    // kept from decoding are unequal.
    return unknownFields().equals(o.unknownFields())
        && page.equals(o.page);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + page.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The leading ", " is replaced by the class prefix, so page 2 prints as
    // PBGetMessageListParams{page=2}.
    builder.append(", page=").append(page);
    return builder.replace(0, 2, "PBGetMessageListParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBGetMessageListParams, Builder> {
    public Integer page;

    public Builder() {
    }

    public Builder page(Integer page) {
      this.page = page;
      return this;
    }

    @Override
    public PBGetMessageListParams build() {
      if (page == null) {
        throw Internal.missingRequiredFields(page, "page");
      }
      return new PBGetMessageListParams(page, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBGetMessageListParams extends ProtoAdapter<PBGetMessageListParams> {
    ProtoAdapter_PBGetMessageListParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBGetMessageListParams.class);
    }

    @Override
    public int encodedSize(PBGetMessageListParams value) {
      // Example: page 2 with no unknown fields costs 1 tag byte plus 1 varint byte, 2 bytes,
      // exactly what encode() writes next.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.page)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBGetMessageListParams value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBGetMessageListParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage() returns a token that endMessage() needs in order to close this message's
      // bytes. build() is called only after that, so a missing tag 1 throws once the whole message
      // has been read.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.page(ProtoAdapter.INT32.decode(reader)); break;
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
    public PBGetMessageListParams redact(PBGetMessageListParams value) {
      // page carries no redaction marker, so redaction only removes the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
