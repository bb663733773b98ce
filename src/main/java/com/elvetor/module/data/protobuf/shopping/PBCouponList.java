/*
 * Holds a repeated field of PBCoupon messages under tag 1 and moves it to and from protobuf bytes
 * through Wire. The adapter's decode fills a Builder element by element and then calls build().
 * encode and encodedSize walk the same list with PBCoupon.ADAPTER, followed by any unknown fields
 * carried over from decoding. The Builder also lets callers supply or edit the list before
 * building.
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

public final class PBCouponList extends Message<PBCouponList, PBCouponList.Builder> {
  public static final ProtoAdapter<PBCouponList> ADAPTER = new ProtoAdapter_PBCouponList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.shopping.PBCoupon#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBCoupon> coupons;

  public PBCouponList(List<PBCoupon> coupons) {
    this(coupons, ByteString.EMPTY);
  }

  public PBCouponList(List<PBCoupon> coupons, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both constructors end here, so the coupons field is always the result of
    // Internal.immutableCopyOf, whether the caller's list came from a constructor or from the
    // Builder.
    this.coupons = Internal.immutableCopyOf("coupons", coupons);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own list through Internal.copyOf plus the unknown bytes, so an
    // unchanged builder rebuilds an equal message.
    builder.coupons = Internal.copyOf("coupons", coupons);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBCouponList)) return false;
    PBCouponList o = (PBCouponList) other;
    return unknownFields().equals(o.unknownFields())
        && coupons.equals(o.coupons);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited field, computing it on first use. A computed value of 0 is
    // never cached, so it is recalculated each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + coupons.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!coupons.isEmpty()) builder.append(", coupons=").append(coupons);
    // replace(0, 2, …) drops the leading ", " of the first part. With no coupons the buffer is
    // empty, and the result is just "PBCouponList{}".
    return builder.replace(0, 2, "PBCouponList{").append('}').toString();
  }

  private static final class ProtoAdapter_PBCouponList extends ProtoAdapter<PBCouponList> {
    ProtoAdapter_PBCouponList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBCouponList.class);
    }

    @Override
    public int encodedSize(PBCouponList value) {
      // Adds the same two parts that encode writes, in the same order, so that size-prefixed
      // framing around this message stays correct.
      return PBCoupon.ADAPTER.asRepeated().encodedSizeWithTag(1, value.coupons)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBCouponList value) throws IOException {
      PBCoupon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.coupons);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBCouponList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Repeated field: each occurrence of tag 1 decodes one PBCoupon and appends it, so the
          // list grows in the order the records appear.
          case 1: builder.coupons.add(PBCoupon.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unknown tags are kept with their wire encoding, so re-encoding this message
            // preserves fields from newer schemas.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // endMessage must pair with beginMessage's token before build() runs.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBCouponList redact(PBCouponList value) {
      Builder builder = value.newBuilder();
      // Redaction works per element through PBCoupon.ADAPTER; the unknown fields are then cleared
      // because they cannot be redacted selectively.
      Internal.redactElements(builder.coupons, PBCoupon.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBCouponList, Builder> {
    /**
     * Starts as a mutable list, because decode calls add on it directly.
     */
    public List<PBCoupon> coupons;

    public Builder() {
      coupons = Internal.newMutableList();
    }

    public Builder coupons(List<PBCoupon> coupons) {
      // Rejects null elements up front; the list is then stored by reference, not copied, until
      // build().
      Internal.checkElementsNotNull(coupons);
      this.coupons = coupons;
      return this;
    }

    @Override
    public PBCouponList build() {
      return new PBCouponList(coupons, super.buildUnknownFields());
    }
  }
}
