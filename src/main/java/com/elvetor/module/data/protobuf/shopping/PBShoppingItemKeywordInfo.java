/*
 * Immutable protobuf message holding one keyword entry (an int32 index and five strings, all
 * required) plus any unrecognized fields read from the wire. Instances come from the Builder,
 * whose build() rejects any unset field, or from the nested adapter, which reads tags 1 to 6 into
 * a Builder and then calls build(). The same adapter writes the fields in tag order followed by
 * the preserved unknown bytes, and its encodedSize must agree with encode byte for byte.
 * newBuilder loads every field and the unknown fields back into a Builder, so a message can be
 * edited and rebuilt.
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

public final class PBShoppingItemKeywordInfo extends Message<PBShoppingItemKeywordInfo, PBShoppingItemKeywordInfo.Builder> {
  /**
   * Shared codec for this type; the repeated keywordInfo field of PBShoppingItemMoreInfo refers to
   * it through its WireField adapter string.
   */
  public static final ProtoAdapter<PBShoppingItemKeywordInfo> ADAPTER = new ProtoAdapter_PBShoppingItemKeywordInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_IDX = 0;

  public static final String DEFAULT_ORDER = "";

  public static final String DEFAULT_KEYWORD = "";

  public static final String DEFAULT_DESC = "";

  public static final String DEFAULT_PRICERANGE = "";

  public static final String DEFAULT_ADDRESS = "";

  /**
   * Tags 1 to 6 fix the wire layout, and the adapter below hardcodes the same numbers, so a tag
   * change must be made in both places and breaks compatibility with data already encoded.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer idx;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String order;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String keyword;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String desc;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String priceRange;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String address;

  public PBShoppingItemKeywordInfo(Integer idx, String order, String keyword, String desc,
      String priceRange, String address) {
    this(idx, order, keyword, desc, priceRange, address, ByteString.EMPTY);
  }

  /**
   * unknownFields carries bytes of tags this class does not recognize, so a decode followed by an
   * encode does not drop them.
   */
  public PBShoppingItemKeywordInfo(Integer idx, String order, String keyword, String desc,
      String priceRange, String address, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idx = idx;
    this.order = order;
    this.keyword = keyword;
    this.desc = desc;
    this.priceRange = priceRange;
    this.address = address;
  }

  /**
   * Returns a Builder seeded with all current values; changing one field and calling build()
   * yields a new message, while this one stays as it was because its fields are final.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idx = idx;
    builder.order = order;
    builder.keyword = keyword;
    builder.desc = desc;
    builder.priceRange = priceRange;
    builder.address = address;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares the unknown fields first and then each field by value; fields are dereferenced
   * directly, which holds for messages from build() because it rejects nulls.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBShoppingItemKeywordInfo)) return false;
    PBShoppingItemKeywordInfo o = (PBShoppingItemKeywordInfo) other;
    return unknownFields().equals(o.unknownFields())
        && idx.equals(o.idx)
        && order.equals(o.order)
        && keyword.equals(o.keyword)
        && desc.equals(o.desc)
        && priceRange.equals(o.priceRange)
        && address.equals(o.address);
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed; each step
   * multiplies by 37 and adds the next field's hash, so with unknown-field hash u and idx hash i
   * the first two steps give u*37+i. A combined value that is itself 0 is recomputed on every
   * call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + idx.hashCode();
      result = result * 37 + order.hashCode();
      result = result * 37 + keyword.hashCode();
      result = result * 37 + desc.hashCode();
      result = result * 37 + priceRange.hashCode();
      result = result * 37 + address.hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * Every part starts with ", ", and the final replace swaps the first two characters for the
   * class name and brace, so idx=3 and order=a give PBShoppingItemKeywordInfo{idx=3, order=a,
   * ...}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", idx=").append(idx);
    builder.append(", order=").append(order);
    builder.append(", keyword=").append(keyword);
    builder.append(", desc=").append(desc);
    builder.append(", priceRange=").append(priceRange);
    builder.append(", address=").append(address);
    return builder.replace(0, 2, "PBShoppingItemKeywordInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBShoppingItemKeywordInfo, Builder> {
    public Integer idx;

    public String order;

    public String keyword;

    public String desc;

    public String priceRange;

    public String address;

    public Builder() {
    }

    /**
     * Setters return the builder for chaining and accept null; a null is only rejected later, in
     * build().
     */
    public Builder idx(Integer idx) {
      this.idx = idx;
      return this;
    }

    public Builder order(String order) {
      this.order = order;
      return this;
    }

    public Builder keyword(String keyword) {
      this.keyword = keyword;
      return this;
    }

    public Builder desc(String desc) {
      this.desc = desc;
      return this;
    }

    public Builder priceRange(String priceRange) {
      this.priceRange = priceRange;
      return this;
    }

    public Builder address(String address) {
      this.address = address;
      return this;
    }

    /**
     * Every field is required, so a single missing one aborts with an exception naming the null
     * fields; a decoded message lacking any of tags 1 to 6 therefore fails here.
     */
    @Override
    public PBShoppingItemKeywordInfo build() {
      if (idx == null
          || order == null
          || keyword == null
          || desc == null
          || priceRange == null
          || address == null) {
        throw Internal.missingRequiredFields(idx, "idx",
            order, "order",
            keyword, "keyword",
            desc, "desc",
            priceRange, "priceRange",
            address, "address");
      }
      return new PBShoppingItemKeywordInfo(idx, order, keyword, desc, priceRange, address, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBShoppingItemKeywordInfo extends ProtoAdapter<PBShoppingItemKeywordInfo> {
    ProtoAdapter_PBShoppingItemKeywordInfo() {
      // LENGTH_DELIMITED because a message nested inside another is written as a length-prefixed
      // block of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, PBShoppingItemKeywordInfo.class);
    }

    @Override
    public int encodedSize(PBShoppingItemKeywordInfo value) {
      // Sums the tagged size of each field plus the raw unknown bytes; this total must match what
      // encode writes, since it becomes the length prefix when this message is nested.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.order)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.keyword)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.desc)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.priceRange)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.address)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBShoppingItemKeywordInfo value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.order);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.keyword);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.priceRange);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.address);
      // Unknown bytes are appended after the known fields, already in tagged wire form.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBShoppingItemKeywordInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag appears twice, the later setter
      // call overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.order(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.keyword(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.desc(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.priceRange(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.address(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire encoding and stored,
            // so encode can write it back unchanged.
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
    public PBShoppingItemKeywordInfo redact(PBShoppingItemKeywordInfo value) {
      // No field is marked redacted, so all values are kept and only the unknown fields are
      // removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
