/*
 * Wraps a repeated list of PBCouponCategory messages as a Wire protobuf message under field tag 1.
 * The nested adapter encodes the message and decodes it, handing each element to
 * PBCouponCategory.ADAPTER, while the Builder gathers elements, either from callers or while
 * decoding, and build() creates the message. Fields the decoder does not recognize are kept as raw
 * bytes. They count in equals and hashCode and are written back after the known field.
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
import java.util.List;

import okio.ByteString;

public final class PBCouponCategoryList extends Message<PBCouponCategoryList, PBCouponCategoryList.Builder> {
  public static final ProtoAdapter<PBCouponCategoryList> ADAPTER = new ProtoAdapter_PBCouponCategoryList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.shopping.PBCouponCategory#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBCouponCategory> categorys;

  public PBCouponCategoryList(List<PBCouponCategory> categorys) {
    this(categorys, ByteString.EMPTY);
  }

  public PBCouponCategoryList(List<PBCouponCategory> categorys, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Every list that reaches the message, including the one decode fills through the Builder,
    // passes through Internal.immutableCopyOf here.
    this.categorys = Internal.immutableCopyOf("categorys", categorys);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.categorys = Internal.copyOf("categorys", categorys);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBCouponCategoryList)) return false;
    PBCouponCategoryList o = (PBCouponCategoryList) other;
    return unknownFields().equals(o.unknownFields())
        && categorys.equals(o.categorys);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, and 0 means not yet computed. A message
    // whose real hash is 0 is therefore recomputed on every call; the final fields keep any cached
    // value valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + categorys.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!categorys.isEmpty()) builder.append(", categorys=").append(categorys);
    // Each part starts with ", ", and replace(0, 2, …) swaps the first one for the prefix. An
    // empty list gives "PBCouponCategoryList{}", because replace clamps its end to the empty
    // length; one element gives "PBCouponCategoryList{categorys=[…]}".
    return builder.replace(0, 2, "PBCouponCategoryList{").append('}').toString();
  }

  private static final class ProtoAdapter_PBCouponCategoryList extends ProtoAdapter<PBCouponCategoryList> {
    ProtoAdapter_PBCouponCategoryList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBCouponCategoryList.class);
    }

    @Override
    public int encodedSize(PBCouponCategoryList value) {
      // This must match exactly the bytes encode writes: the tagged repeated field plus the raw
      // unknown bytes.
      return PBCouponCategory.ADAPTER.asRepeated().encodedSizeWithTag(1, value.categorys)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBCouponCategoryList value) throws IOException {
      PBCouponCategory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.categorys);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBCouponCategoryList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends one element, so elements keep stream order even when unknown
          // fields sit between them. This relies on the Builder's list being mutable.
          case 1: builder.categorys.add(PBCouponCategory.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The wire type is peeked so the raw adapter can consume exactly this field's bytes,
            // and the field is kept for re-encoding instead of being dropped.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // The token from beginMessage must be passed back so the reader restores the enclosing
      // message's limits.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBCouponCategoryList redact(PBCouponCategoryList value) {
      Builder builder = value.newBuilder();
      // Each element is redacted by its own adapter, and unknown fields are then discarded, since
      // their contents cannot be inspected.
      Internal.redactElements(builder.categorys, PBCouponCategory.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBCouponCategoryList, Builder> {
    /**
     * This field is public and decode adds to it directly; build() reads whatever list it holds at
     * that time.
     */
    public List<PBCouponCategory> categorys;

    public Builder() {
      categorys = Internal.newMutableList();
    }

    public Builder categorys(List<PBCouponCategory> categorys) {
      // Null elements are rejected here, but the caller's list object itself is stored, so later
      // changes the caller makes to it show up in build().
      Internal.checkElementsNotNull(categorys);
      this.categorys = categorys;
      return this;
    }

    @Override
    public PBCouponCategoryList build() {
      return new PBCouponCategoryList(categorys, super.buildUnknownFields());
    }
  }
}
