/*
 * Carries the query for a coupon lookup: a required category id in tag 1 and an optional page,
 * size and keyword in tags 2 to 4. Optional fields use null to mean absent, so encode,
 * encodedSize, equals, hashCode and toString each branch on null for them but not for cateId. The
 * adapter decodes into the Builder, whose build() refuses to create a message without cateId.
 * Unknown fields read from the wire are kept and written back after the known ones.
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

public final class PBGetCouponsParams extends Message<PBGetCouponsParams, PBGetCouponsParams.Builder> {
  public static final ProtoAdapter<PBGetCouponsParams> ADAPTER = new ProtoAdapter_PBGetCouponsParams();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_CATEID = 0;

  public static final Integer DEFAULT_PAGE = 0;

  public static final Integer DEFAULT_SIZE = 0;

  public static final String DEFAULT_KEYWORD = "";

  /**
   * REQUIRED: decoding input that lacks tag 1 fails in build(), and equals and hashCode
   * dereference this field without a null check.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer cateId;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer page;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer size;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String keyword;

  public PBGetCouponsParams(Integer cateId, Integer page, Integer size, String keyword) {
    this(cateId, page, size, keyword, ByteString.EMPTY);
  }

  public PBGetCouponsParams(Integer cateId, Integer page, Integer size, String keyword,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Neither constructor checks cateId; only Builder.build() enforces that it is present.
    this.cateId = cateId;
    this.page = page;
    this.size = size;
    this.keyword = keyword;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cateId = cateId;
    builder.page = page;
    builder.size = size;
    builder.keyword = keyword;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetCouponsParams)) return false;
    PBGetCouponsParams o = (PBGetCouponsParams) other;
    // Internal.equals compares the optional fields so that two nulls count as equal, while cateId,
    // being required, is compared directly.
    return unknownFields().equals(o.unknownFields())
        && cateId.equals(o.cateId)
        && Internal.equals(page, o.page)
        && Internal.equals(size, o.size)
        && Internal.equals(keyword, o.keyword);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + cateId.hashCode();
      // A missing optional field adds 0 after the shift by 37, so for example page = null and size
      // = 5 hash differently from page = 5 and size = null, because the positions differ.
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (size != null ? size.hashCode() : 0);
      result = result * 37 + (keyword != null ? keyword.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // cateId is always present, so its ", " is the one that replace removes. For example, cateId 3
    // with size 20 and no page or keyword prints "PBGetCouponsParams{cateId=3, size=20}".
    builder.append(", cateId=").append(cateId);
    if (page != null) builder.append(", page=").append(page);
    if (size != null) builder.append(", size=").append(size);
    if (keyword != null) builder.append(", keyword=").append(keyword);
    return builder.replace(0, 2, "PBGetCouponsParams{").append('}').toString();
  }

  private static final class ProtoAdapter_PBGetCouponsParams extends ProtoAdapter<PBGetCouponsParams> {
    ProtoAdapter_PBGetCouponsParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBGetCouponsParams.class);
    }

    @Override
    public int encodedSize(PBGetCouponsParams value) {
      // Absent optional fields add 0 bytes, matching encode, which skips them entirely rather than
      // writing a default.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.cateId)
          + (value.page != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.page) : 0)
          + (value.size != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.size) : 0)
          + (value.keyword != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.keyword) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBGetCouponsParams value) throws IOException {
      // Fields are written in tag order, and unknown bytes go last.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cateId);
      if (value.page != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page);
      if (value.size != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.size);
      if (value.keyword != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.keyword);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBGetCouponsParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag occurs more than once, the setter overwrites the earlier value, so the last
          // occurrence wins.
          case 1: builder.cateId(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.page(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.size(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.keyword(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any tag outside 1 to 4 is kept as an unknown field with its peeked wire encoding,
            // instead of being skipped.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      // build() throws here when the input had no tag 1, so decode fails rather than returning a
      // message without a category.
      return builder.build();
    }

    @Override
    public PBGetCouponsParams redact(PBGetCouponsParams value) {
      // No field here needs redaction, so only the unknown fields are dropped; cateId, page, size
      // and keyword pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBGetCouponsParams, Builder> {
    public Integer cateId;

    public Integer page;

    public Integer size;

    public String keyword;

    public Builder() {
    }

    public Builder cateId(Integer cateId) {
      this.cateId = cateId;
      return this;
    }

    public Builder page(Integer page) {
      this.page = page;
      return this;
    }

    public Builder size(Integer size) {
      this.size = size;
      return this;
    }

    public Builder keyword(String keyword) {
      this.keyword = keyword;
      return this;
    }

    @Override
    public PBGetCouponsParams build() {
      // Internal.missingRequiredFields returns the exception, and the throw here raises it; page,
      // size and keyword may stay null.
      if (cateId == null) {
        throw Internal.missingRequiredFields(cateId, "cateId");
      }
      return new PBGetCouponsParams(cateId, page, size, keyword, super.buildUnknownFields());
    }
  }
}
