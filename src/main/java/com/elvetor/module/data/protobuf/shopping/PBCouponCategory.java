/*
 * Defines an immutable protobuf message for a coupon category with the Wire runtime. It carries
 * two required fields, an integer index and a name. Bytes are decoded by ADAPTER into a Builder,
 * and build() refuses to create a category unless both fields are present. Encoding writes both
 * fields followed by any unknown fields kept from a decode.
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

/**
 * 优惠券所属的分类
 */
public final class PBCouponCategory extends Message<PBCouponCategory, PBCouponCategory.Builder> {
  /**
   * Codec used by the constructor's superclass call and by every encode, decode, size and redact
   * of this type.
   */
  public static final ProtoAdapter<PBCouponCategory> ADAPTER = new ProtoAdapter_PBCouponCategory();

  private static final long serialVersionUID = 0L;

  /**
   * These are schema default values. build() throws on missing fields instead of applying them.
   */
  public static final Integer DEFAULT_IDX = 0;

  public static final String DEFAULT_NAME = "";

  /**
   * 优惠券分类索引
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Integer idx;

  /**
   * 优惠券分类名
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final String name;

  public PBCouponCategory(Integer idx, String name) {
    this(idx, name, ByteString.EMPTY);
  }

  /**
   * Unknown-field bytes are kept by the superclass so encode can write them back.
   */
  public PBCouponCategory(Integer idx, String name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idx = idx;
    this.name = name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idx = idx;
    builder.name = name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBCouponCategory)) return false;
    PBCouponCategory o = (PBCouponCategory) other;
    // Both fields are compared directly, because build() guarantees they are non-null. Unknown
    // fields also take part in equality.
    return unknownFields().equals(o.unknownFields())
        && idx.equals(o.idx)
        && name.equals(o.name);
  }

  @Override
  public int hashCode() {
    // Caches the hash, and 0 means "not computed yet". Fields are folded in as result * 37 + hash,
    // in the same order as equals.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + idx.hashCode();
      result = result * 37 + name.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", idx=").append(idx);
    builder.append(", name=").append(name);
    // For example, ", idx=2, name=Food" becomes "PBCouponCategory{idx=2, name=Food}".
    return builder.replace(0, 2, "PBCouponCategory{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBCouponCategory, Builder> {
    public Integer idx;

    public String name;

    /**
     * Unlike PBCoupon's Builder, nothing is initialised here, because this message has no repeated
     * field.
     */
    public Builder() {
    }

    /**
     * 优惠券分类索引
     */
    public Builder idx(Integer idx) {
      this.idx = idx;
      return this;
    }

    /**
     * 优惠券分类名
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public PBCouponCategory build() {
      // Throws an exception naming whichever of idx or name is still null.
      if (idx == null
          || name == null) {
        throw Internal.missingRequiredFields(idx, "idx",
            name, "name");
      }
      return new PBCouponCategory(idx, name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBCouponCategory extends ProtoAdapter<PBCouponCategory> {
    ProtoAdapter_PBCouponCategory() {
      super(FieldEncoding.LENGTH_DELIMITED, PBCouponCategory.class);
    }

    @Override
    public int encodedSize(PBCouponCategory value) {
      // Must match encode byte for byte. For example, idx=2 with name "ab" takes 2 + 4 = 6 bytes:
      // a key byte and a varint for the index, then a key byte, a length byte and two bytes for
      // the name.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBCouponCategory value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      // Unknown fields are appended unchanged after the two known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBCouponCategory decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until the end of this message. If a tag repeats, its later value wins, and any other
      // tag is stored as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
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
    public PBCouponCategory redact(PBCouponCategory value) {
      // Neither field is redacted, so the result differs from the input only in losing its unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
