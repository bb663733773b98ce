/*
 * Carries a request for a page of shopping items: a type and a page number, both required int32
 * fields under tags 1 and 2. Because both must be present, the message code reads them without
 * null checks. It is the Builder's build() that keeps that assumption true for decoded and
 * builder-made messages. The adapter writes type, then page, then any preserved unknown bytes, and
 * decode reverses this through the Builder.
 */
package com.elvetor.module.data.protobuf.shopping;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBGetShoppingItemsParams extends Message<PBGetShoppingItemsParams, PBGetShoppingItemsParams.Builder> {
  public static final ProtoAdapter<PBGetShoppingItemsParams> ADAPTER = new ProtoAdapter_PBGetShoppingItemsParams();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_TYPE = 0;

  public static final Integer DEFAULT_PAGE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer page;

  public PBGetShoppingItemsParams(Integer type, Integer page) {
    this(type, page, ByteString.EMPTY);
  }

  public PBGetShoppingItemsParams(Integer type, Integer page, ByteString unknownFields) {
    // The constructors do not check for null; a null type or page passed here would fail later in
    // equals, hashCode or encode.
    super(ADAPTER, unknownFields);
    this.type = type;
    this.page = page;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.page = page;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetShoppingItemsParams)) return false;
    PBGetShoppingItemsParams o = (PBGetShoppingItemsParams) other;
    // Both fields are compared with equals directly, which is valid only because build()
    // guarantees they are non-null.
    return unknownFields().equals(o.unknownFields())
        && type.equals(o.type)
        && page.equals(o.page);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and kept in the inherited hashCode field; a result of exactly 0 is
    // indistinguishable from not computed and is recomputed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + type.hashCode();
      result = result * 37 + page.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", type=").append(type);
    builder.append(", page=").append(page);
    // Both fields are always appended, so the output is fixed in shape; for example, type 2 and
    // page 1 give "PBGetShoppingItemsParams{type=2, page=1}".
    return builder.replace(0, 2, "PBGetShoppingItemsParams{").append('}').toString();
  }

  private static final class ProtoAdapter_PBGetShoppingItemsParams extends ProtoAdapter<PBGetShoppingItemsParams> {
    ProtoAdapter_PBGetShoppingItemsParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBGetShoppingItemsParams.class);
    }

    @Override
    public int encodedSize(PBGetShoppingItemsParams value) {
      // Both tagged fields are always counted, and encode always writes both, so the two stay in
      // step.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.page)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBGetShoppingItemsParams value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBGetShoppingItemsParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Repeated occurrences of a tag overwrite each other, so the last value read is kept.
          case 1: builder.type(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.page(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Other tags are kept as raw unknown fields and written back by encode after page.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      // If either tag 1 or tag 2 was missing from the input, build() throws and decoding fails.
      return builder.build();
    }

    @Override
    public PBGetShoppingItemsParams redact(PBGetShoppingItemsParams value) {
      Builder builder = value.newBuilder();
      // Neither field is redacted; only the unknown bytes are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBGetShoppingItemsParams, Builder> {
    public Integer type;

    public Integer page;

    public Builder() {
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder page(Integer page) {
      this.page = page;
      return this;
    }

    @Override
    public PBGetShoppingItemsParams build() {
      if (type == null
          || page == null) {
        // Every field is passed with its name so the exception can report each missing field,
        // whether type, page or both are null.
        throw Internal.missingRequiredFields(type, "type",
            page, "page");
      }
      return new PBGetShoppingItemsParams(type, page, super.buildUnknownFields());
    }
  }
}
