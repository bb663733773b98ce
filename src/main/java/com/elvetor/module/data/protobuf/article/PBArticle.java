/*
 * Holds one immutable article record as a protobuf message with fourteen required fields (tags
 * 1–14) and eight optional ones (tags 15–22), plus any unrecognised fields kept as raw bytes.
 * Instances are normally assembled through the nested Builder, whose build() rejects a null
 * required field. The adapter's decode feeds each tag into a Builder and finishes with build(), so
 * parsed input gets the same check. encodedSize and encode walk the fields in tag order, writing
 * optional fields only when non-null, and then append the stored unknown bytes. equals, hashCode
 * and toString follow the same split: required fields are used directly and optional ones are
 * null-checked.
 */
package com.elvetor.module.data.protobuf.article;

import com.elvetor.module.data.protobuf.route.PBBannerType;
import com.elvetor.module.data.protobuf.share.PBShareItem;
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
 * 文章数据模型
 */
public final class PBArticle extends Message<PBArticle, PBArticle.Builder> {
  /**
   * The one codec for this type, used for encoding, decoding and redaction. It is handed to the
   * superclass in the full constructor, so every instance points back to it.
   */
  public static final ProtoAdapter<PBArticle> ADAPTER = new ProtoAdapter_PBArticle();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ID = 0;

  public static final String DEFAULT_TITLE = "";

  /**
   * 第一张封面
   */
  public static final String DEFAULT_COVERURL_1 = "";

  /**
   * 第二张封面
   */
  public static final String DEFAULT_COVERURL_2 = "";

  /**
   * 第三张封面
   */
  public static final String DEFAULT_COVERURL_3 = "";

  /**
   * 文章地址（详情）
   */
  public static final String DEFAULT_URL = "";

  public static final String DEFAULT_AUTHOR = "";

  public static final Integer DEFAULT_SHARE_NUM = 0;

  public static final Integer DEFAULT_READ_NUM = 0;

  public static final Integer DEFAULT_LIKE_NUM = 0;

  public static final Integer DEFAULT_IS_RECOMMEND = 0;

  public static final Integer DEFAULT_TIME = 0;

  public static final String DEFAULT_S_URL = "";

  public static final String DEFAULT_ABSTRACT_ = "";

  public static final Integer DEFAULT_REVIEWSTATUS = 0;

  public static final String DEFAULT_REVIEWSTRING = "";

  public static final PBBannerType DEFAULT_EXTRATYPE = PBBannerType.none;

  public static final String DEFAULT_EXTRAVALUE = "";

  public static final String DEFAULT_READNUMSTRING = "";

  public static final String DEFAULT_PUSHTIMESTRING = "";

  /**
   * Tags 1–14 are REQUIRED. Only Builder.build() checks them for null; the constructors do not.
   * Because equals and hashCode call methods on these fields directly, any instance made through a
   * constructor must be given non-null values for all fourteen.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String coverurl_1;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String coverurl_2;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String coverurl_3;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String url;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String author;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer share_num;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer read_num;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer like_num;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer is_recommend;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer time;

  /**
   * Last of the required fields. Everything from tag 15 on may be null, meaning absent.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String s_url;

  /**
   * 文章摘要
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String abstract_;

  /**
   * 审核状态
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer reviewStatus;

  /**
   * 审核原因说明
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reviewString;

  /**
   * On decode, a number that PBBannerType.ADAPTER does not recognise is not stored here. It goes
   * to the unknown fields instead, so this stays null for such input.
   */
  @WireField(
      tag = 17,
      adapter = "com.elvetor.module.data.protobuf.route.PBBannerType#ADAPTER"
  )
  public final PBBannerType extraType;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String extraValue;

  /**
   * 阅读数量的显示文本
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String readNumString;

  /**
   * 发布时间的显示文本
   */
  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pushTimeString;

  /**
   * 分享
   */
  @WireField(
      tag = 21,
      adapter = "com.elvetor.module.data.protobuf.share.PBShareItem#ADAPTER"
  )
  public final PBShareItem shareItem;

  /**
   * Nested message. redact() replaces it with MoreMoney.ADAPTER's redacted copy.
   */
  @WireField(
      tag = 22,
      adapter = "com.elvetor.module.data.protobuf.article.MoreMoney#ADAPTER"
  )
  public final MoreMoney moreMoneyInfo;

  /**
   * Convenience form that passes ByteString.EMPTY, so the new instance carries no unknown fields.
   */
  public PBArticle(Integer id, String title, String coverurl_1, String coverurl_2,
      String coverurl_3, String url, String author, Integer share_num, Integer read_num,
      Integer like_num, Integer is_recommend, Integer time, String s_url, String abstract_,
      Integer reviewStatus, String reviewString, PBBannerType extraType, String extraValue,
      String readNumString, String pushTimeString, PBShareItem shareItem,
      MoreMoney moreMoneyInfo) {
    this(id, title, coverurl_1, coverurl_2, coverurl_3, url, author, share_num, read_num, like_num, is_recommend, time, s_url, abstract_, reviewStatus, reviewString, extraType, extraValue, readNumString, pushTimeString, shareItem, moreMoneyInfo, ByteString.EMPTY);
  }

  /**
   * Stores every argument as given, without validation or defaulting. A null optional argument
   * means the field is absent and is skipped when encoding.
   */
  public PBArticle(Integer id, String title, String coverurl_1, String coverurl_2,
      String coverurl_3, String url, String author, Integer share_num, Integer read_num,
      Integer like_num, Integer is_recommend, Integer time, String s_url, String abstract_,
      Integer reviewStatus, String reviewString, PBBannerType extraType, String extraValue,
      String readNumString, String pushTimeString, PBShareItem shareItem, MoreMoney moreMoneyInfo,
      ByteString unknownFields) {
    // Passing ADAPTER ties this instance to its codec. unknownFields are the raw tagged bytes kept
    // from decoding, and encode writes them back out.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.title = title;
    this.coverurl_1 = coverurl_1;
    this.coverurl_2 = coverurl_2;
    this.coverurl_3 = coverurl_3;
    this.url = url;
    this.author = author;
    this.share_num = share_num;
    this.read_num = read_num;
    this.like_num = like_num;
    this.is_recommend = is_recommend;
    this.time = time;
    this.s_url = s_url;
    this.abstract_ = abstract_;
    this.reviewStatus = reviewStatus;
    this.reviewString = reviewString;
    this.extraType = extraType;
    this.extraValue = extraValue;
    this.readNumString = readNumString;
    this.pushTimeString = pushTimeString;
    this.shareItem = shareItem;
    this.moreMoneyInfo = moreMoneyInfo;
  }

  /**
   * Copies every field by reference into a fresh Builder, including nested message objects, so
   * build() on an unchanged builder yields an equal message. Callers use this to derive a modified
   * copy while leaving this instance untouched.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.title = title;
    builder.coverurl_1 = coverurl_1;
    builder.coverurl_2 = coverurl_2;
    builder.coverurl_3 = coverurl_3;
    builder.url = url;
    builder.author = author;
    builder.share_num = share_num;
    builder.read_num = read_num;
    builder.like_num = like_num;
    builder.is_recommend = is_recommend;
    builder.time = time;
    builder.s_url = s_url;
    builder.abstract_ = abstract_;
    builder.reviewStatus = reviewStatus;
    builder.reviewString = reviewString;
    builder.extraType = extraType;
    builder.extraValue = extraValue;
    builder.readNumString = readNumString;
    builder.pushTimeString = pushTimeString;
    builder.shareItem = shareItem;
    builder.moreMoneyInfo = moreMoneyInfo;
    // Keeps the unknown bytes, so a decode, modify, encode round trip does not drop fields this
    // class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields are compared first. Two articles with identical known fields but different
   * leftover bytes are therefore unequal. Optional fields go through Internal.equals, which treats
   * two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBArticle)) return false;
    PBArticle o = (PBArticle) other;
    return unknownFields().equals(o.unknownFields())
        && id.equals(o.id)
        && title.equals(o.title)
        && coverurl_1.equals(o.coverurl_1)
        && coverurl_2.equals(o.coverurl_2)
        && coverurl_3.equals(o.coverurl_3)
        && url.equals(o.url)
        && author.equals(o.author)
        && share_num.equals(o.share_num)
        && read_num.equals(o.read_num)
        && like_num.equals(o.like_num)
        && is_recommend.equals(o.is_recommend)
        && time.equals(o.time)
        && s_url.equals(o.s_url)
        && abstract_.equals(o.abstract_)
        && Internal.equals(reviewStatus, o.reviewStatus)
        && Internal.equals(reviewString, o.reviewString)
        && Internal.equals(extraType, o.extraType)
        && Internal.equals(extraValue, o.extraValue)
        && Internal.equals(readNumString, o.readNumString)
        && Internal.equals(pushTimeString, o.pushTimeString)
        && Internal.equals(shareItem, o.shareItem)
        && Internal.equals(moreMoneyInfo, o.moreMoneyInfo);
  }

  /**
   * The value is cached in the inherited hashCode field, and 0 means not yet computed. A message
   * whose real hash is 0 is recomputed on every call, with the same result. Each step is result *
   * 37 + fieldHash; for example, a running result of 5 followed by a field hash of 7 gives 5 * 37
   * + 7 = 192. int overflow wraps silently.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + id.hashCode();
      result = result * 37 + title.hashCode();
      result = result * 37 + coverurl_1.hashCode();
      result = result * 37 + coverurl_2.hashCode();
      result = result * 37 + coverurl_3.hashCode();
      result = result * 37 + url.hashCode();
      result = result * 37 + author.hashCode();
      result = result * 37 + share_num.hashCode();
      result = result * 37 + read_num.hashCode();
      result = result * 37 + like_num.hashCode();
      result = result * 37 + is_recommend.hashCode();
      result = result * 37 + time.hashCode();
      result = result * 37 + s_url.hashCode();
      result = result * 37 + abstract_.hashCode();
      // A null optional field adds 0 but still passes through the multiply, so its position in the
      // sequence still affects the result.
      result = result * 37 + (reviewStatus != null ? reviewStatus.hashCode() : 0);
      result = result * 37 + (reviewString != null ? reviewString.hashCode() : 0);
      result = result * 37 + (extraType != null ? extraType.hashCode() : 0);
      result = result * 37 + (extraValue != null ? extraValue.hashCode() : 0);
      result = result * 37 + (readNumString != null ? readNumString.hashCode() : 0);
      result = result * 37 + (pushTimeString != null ? pushTimeString.hashCode() : 0);
      result = result * 37 + (shareItem != null ? shareItem.hashCode() : 0);
      result = result * 37 + (moreMoneyInfo != null ? moreMoneyInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Every part is appended with a leading ", ". The final replace swaps the first two characters
   * for the class name, so ", id=3, title=x" becomes "PBArticle{id=3, title=x}". This relies on
   * the id entry always coming first. Null optional fields and unknown fields are left out.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", id=").append(id);
    builder.append(", title=").append(title);
    builder.append(", coverurl_1=").append(coverurl_1);
    builder.append(", coverurl_2=").append(coverurl_2);
    builder.append(", coverurl_3=").append(coverurl_3);
    builder.append(", url=").append(url);
    builder.append(", author=").append(author);
    builder.append(", share_num=").append(share_num);
    builder.append(", read_num=").append(read_num);
    builder.append(", like_num=").append(like_num);
    builder.append(", is_recommend=").append(is_recommend);
    builder.append(", time=").append(time);
    builder.append(", s_url=").append(s_url);
    builder.append(", abstract_=").append(abstract_);
    if (reviewStatus != null) builder.append(", reviewStatus=").append(reviewStatus);
    if (reviewString != null) builder.append(", reviewString=").append(reviewString);
    if (extraType != null) builder.append(", extraType=").append(extraType);
    if (extraValue != null) builder.append(", extraValue=").append(extraValue);
    if (readNumString != null) builder.append(", readNumString=").append(readNumString);
    if (pushTimeString != null) builder.append(", pushTimeString=").append(pushTimeString);
    if (shareItem != null) builder.append(", shareItem=").append(shareItem);
    if (moreMoneyInfo != null) builder.append(", moreMoneyInfo=").append(moreMoneyInfo);
    return builder.replace(0, 2, "PBArticle{").append('}').toString();
  }

  /**
   * Mutable counterpart of PBArticle. Its public fields can be set directly or through the
   * chaining setters below, each of which returns this. No value is checked until build().
   */
  public static final class Builder extends Message.Builder<PBArticle, Builder> {
    public Integer id;

    public String title;

    public String coverurl_1;

    public String coverurl_2;

    public String coverurl_3;

    public String url;

    public String author;

    public Integer share_num;

    public Integer read_num;

    public Integer like_num;

    public Integer is_recommend;

    public Integer time;

    public String s_url;

    public String abstract_;

    public Integer reviewStatus;

    public String reviewString;

    public PBBannerType extraType;

    public String extraValue;

    public String readNumString;

    public String pushTimeString;

    public PBShareItem shareItem;

    public MoreMoney moreMoneyInfo;

    /**
     * Starts with every field null. Each of the fourteen required fields must be set before
     * build() succeeds.
     */
    public Builder() {
    }

    /**
     * Setters accept null, which clears the field; for a required field that makes build() throw.
     */
    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder coverurl_1(String coverurl_1) {
      this.coverurl_1 = coverurl_1;
      return this;
    }

    public Builder coverurl_2(String coverurl_2) {
      this.coverurl_2 = coverurl_2;
      return this;
    }

    public Builder coverurl_3(String coverurl_3) {
      this.coverurl_3 = coverurl_3;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder author(String author) {
      this.author = author;
      return this;
    }

    public Builder share_num(Integer share_num) {
      this.share_num = share_num;
      return this;
    }

    public Builder read_num(Integer read_num) {
      this.read_num = read_num;
      return this;
    }

    public Builder like_num(Integer like_num) {
      this.like_num = like_num;
      return this;
    }

    public Builder is_recommend(Integer is_recommend) {
      this.is_recommend = is_recommend;
      return this;
    }

    public Builder time(Integer time) {
      this.time = time;
      return this;
    }

    public Builder s_url(String s_url) {
      this.s_url = s_url;
      return this;
    }

    public Builder abstract_(String abstract_) {
      this.abstract_ = abstract_;
      return this;
    }

    public Builder reviewStatus(Integer reviewStatus) {
      this.reviewStatus = reviewStatus;
      return this;
    }

    public Builder reviewString(String reviewString) {
      this.reviewString = reviewString;
      return this;
    }

    public Builder extraType(PBBannerType extraType) {
      this.extraType = extraType;
      return this;
    }

    public Builder extraValue(String extraValue) {
      this.extraValue = extraValue;
      return this;
    }

    public Builder readNumString(String readNumString) {
      this.readNumString = readNumString;
      return this;
    }

    public Builder pushTimeString(String pushTimeString) {
      this.pushTimeString = pushTimeString;
      return this;
    }

    public Builder shareItem(PBShareItem shareItem) {
      this.shareItem = shareItem;
      return this;
    }

    public Builder moreMoneyInfo(MoreMoney moreMoneyInfo) {
      this.moreMoneyInfo = moreMoneyInfo;
      return this;
    }

    /**
     * Fails if any of tags 1–14 is still null, and accepts null for all optional fields. Because
     * decode ends here, a wire message missing a required tag fails to parse instead of yielding a
     * partial object.
     */
    @Override
    public PBArticle build() {
      if (id == null
          || title == null
          || coverurl_1 == null
          || coverurl_2 == null
          || coverurl_3 == null
          || url == null
          || author == null
          || share_num == null
          || read_num == null
          || like_num == null
          || is_recommend == null
          || time == null
          || s_url == null
          || abstract_ == null) {
        // Arguments come as value and name pairs. The thrown exception names every null field
        // among them, not just the first one found.
        throw Internal.missingRequiredFields(id, "id",
            title, "title",
            coverurl_1, "coverurl_1",
            coverurl_2, "coverurl_2",
            coverurl_3, "coverurl_3",
            url, "url",
            author, "author",
            share_num, "share_num",
            read_num, "read_num",
            like_num, "like_num",
            is_recommend, "is_recommend",
            time, "time",
            s_url, "s_url",
            abstract_, "abstract_");
      }
      // buildUnknownFields() gathers whatever addUnknownField or addUnknownFields put on this
      // builder, so bytes from decoding or newBuilder() carry over.
      return new PBArticle(id, title, coverurl_1, coverurl_2, coverurl_3, url, author, share_num, read_num, like_num, is_recommend, time, s_url, abstract_, reviewStatus, reviewString, extraType, extraValue, readNumString, pushTimeString, shareItem, moreMoneyInfo, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED is the wire type under which a message nested inside another is written: a
   * length prefix followed by its fields.
   */
  private static final class ProtoAdapter_PBArticle extends ProtoAdapter<PBArticle> {
    ProtoAdapter_PBArticle() {
      super(FieldEncoding.LENGTH_DELIMITED, PBArticle.class);
    }

    /**
     * Must return exactly the number of bytes encode writes, because callers use it to size the
     * length prefix. Any field or condition changed in encode needs the same change here.
     */
    @Override
    public int encodedSize(PBArticle value) {
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.coverurl_1)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.coverurl_2)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.coverurl_3)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.url)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.author)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.share_num)
          + ProtoAdapter.INT32.encodedSizeWithTag(9, value.read_num)
          + ProtoAdapter.INT32.encodedSizeWithTag(10, value.like_num)
          + ProtoAdapter.INT32.encodedSizeWithTag(11, value.is_recommend)
          + ProtoAdapter.INT32.encodedSizeWithTag(12, value.time)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.s_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.abstract_)
          + (value.reviewStatus != null ? ProtoAdapter.INT32.encodedSizeWithTag(15, value.reviewStatus) : 0)
          + (value.reviewString != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, value.reviewString) : 0)
          + (value.extraType != null ? PBBannerType.ADAPTER.encodedSizeWithTag(17, value.extraType) : 0)
          + (value.extraValue != null ? ProtoAdapter.STRING.encodedSizeWithTag(18, value.extraValue) : 0)
          + (value.readNumString != null ? ProtoAdapter.STRING.encodedSizeWithTag(19, value.readNumString) : 0)
          + (value.pushTimeString != null ? ProtoAdapter.STRING.encodedSizeWithTag(20, value.pushTimeString) : 0)
          + (value.shareItem != null ? PBShareItem.ADAPTER.encodedSizeWithTag(21, value.shareItem) : 0)
          + (value.moreMoneyInfo != null ? MoreMoney.ADAPTER.encodedSizeWithTag(22, value.moreMoneyInfo) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in ascending tag order: all fourteen required fields, then each non-null
     * optional one, then the unknown bytes verbatim.
     */
    @Override
    public void encode(ProtoWriter writer, PBArticle value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.coverurl_1);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.coverurl_2);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.coverurl_3);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.url);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.author);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.share_num);
      ProtoAdapter.INT32.encodeWithTag(writer, 9, value.read_num);
      ProtoAdapter.INT32.encodeWithTag(writer, 10, value.like_num);
      ProtoAdapter.INT32.encodeWithTag(writer, 11, value.is_recommend);
      ProtoAdapter.INT32.encodeWithTag(writer, 12, value.time);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.s_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.abstract_);
      if (value.reviewStatus != null) ProtoAdapter.INT32.encodeWithTag(writer, 15, value.reviewStatus);
      if (value.reviewString != null) ProtoAdapter.STRING.encodeWithTag(writer, 16, value.reviewString);
      if (value.extraType != null) PBBannerType.ADAPTER.encodeWithTag(writer, 17, value.extraType);
      if (value.extraValue != null) ProtoAdapter.STRING.encodeWithTag(writer, 18, value.extraValue);
      if (value.readNumString != null) ProtoAdapter.STRING.encodeWithTag(writer, 19, value.readNumString);
      if (value.pushTimeString != null) ProtoAdapter.STRING.encodeWithTag(writer, 20, value.pushTimeString);
      if (value.shareItem != null) PBShareItem.ADAPTER.encodeWithTag(writer, 21, value.shareItem);
      if (value.moreMoneyInfo != null) MoreMoney.ADAPTER.encodeWithTag(writer, 22, value.moreMoneyInfo);
      // Writing the unknown bytes last means fields this class does not know still reach the
      // output, after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Fills a fresh Builder tag by tag until nextTag() returns -1. If a tag appears twice, the
     * later setter call overwrites the earlier value. Field order in the input does not matter.
     */
    @Override
    public PBArticle decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage once the loop ends; this pairing
      // marks where this message's bytes end inside an enclosing stream.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.coverurl_1(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.coverurl_2(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.coverurl_3(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.author(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.share_num(ProtoAdapter.INT32.decode(reader)); break;
          case 9: builder.read_num(ProtoAdapter.INT32.decode(reader)); break;
          case 10: builder.like_num(ProtoAdapter.INT32.decode(reader)); break;
          case 11: builder.is_recommend(ProtoAdapter.INT32.decode(reader)); break;
          case 12: builder.time(ProtoAdapter.INT32.decode(reader)); break;
          case 13: builder.s_url(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.abstract_(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.reviewStatus(ProtoAdapter.INT32.decode(reader)); break;
          case 16: builder.reviewString(ProtoAdapter.STRING.decode(reader)); break;
          // Enum field: the decode is wrapped so that an unrecognised number does not abort the
          // whole message.
          case 17: {
            try {
              builder.extraType(PBBannerType.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              // Stores the raw number as a varint unknown field under tag 17, so re-encoding
              // writes it back unchanged while extraType stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 18: builder.extraValue(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.readNumString(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.pushTimeString(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.shareItem(PBShareItem.ADAPTER.decode(reader)); break;
          case 22: builder.moreMoneyInfo(MoreMoney.ADAPTER.decode(reader)); break;
          // Any tag not listed above is read with the raw adapter for its wire encoding and kept
          // as an unknown field instead of being skipped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage before build() runs its required-field check.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * No field of this message carries a redaction mark, so every scalar value is kept. Only the
     * two nested messages are passed to their own adapters' redact, and unknown fields are
     * dropped. build() still succeeds because the required fields are copied unchanged.
     */
    @Override
    public PBArticle redact(PBArticle value) {
      Builder builder = value.newBuilder();
      // Null checks are needed because both nested messages are optional and the adapters' redact
      // is only called on a present value.
      if (builder.shareItem != null) builder.shareItem = PBShareItem.ADAPTER.redact(builder.shareItem);
      if (builder.moreMoneyInfo != null) builder.moreMoneyInfo = MoreMoney.ADAPTER.redact(builder.moreMoneyInfo);
      // Unknown bytes are cleared because their contents cannot be inspected for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
