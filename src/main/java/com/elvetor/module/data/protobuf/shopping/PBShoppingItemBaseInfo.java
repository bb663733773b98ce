/*
 * Defines an immutable protobuf message for one shopping item with eleven required fields (tags 1
 * to 11), built on the Wire library. Instances are made through Builder, whose build() refuses any
 * null field, or by the nested adapter, whose decode() fills a Builder tag by tag and then calls
 * build(). The adapter's encode() writes the fields in tag order and then any unknown fields kept
 * from decoding, so unrecognised data survives a decode and re-encode round trip. newBuilder()
 * copies a message back into a Builder to make modified copies.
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

public final class PBShoppingItemBaseInfo extends Message<PBShoppingItemBaseInfo, PBShoppingItemBaseInfo.Builder> {
  /**
   * Single codec instance for this message; the constructor hands it to Message, and
   * PBShoppingItemBaseInfoList uses it to read and write its elements.
   */
  public static final ProtoAdapter<PBShoppingItemBaseInfo> ADAPTER = new ProtoAdapter_PBShoppingItemBaseInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants give the zero, empty or false value for each field; nothing shown
   * applies them, and build() throws rather than filling a missing field from them.
   */
  public static final Integer DEFAULT_IDX = 0;

  public static final String DEFAULT_IMAGEURL = "";

  public static final String DEFAULT_TITLE = "";

  public static final Integer DEFAULT_COUNT = 0;

  public static final Integer DEFAULT_STOCK = 0;

  public static final Float DEFAULT_PRICE = 0f;

  public static final Float DEFAULT_COMMISSION = 0f;

  public static final Boolean DEFAULT_ISAUTO = false;

  public static final Integer DEFAULT_PUBLISHTIME = 0;

  public static final Integer DEFAULT_TYPE = 0;

  public static final String DEFAULT_TYPESTRING = "";

  /**
   * Each field below is marked REQUIRED, and build() rejects a null for any of them, so instances
   * made through Builder or decode() never hold nulls.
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
  public final String imageUrl;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String title;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer count;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer stock;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED
  )
  public final Float price;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED
  )
  public final Float commission;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean isAuto;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer publishTime;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer type;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String typeString;

  /**
   * Convenience form for messages built in code: they carry no unknown fields, so ByteString.EMPTY
   * is passed on.
   */
  public PBShoppingItemBaseInfo(Integer idx, String imageUrl, String title, Integer count,
      Integer stock, Float price, Float commission, Boolean isAuto, Integer publishTime, Integer type,
      String typeString) {
    this(idx, imageUrl, title, count, stock, price, commission, isAuto, publishTime, type, typeString, ByteString.EMPTY);
  }

  public PBShoppingItemBaseInfo(Integer idx, String imageUrl, String title, Integer count,
      Integer stock, Float price, Float commission, Boolean isAuto, Integer publishTime, Integer type,
      String typeString, ByteString unknownFields) {
    // Message keeps the adapter and the unknown-field bytes that encode() later appends after the
    // known fields.
    super(ADAPTER, unknownFields);
    this.idx = idx;
    this.imageUrl = imageUrl;
    this.title = title;
    this.count = count;
    this.stock = stock;
    this.price = price;
    this.commission = commission;
    this.isAuto = isAuto;
    this.publishTime = publishTime;
    this.type = type;
    this.typeString = typeString;
  }

  /**
   * Returns a Builder with every field and the unknown fields copied, so editing it and calling
   * build() gives a changed copy and leaves this message as it was.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idx = idx;
    builder.imageUrl = imageUrl;
    builder.title = title;
    builder.count = count;
    builder.stock = stock;
    builder.price = price;
    builder.commission = commission;
    builder.isAuto = isAuto;
    builder.publishTime = publishTime;
    builder.type = type;
    builder.typeString = typeString;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBShoppingItemBaseInfo)) return false;
    PBShoppingItemBaseInfo o = (PBShoppingItemBaseInfo) other;
    // Fields are dereferenced directly, so both messages are expected to have every field
    // non-null, as build() guarantees. Float.equals compares bit patterns, so NaN prices are equal
    // to each other while 0.0f and -0.0f are not.
    return unknownFields().equals(o.unknownFields())
        && idx.equals(o.idx)
        && imageUrl.equals(o.imageUrl)
        && title.equals(o.title)
        && count.equals(o.count)
        && stock.equals(o.stock)
        && price.equals(o.price)
        && commission.equals(o.commission)
        && isAuto.equals(o.isAuto)
        && publishTime.equals(o.publishTime)
        && type.equals(o.type)
        && typeString.equals(o.typeString);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // combination that happens to come out as 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + idx.hashCode();
      result = result * 37 + imageUrl.hashCode();
      result = result * 37 + title.hashCode();
      result = result * 37 + count.hashCode();
      result = result * 37 + stock.hashCode();
      result = result * 37 + price.hashCode();
      result = result * 37 + commission.hashCode();
      result = result * 37 + isAuto.hashCode();
      result = result * 37 + publishTime.hashCode();
      result = result * 37 + type.hashCode();
      result = result * 37 + typeString.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every entry starts with ", " so that the final replace(0, 2, ...) can swap the first
    // separator for the class name, giving for example PBShoppingItemBaseInfo{idx=3, imageUrl=...,
    // typeString=...}.
    builder.append(", idx=").append(idx);
    builder.append(", imageUrl=").append(imageUrl);
    builder.append(", title=").append(title);
    builder.append(", count=").append(count);
    builder.append(", stock=").append(stock);
    builder.append(", price=").append(price);
    builder.append(", commission=").append(commission);
    builder.append(", isAuto=").append(isAuto);
    builder.append(", publishTime=").append(publishTime);
    builder.append(", type=").append(type);
    builder.append(", typeString=").append(typeString);
    return builder.replace(0, 2, "PBShoppingItemBaseInfo{").append('}').toString();
  }

  /**
   * Mutable holder whose public fields start as null; decode() and callers set them through the
   * chained setters, and build() turns them into a message.
   */
  public static final class Builder extends Message.Builder<PBShoppingItemBaseInfo, Builder> {
    public Integer idx;

    public String imageUrl;

    public String title;

    public Integer count;

    public Integer stock;

    public Float price;

    public Float commission;

    public Boolean isAuto;

    public Integer publishTime;

    public Integer type;

    public String typeString;

    public Builder() {
    }

    public Builder idx(Integer idx) {
      this.idx = idx;
      return this;
    }

    public Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder count(Integer count) {
      this.count = count;
      return this;
    }

    public Builder stock(Integer stock) {
      this.stock = stock;
      return this;
    }

    public Builder price(Float price) {
      this.price = price;
      return this;
    }

    public Builder commission(Float commission) {
      this.commission = commission;
      return this;
    }

    public Builder isAuto(Boolean isAuto) {
      this.isAuto = isAuto;
      return this;
    }

    public Builder publishTime(Integer publishTime) {
      this.publishTime = publishTime;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder typeString(String typeString) {
      this.typeString = typeString;
      return this;
    }

    @Override
    public PBShoppingItemBaseInfo build() {
      // A null in any field means it was never set or was set to null; for decode() this means the
      // input lacked that tag, so decoding fails here instead of producing a partial item.
      if (idx == null
          || imageUrl == null
          || title == null
          || count == null
          || stock == null
          || price == null
          || commission == null
          || isAuto == null
          || publishTime == null
          || type == null
          || typeString == null) {
        // Internal.missingRequiredFields takes value and name pairs and raises an exception that
        // names the fields found to be null.
        throw Internal.missingRequiredFields(idx, "idx",
            imageUrl, "imageUrl",
            title, "title",
            count, "count",
            stock, "stock",
            price, "price",
            commission, "commission",
            isAuto, "isAuto",
            publishTime, "publishTime",
            type, "type",
            typeString, "typeString");
      }
      // buildUnknownFields() gathers the unknown tags added through addUnknownField during
      // decode(), or those copied in by newBuilder().
      return new PBShoppingItemBaseInfo(idx, imageUrl, title, count, stock, price, commission, isAuto, publishTime, type, typeString, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBShoppingItemBaseInfo extends ProtoAdapter<PBShoppingItemBaseInfo> {
    ProtoAdapter_PBShoppingItemBaseInfo() {
      // LENGTH_DELIMITED means that, when embedded in another message, this one is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, PBShoppingItemBaseInfo.class);
    }

    @Override
    public int encodedSize(PBShoppingItemBaseInfo value) {
      // Must match the byte count that encode() writes, since a parent message uses it for the
      // length prefix; each term covers one tag with its value, and unknownFields().size() counts
      // the kept raw bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.imageUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.count)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.stock)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.price)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.commission)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.isAuto)
          + ProtoAdapter.INT32.encodedSizeWithTag(9, value.publishTime)
          + ProtoAdapter.INT32.encodedSizeWithTag(10, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.typeString)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBShoppingItemBaseInfo value) throws IOException {
      // Fields are written in ascending tag order, and the unknown bytes come last, exactly as
      // they were read.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imageUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.count);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.stock);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.price);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.commission);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.isAuto);
      ProtoAdapter.INT32.encodeWithTag(writer, 9, value.publishTime);
      ProtoAdapter.INT32.encodeWithTag(writer, 10, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.typeString);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBShoppingItemBaseInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token for this nesting level; nextTag() yields -1 at its end, and
      // endMessage(token) must close it before the reader can carry on with the enclosing data.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter keeps only the last value read.
          case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.imageUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.count(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.stock(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.price(ProtoAdapter.FLOAT.decode(reader)); break;
          case 7: builder.commission(ProtoAdapter.FLOAT.decode(reader)); break;
          case 8: builder.isAuto(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.publishTime(ProtoAdapter.INT32.decode(reader)); break;
          case 10: builder.type(ProtoAdapter.INT32.decode(reader)); break;
          case 11: builder.typeString(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag outside 1 to 11 is read with the raw adapter for its wire type and kept as an
          // unknown field, so encode() can write it back unchanged.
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
    public PBShoppingItemBaseInfo redact(PBShoppingItemBaseInfo value) {
      // No known field is masked; redaction only drops unknown fields, and build() still checks
      // that all required fields are present.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
