/*
 * Defines an immutable coupon message for the Wire protobuf runtime, with twelve fields: seven
 * required scalars or strings, a repeated tag list, and four optional fields, including a nested
 * PBShareItem. Decoding goes from bytes through ADAPTER.decode into a Builder, and build() checks
 * that every required field is present before it creates the message. Encoding writes the fields
 * in tag order through the same adapter, then appends any unknown-field bytes kept from a decode.
 * newBuilder() turns an existing coupon back into a Builder so a changed copy can be made. Tags
 * the class does not recognise are kept through a decode and re-encode.
 */
package com.elvetor.module.data.protobuf.shopping;

import com.elvetor.module.data.protobuf.share.PBShareItem;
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

/**
 * 优惠券
 */
public final class PBCoupon extends Message<PBCoupon, PBCoupon.Builder> {
  /**
   * Single codec for this type. Each instance hands it to the Message superclass in the
   * constructor, and size, encode, decode and redact all run through this object.
   */
  public static final ProtoAdapter<PBCoupon> ADAPTER = new ProtoAdapter_PBCoupon();

  private static final long serialVersionUID = 0L;

  /**
   * These are schema default values. build() does not fill them in: a required field left null
   * makes it throw instead.
   */
  public static final Integer DEFAULT_IDX = 0;

  public static final String DEFAULT_COPYCODE = "";

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_IMAGEURL = "";

  public static final Integer DEFAULT_SOLDCOUNT = 0;

  public static final Float DEFAULT_PRICE = 0F;

  public static final Integer DEFAULT_SHAREPLATFORM = 0;

  public static final String DEFAULT_ITEMURL = "";

  public static final String DEFAULT_SHAREURL = "";

  public static final String DEFAULT_BROWSERSHAREURL = "";

  /**
   * 优惠券索引
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Integer idx;

  /**
   * 优惠码
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final String copyCode;

  /**
   * 优惠券标题
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final String title;

  /**
   * 优惠券图片地址
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 4
  )
  public final String imageURL;

  /**
   * 优惠券标签
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      tag = 5
  )
  public final List<String> tags;

  /**
   * 优惠券的售卖数量
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      tag = 6
  )
  public final Integer soldCount;

  /**
   * 优惠券价格
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED,
      tag = 7
  )
  public final Float price;

  /**
   * 优惠券可分享的平台类型
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      tag = 8
  )
  public final Integer sharePlatform;

  /**
   * 优惠券商品地址
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 9
  )
  public final String itemURL;

  /**
   * 优惠券分享地址
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 10
  )
  public final String shareURL;

  /**
   * 优惠券分享落地链接
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 11
  )
  public final String browserShareURL;

  /**
   * 分享相关的配置
   */
  @WireField(
      adapter = "com.elvetor.module.data.protobuf.share.PBShareItem#ADAPTER",
      tag = 12
  )
  public final PBShareItem shareItem;

  public PBCoupon(Integer idx, String copyCode, String title, String imageURL, List<String> tags,
      Integer soldCount, Float price, Integer sharePlatform, String itemURL, String shareURL,
      String browserShareURL, PBShareItem shareItem) {
    // Form for messages created in code, so no unknown-field bytes are carried.
    this(idx, copyCode, title, imageURL, tags, soldCount, price, sharePlatform, itemURL, shareURL, browserShareURL, shareItem, ByteString.EMPTY);
  }

  public PBCoupon(Integer idx, String copyCode, String title, String imageURL, List<String> tags,
      Integer soldCount, Float price, Integer sharePlatform, String itemURL, String shareURL,
      String browserShareURL, PBShareItem shareItem, ByteString unknownFields) {
    // The superclass keeps the unknown-field bytes, and encode writes them back out. Tags this
    // class does not know therefore survive a decode and re-encode.
    super(ADAPTER, unknownFields);
    this.idx = idx;
    this.copyCode = copyCode;
    this.title = title;
    this.imageURL = imageURL;
    // Keeps an immutable copy, so later changes to the caller's list, such as a Builder's, cannot
    // alter this message.
    this.tags = Internal.immutableCopyOf("tags", tags);
    this.soldCount = soldCount;
    this.price = price;
    this.sharePlatform = sharePlatform;
    this.itemURL = itemURL;
    this.shareURL = shareURL;
    this.browserShareURL = browserShareURL;
    this.shareItem = shareItem;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idx = idx;
    builder.copyCode = copyCode;
    builder.title = title;
    builder.imageURL = imageURL;
    // A mutable copy, because callers may add to builder.tags directly. Changing it leaves this
    // message's own list as it was.
    builder.tags = Internal.copyOf("tags", tags);
    builder.soldCount = soldCount;
    builder.price = price;
    builder.sharePlatform = sharePlatform;
    builder.itemURL = itemURL;
    builder.shareURL = shareURL;
    builder.browserShareURL = browserShareURL;
    builder.shareItem = shareItem;
    // Carries unknown fields over, so a rebuilt message still encodes them. redact clears them
    // again after this call.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBCoupon)) return false;
    PBCoupon o = (PBCoupon) other;
    // Required fields are compared with equals() directly, which relies on build() having rejected
    // nulls for them. Optional fields go through the null-tolerant Internal.equals. Unknown fields
    // count too, so two coupons with identical known fields but different unknown bytes are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && idx.equals(o.idx)
        && copyCode.equals(o.copyCode)
        && title.equals(o.title)
        && imageURL.equals(o.imageURL)
        && tags.equals(o.tags)
        && soldCount.equals(o.soldCount)
        && price.equals(o.price)
        && sharePlatform.equals(o.sharePlatform)
        && Internal.equals(itemURL, o.itemURL)
        && Internal.equals(shareURL, o.shareURL)
        && Internal.equals(browserShareURL, o.browserShareURL)
        && Internal.equals(shareItem, o.shareItem);
  }

  @Override
  public int hashCode() {
    // The result is cached in the superclass's hashCode field, and 0 means "not yet computed". A
    // coupon whose real hash is 0 is recomputed on every call, but the value stays the same.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in as result * 37 + field hash, in tag order. The chain covers the
      // same fields as equals, so equal coupons give equal hashes.
      result = result * 37 + idx.hashCode();
      result = result * 37 + copyCode.hashCode();
      result = result * 37 + title.hashCode();
      result = result * 37 + imageURL.hashCode();
      result = result * 37 + tags.hashCode();
      result = result * 37 + soldCount.hashCode();
      result = result * 37 + price.hashCode();
      result = result * 37 + sharePlatform.hashCode();
      // An absent optional field adds 0, which matches Internal.equals treating two nulls as
      // equal.
      result = result * 37 + (itemURL != null ? itemURL.hashCode() : 0);
      result = result * 37 + (shareURL != null ? shareURL.hashCode() : 0);
      result = result * 37 + (browserShareURL != null ? browserShareURL.hashCode() : 0);
      result = result * 37 + (shareItem != null ? shareItem.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every entry starts with ", ", and the final replace swaps the first two characters for the
    // class prefix.
    builder.append(", idx=").append(idx);
    builder.append(", copyCode=").append(copyCode);
    builder.append(", title=").append(title);
    builder.append(", imageURL=").append(imageURL);
    // An empty tag list and unset optional fields are left out of the text. The required fields
    // are always printed.
    if (!tags.isEmpty()) builder.append(", tags=").append(tags);
    builder.append(", soldCount=").append(soldCount);
    builder.append(", price=").append(price);
    builder.append(", sharePlatform=").append(sharePlatform);
    if (itemURL != null) builder.append(", itemURL=").append(itemURL);
    if (shareURL != null) builder.append(", shareURL=").append(shareURL);
    if (browserShareURL != null) builder.append(", browserShareURL=").append(browserShareURL);
    if (shareItem != null) builder.append(", shareItem=").append(shareItem);
    // For example, ", idx=3, copyCode=AB, ..." becomes "PBCoupon{idx=3, copyCode=AB, ...}". The
    // leading separator becomes the opening brace.
    return builder.replace(0, 2, "PBCoupon{").append('}').toString();
  }

  /**
   * Mutable collector used both by callers and by decode. Its fields are public, so they can also
   * be set without the setters.
   */
  public static final class Builder extends Message.Builder<PBCoupon, Builder> {
    public Integer idx;

    public String copyCode;

    public String title;

    public String imageURL;

    public List<String> tags;

    public Integer soldCount;

    public Float price;

    public Integer sharePlatform;

    public String itemURL;

    public String shareURL;

    public String browserShareURL;

    public PBShareItem shareItem;

    public Builder() {
      // Starts with an empty mutable list so that decode can append each tag-5 value with
      // builder.tags.add without a null check.
      tags = Internal.newMutableList();
    }

    /**
     * 优惠券索引
     */
    public Builder idx(Integer idx) {
      this.idx = idx;
      return this;
    }

    /**
     * 优惠码
     */
    public Builder copyCode(String copyCode) {
      this.copyCode = copyCode;
      return this;
    }

    /**
     * 优惠券标题
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * 优惠券图片地址
     */
    public Builder imageURL(String imageURL) {
      this.imageURL = imageURL;
      return this;
    }

    /**
     * 优惠券标签
     */
    public Builder tags(List<String> tags) {
      // Rejects null elements up front. The list itself is stored as given, and the message takes
      // its own copy when it is constructed.
      Internal.checkElementsNotNull(tags);
      this.tags = tags;
      return this;
    }

    /**
     * 优惠券的售卖数量
     */
    public Builder soldCount(Integer soldCount) {
      this.soldCount = soldCount;
      return this;
    }

    /**
     * 优惠券价格
     */
    public Builder price(Float price) {
      this.price = price;
      return this;
    }

    /**
     * 优惠券可分享的平台类型
     */
    public Builder sharePlatform(Integer sharePlatform) {
      this.sharePlatform = sharePlatform;
      return this;
    }

    /**
     * 优惠券商品地址
     */
    public Builder itemURL(String itemURL) {
      this.itemURL = itemURL;
      return this;
    }

    /**
     * 优惠券分享地址
     */
    public Builder shareURL(String shareURL) {
      this.shareURL = shareURL;
      return this;
    }

    /**
     * 优惠券分享落地链接
     */
    public Builder browserShareURL(String browserShareURL) {
      this.browserShareURL = browserShareURL;
      return this;
    }

    /**
     * 分享相关的配置
     */
    public Builder shareItem(PBShareItem shareItem) {
      this.shareItem = shareItem;
      return this;
    }

    @Override
    public PBCoupon build() {
      // The tag list is not checked here, because the constructor always gives the builder a list.
      // Optional fields 9 to 12 may stay null.
      if (idx == null
          || copyCode == null
          || title == null
          || imageURL == null
          || soldCount == null
          || price == null
          || sharePlatform == null) {
        // Throws an exception that names each required field that is still null, for example "idx"
        // and "price" if neither was set.
        throw Internal.missingRequiredFields(idx, "idx",
            copyCode, "copyCode",
            title, "title",
            imageURL, "imageURL",
            soldCount, "soldCount",
            price, "price",
            sharePlatform, "sharePlatform");
      }
      // Any unknown fields gathered during decode, or copied by newBuilder, are packed into bytes
      // and handed to the message.
      return new PBCoupon(idx, copyCode, title, imageURL, tags, soldCount, price, sharePlatform, itemURL, shareURL, browserShareURL, shareItem, super.buildUnknownFields());
    }
  }

  /**
   * Uses length-delimited encoding because an embedded message is written as a length prefix
   * followed by its fields.
   */
  private static final class ProtoAdapter_PBCoupon extends ProtoAdapter<PBCoupon> {
    ProtoAdapter_PBCoupon() {
      super(FieldEncoding.LENGTH_DELIMITED, PBCoupon.class);
    }

    @Override
    public int encodedSize(PBCoupon value) {
      // Must add up to exactly the bytes encode writes. For example, idx=1 costs 2 bytes (one key
      // byte and one varint byte), and price always costs 5 (one key byte plus a 4-byte fixed32).
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.copyCode)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.imageURL)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.tags)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.soldCount)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.price)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.sharePlatform)
          + (value.itemURL != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.itemURL) : 0)
          + (value.shareURL != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.shareURL) : 0)
          + (value.browserShareURL != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.browserShareURL) : 0)
          + (value.shareItem != null ? PBShareItem.ADAPTER.encodedSizeWithTag(12, value.shareItem) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBCoupon value) throws IOException {
      // Required fields are written without a null check, because build() has already ensured they
      // are present.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.copyCode);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.imageURL);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.tags);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.soldCount);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.price);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.sharePlatform);
      if (value.itemURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.itemURL);
      if (value.shareURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.shareURL);
      if (value.browserShareURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.browserShareURL);
      if (value.shareItem != null) PBShareItem.ADAPTER.encodeWithTag(writer, 12, value.shareItem);
      // Unknown fields are written back unchanged after all known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBCoupon decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message's bytes end. endMessage must be called with it once the
      // loop has read every field.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, not at the end of the whole stream, so
      // nested messages decode within their own length.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.copyCode(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.imageURL(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-5 entry is appended, so the list keeps the wire order. For any other field
          // that appears twice, the later value wins.
          case 5: builder.tags.add(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.soldCount(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.price(ProtoAdapter.FLOAT.decode(reader)); break;
          case 8: builder.sharePlatform(ProtoAdapter.INT32.decode(reader)); break;
          case 9: builder.itemURL(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.shareURL(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.browserShareURL(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.shareItem(PBShareItem.ADAPTER.decode(reader)); break;
          default: {
            // Tags outside 1–12 are read in their raw wire form and stored. They are re-emitted by
            // encode rather than dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if the input lacked any required field, so a decoded coupon always has all seven.
      return builder.build();
    }

    @Override
    public PBCoupon redact(PBCoupon value) {
      // Works on a builder copy, leaving the original message unchanged. Only the nested share
      // item is redacted in turn, all the coupon's own fields are kept, and the unknown fields are
      // dropped.
      Builder builder = value.newBuilder();
      if (builder.shareItem != null) builder.shareItem = PBShareItem.ADAPTER.redact(builder.shareItem);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
