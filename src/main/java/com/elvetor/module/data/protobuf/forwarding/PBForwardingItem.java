/*
 * Defines an immutable Wire protobuf message for one forwarding item. It has seven required fields
 * (tags 1–7), optional scalar fields, a repeated string list and an optional nested PBShareItem.
 * Instances come either from Builder, whose build() rejects a null required field, or from the
 * nested adapter, which reads tags from a ProtoReader into a Builder and then calls build(). The
 * adapter's encodedSize and encode walk the same fields in tag order and must agree. Any
 * unrecognised tag read by decode is kept as unknown fields and written back out after the known
 * ones, and newBuilder copies an instance back into a Builder for changes or redaction.
 */
package com.elvetor.module.data.protobuf.forwarding;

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

public final class PBForwardingItem extends Message<PBForwardingItem, PBForwardingItem.Builder> {
  /**
   * Shared codec instance; every item passes it to the superclass, and PBForwardingItemList uses
   * it to read and write each element of its repeated field.
   */
  public static final ProtoAdapter<PBForwardingItem> ADAPTER = new ProtoAdapter_PBForwardingItem();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_IDX = 0;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_SUMMARY = "";

  public static final String DEFAULT_IMAGEURL = "";

  public static final String DEFAULT_URL = "";

  public static final Integer DEFAULT_TYPE = 0;

  public static final Long DEFAULT_SHAREPLATFORM = 0L;

  public static final Float DEFAULT_MONEY = 0F;

  public static final String DEFAULT_MISSIONDES = "";

  public static final String DEFAULT_BROWSERSHAREURL = "";

  public static final Boolean DEFAULT_DIDFINISH = false;

  /**
   * Required INT32 at tag 1; like the other required fields up to tag 7, it is always encoded, and
   * a null here makes build() throw.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer idx;

  /**
   * 标题
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String title;

  /**
   * 概述
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String summary;

  /**
   * 缩略图
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String imageURL;

  /**
   * URL
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String url;

  /**
   * Required INT32 at tag 6, encoded as a plain varint, so a negative value takes ten bytes on the
   * wire.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer type;

  /**
   * 分享平台
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long sharePlatform;

  /**
   * 价格
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float money;

  /**
   * 任务步骤
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> missionSteps;

  /**
   * 任务描述
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String missionDes;

  /**
   * Optional string at tag 11; null means absent and is skipped by encode, encodedSize and
   * toString.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String browserShareURL;

  /**
   * Optional bool at tag 12; null is distinct from false, since false is still written when set.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean didFinish;

  /**
   * Optional nested message at tag 13, encoded and redacted through PBShareItem's own adapter.
   */
  @WireField(
      tag = 13,
      adapter = "com.elvetor.module.data.protobuf.share.PBShareItem#ADAPTER"
  )
  public final PBShareItem shareItem;

  public PBForwardingItem(Integer idx, String title, String summary, String imageURL, String url,
      Integer type, Long sharePlatform, Float money, List<String> missionSteps, String missionDes,
      String browserShareURL, Boolean didFinish, PBShareItem shareItem) {
    // Form for locally built items, with no unknown fields to carry.
    this(idx, title, summary, imageURL, url, type, sharePlatform, money, missionSteps, missionDes, browserShareURL, didFinish, shareItem, ByteString.EMPTY);
  }

  public PBForwardingItem(Integer idx, String title, String summary, String imageURL, String url,
      Integer type, Long sharePlatform, Float money, List<String> missionSteps, String missionDes,
      String browserShareURL, Boolean didFinish, PBShareItem shareItem, ByteString unknownFields) {
    // Registers the adapter and the unknown-field bytes with the base Message, and encode later
    // writes those bytes back out.
    super(ADAPTER, unknownFields);
    this.idx = idx;
    this.title = title;
    this.summary = summary;
    this.imageURL = imageURL;
    this.url = url;
    this.type = type;
    this.sharePlatform = sharePlatform;
    this.money = money;
    // Only the list goes through Internal.immutableCopyOf; the other fields are stored as given,
    // and newBuilder uses Internal.copyOf to give the builder its own list.
    this.missionSteps = Internal.immutableCopyOf("missionSteps", missionSteps);
    this.missionDes = missionDes;
    this.browserShareURL = browserShareURL;
    this.didFinish = didFinish;
    this.shareItem = shareItem;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idx = idx;
    builder.title = title;
    builder.summary = summary;
    builder.imageURL = imageURL;
    builder.url = url;
    builder.type = type;
    builder.sharePlatform = sharePlatform;
    builder.money = money;
    builder.missionSteps = Internal.copyOf("missionSteps", missionSteps);
    builder.missionDes = missionDes;
    builder.browserShareURL = browserShareURL;
    builder.didFinish = didFinish;
    builder.shareItem = shareItem;
    // Carries unknown fields across, so an item decoded with unrecognised tags keeps them after
    // being rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBForwardingItem)) return false;
    PBForwardingItem o = (PBForwardingItem) other;
    // Unknown fields count toward equality. Required fields are compared with equals directly,
    // relying on build() having rejected nulls; optional ones use Internal.equals so two nulls
    // match.
    return unknownFields().equals(o.unknownFields())
        && idx.equals(o.idx)
        && title.equals(o.title)
        && summary.equals(o.summary)
        && imageURL.equals(o.imageURL)
        && url.equals(o.url)
        && type.equals(o.type)
        && sharePlatform.equals(o.sharePlatform)
        && Internal.equals(money, o.money)
        && missionSteps.equals(o.missionSteps)
        && Internal.equals(missionDes, o.missionDes)
        && Internal.equals(browserShareURL, o.browserShareURL)
        && Internal.equals(didFinish, o.didFinish)
        && Internal.equals(shareItem, o.shareItem);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message; 0 means not yet computed, so a hash that
    // happens to equal 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash; for example a running value of
      // 2 and idx 5 gives 2*37 + 5 = 79, with int overflow simply wrapping.
      result = result * 37 + idx.hashCode();
      result = result * 37 + title.hashCode();
      result = result * 37 + summary.hashCode();
      result = result * 37 + imageURL.hashCode();
      result = result * 37 + url.hashCode();
      result = result * 37 + type.hashCode();
      result = result * 37 + sharePlatform.hashCode();
      // Optional fields contribute 0 when null, matching how equals treats two nulls as equal.
      result = result * 37 + (money != null ? money.hashCode() : 0);
      result = result * 37 + missionSteps.hashCode();
      result = result * 37 + (missionDes != null ? missionDes.hashCode() : 0);
      result = result * 37 + (browserShareURL != null ? browserShareURL.hashCode() : 0);
      result = result * 37 + (didFinish != null ? didFinish.hashCode() : 0);
      result = result * 37 + (shareItem != null ? shareItem.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", " and the final replace swaps the first two characters for the
    // class name, so idx=1 and title a print as PBForwardingItem{idx=1, title=a, ...}.
    builder.append(", idx=").append(idx);
    builder.append(", title=").append(title);
    builder.append(", summary=").append(summary);
    builder.append(", imageURL=").append(imageURL);
    builder.append(", url=").append(url);
    builder.append(", type=").append(type);
    builder.append(", sharePlatform=").append(sharePlatform);
    // Optional fields and an empty missionSteps list are left out of the text entirely.
    if (money != null) builder.append(", money=").append(money);
    if (!missionSteps.isEmpty()) builder.append(", missionSteps=").append(missionSteps);
    if (missionDes != null) builder.append(", missionDes=").append(missionDes);
    if (browserShareURL != null) builder.append(", browserShareURL=").append(browserShareURL);
    if (didFinish != null) builder.append(", didFinish=").append(didFinish);
    if (shareItem != null) builder.append(", shareItem=").append(shareItem);
    return builder.replace(0, 2, "PBForwardingItem{").append('}').toString();
  }

  /**
   * Mutable accumulator with public fields; decode writes to missionSteps directly and newBuilder
   * fills every field from an existing item.
   */
  public static final class Builder extends Message.Builder<PBForwardingItem, Builder> {
    public Integer idx;

    public String title;

    public String summary;

    public String imageURL;

    public String url;

    public Integer type;

    public Long sharePlatform;

    public Float money;

    public List<String> missionSteps;

    public String missionDes;

    public String browserShareURL;

    public Boolean didFinish;

    public PBShareItem shareItem;

    public Builder() {
      // Starts with an empty list so decode can append tag-9 values one at a time without a setter
      // call.
      missionSteps = Internal.newMutableList();
    }

    public Builder idx(Integer idx) {
      this.idx = idx;
      return this;
    }

    /**
     * 标题
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * 概述
     */
    public Builder summary(String summary) {
      this.summary = summary;
      return this;
    }

    /**
     * 缩略图
     */
    public Builder imageURL(String imageURL) {
      this.imageURL = imageURL;
      return this;
    }

    /**
     * URL
     */
    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    /**
     * 分享平台
     */
    public Builder sharePlatform(Long sharePlatform) {
      this.sharePlatform = sharePlatform;
      return this;
    }

    /**
     * 价格
     */
    public Builder money(Float money) {
      this.money = money;
      return this;
    }

    /**
     * 任务步骤
     */
    public Builder missionSteps(List<String> missionSteps) {
      // Rejects null elements up front but then keeps the caller's own list, so changes the caller
      // makes to it before build() still show up in the built item.
      Internal.checkElementsNotNull(missionSteps);
      this.missionSteps = missionSteps;
      return this;
    }

    /**
     * 任务描述
     */
    public Builder missionDes(String missionDes) {
      this.missionDes = missionDes;
      return this;
    }

    public Builder browserShareURL(String browserShareURL) {
      this.browserShareURL = browserShareURL;
      return this;
    }

    public Builder didFinish(Boolean didFinish) {
      this.didFinish = didFinish;
      return this;
    }

    public Builder shareItem(PBShareItem shareItem) {
      this.shareItem = shareItem;
      return this;
    }

    @Override
    public PBForwardingItem build() {
      // Only the seven required fields are checked; optional fields may stay null.
      if (idx == null
          || title == null
          || summary == null
          || imageURL == null
          || url == null
          || type == null
          || sharePlatform == null) {
        // The exception is built from value/name pairs so it can name every missing required field
        // at once, not just the first.
        throw Internal.missingRequiredFields(idx, "idx",
            title, "title",
            summary, "summary",
            imageURL, "imageURL",
            url, "url",
            type, "type",
            sharePlatform, "sharePlatform");
      }
      // buildUnknownFields gathers tags added by decode's default branch or copied in by
      // newBuilder.
      return new PBForwardingItem(idx, title, summary, imageURL, url, type, sharePlatform, money, missionSteps, missionDes, browserShareURL, didFinish, shareItem, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBForwardingItem extends ProtoAdapter<PBForwardingItem> {
    ProtoAdapter_PBForwardingItem() {
      // LENGTH_DELIMITED because, when nested inside another message, an item is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, PBForwardingItem.class);
    }

    @Override
    public int encodedSize(PBForwardingItem value) {
      // Must add up to exactly what encode writes: required fields always count, optional ones
      // only when non-null, and the repeated list counts one tagged entry per string, or zero
      // bytes when empty.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.summary)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.imageURL)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.url)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.type)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.sharePlatform)
          + (value.money != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.money) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.missionSteps)
          + (value.missionDes != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.missionDes) : 0)
          + (value.browserShareURL != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.browserShareURL) : 0)
          + (value.didFinish != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.didFinish) : 0)
          + (value.shareItem != null ? PBShareItem.ADAPTER.encodedSizeWithTag(13, value.shareItem) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBForwardingItem value) throws IOException {
      // Fields are written in tag order, known fields first and the preserved unknown-field bytes
      // last.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.summary);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.imageURL);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.url);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.type);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.sharePlatform);
      if (value.money != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.money);
      // Each string is written as its own tag-9 entry; an empty list writes nothing.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.missionSteps);
      if (value.missionDes != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.missionDes);
      if (value.browserShareURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.browserShareURL);
      if (value.didFinish != null) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.didFinish);
      if (value.shareItem != null) PBShareItem.ADAPTER.encodeWithTag(writer, 13, value.shareItem);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBForwardingItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage mark the bounds of this message; nextTag returns -1 once those
      // bounds are reached.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For single-value tags the setter overwrites, so if a tag appears twice the last value
          // wins.
          case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.summary(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.imageURL(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.type(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.sharePlatform(ProtoAdapter.INT64.decode(reader)); break;
          case 8: builder.money(ProtoAdapter.FLOAT.decode(reader)); break;
          // Repeated tag: each occurrence appends, building the list in wire order.
          case 9: builder.missionSteps.add(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.missionDes(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.browserShareURL(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.didFinish(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.shareItem(PBShareItem.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read by their wire encoding and stored raw so that re-encoding
            // reproduces them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() throws if any of tags 1 to 7 never appeared, so input missing a required field
      // fails here rather than yielding a partial item.
      return builder.build();
    }

    @Override
    public PBForwardingItem redact(PBForwardingItem value) {
      // Only the nested shareItem is passed through its own redact; every other known field is
      // kept as is, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.shareItem != null) builder.shareItem = PBShareItem.ADAPTER.redact(builder.shareItem);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
