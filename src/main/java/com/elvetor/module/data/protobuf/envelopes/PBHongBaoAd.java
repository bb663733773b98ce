/*
 * Holds one ad message (a required pusher, text, click type and click target, plus optional image
 * URLs, source and banner extra) and converts it to and from protobuf bytes with Wire. Code fills
 * a Builder, and build() rejects the message if any of the four required fields is null. The
 * constructor freezes the image list, so a built instance never changes. ProtoAdapter_PBHongBaoAd
 * reads bytes into a fresh Builder tag by tag and finishes with build(). It writes fields in tag
 * order and then replays the unrecognised bytes kept from decoding. hashCode is computed once and
 * cached in the inherited field.
 */
package com.elvetor.module.data.protobuf.envelopes;

import com.elvetor.module.data.protobuf.route.PBBannerType;
import com.elvetor.module.data.protobuf.user.PBUserBaseInfo;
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

public final class PBHongBaoAd extends Message<PBHongBaoAd, PBHongBaoAd.Builder> {
  public static final String DEFAULT_CONTENT = "";

  public static final String DEFAULT_EXTRAVALUE = "";

  public static final String DEFAULT_SOURCE = "";

  public static final String DEFAULT_TARGETVALUE = "";

  /**
   * One shared adapter for this type; every constructor passes it to Message, and it does all
   * encoding, decoding and redaction.
   */
  public static final ProtoAdapter<PBHongBaoAd> ADAPTER = new ProtoAdapter_PBHongBaoAd();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing here puts these defaults in place of nulls: decode leaves an absent targetType null,
   * and build() then rejects the message.
   */
  public static final Integer DEFAULT_TARGETTYPE = 0;

  public static final PBBannerType DEFAULT_EXTRATYPE = PBBannerType.none;

  /**
   * 发红包的人
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserBaseInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserBaseInfo pusher;

  /**
   * 文字内容
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String content;

  /**
   * 图片内容
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> imageURL;

  /**
   * 点击行为
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer targetType;

  /**
   * 点击目标
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String targetValue;

  /**
   * 来源
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String source;

  /**
   * 对应的 banner 类型
   */
  @WireField(
      tag = 7,
      adapter = "com.elvetor.module.data.protobuf.route.PBBannerType#ADAPTER"
  )
  public final PBBannerType extraType;

  /**
   * 对应 extraType 的值
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String extraValue;

  /**
   * Use this for messages made in code; they carry no unrecognised bytes.
   */
  public PBHongBaoAd(PBUserBaseInfo pusher, String content, List<String> imageURL,
      Integer targetType, String targetValue, String source, PBBannerType extraType,
      String extraValue) {
    this(pusher, content, imageURL, targetType, targetValue, source, extraType, extraValue, ByteString.EMPTY);
  }

  public PBHongBaoAd(PBUserBaseInfo pusher, String content, List<String> imageURL,
      Integer targetType, String targetValue, String source, PBBannerType extraType,
      String extraValue, ByteString unknownFields) {
    // unknownFields holds the raw bytes of tags that decode did not recognise, so they can be
    // written back out unchanged.
    super(ADAPTER, unknownFields);
    this.pusher = pusher;
    this.content = content;
    // Freezes the list in an immutable copy, so later changes to the caller's list do not reach
    // this message.
    this.imageURL = Internal.immutableCopyOf("imageURL", imageURL);
    this.targetType = targetType;
    this.targetValue = targetValue;
    this.source = source;
    this.extraType = extraType;
    this.extraValue = extraValue;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pusher = pusher;
    builder.content = content;
    // Gives the builder a mutable copy, so edits made through it leave this message's frozen list
    // untouched.
    builder.imageURL = Internal.copyOf("imageURL", imageURL);
    builder.targetType = targetType;
    builder.targetValue = targetValue;
    builder.source = source;
    builder.extraType = extraType;
    builder.extraValue = extraValue;
    // Carries the unrecognised bytes over, so decode, edit and encode together still keep them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBHongBaoAd)) return false;
    PBHongBaoAd o = (PBHongBaoAd) other;
    // Required fields are compared with plain equals because build() guarantees they are non-null.
    // Optional ones use Internal.equals, which counts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && pusher.equals(o.pusher)
        && content.equals(o.content)
        && imageURL.equals(o.imageURL)
        && targetType.equals(o.targetType)
        && targetValue.equals(o.targetValue)
        && Internal.equals(source, o.source)
        && Internal.equals(extraType, o.extraType)
        && Internal.equals(extraValue, o.extraValue);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed, so a hash that really works out to 0 is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + pusher.hashCode();
      result = result * 37 + content.hashCode();
      result = result * 37 + imageURL.hashCode();
      result = result * 37 + targetType.hashCode();
      result = result * 37 + targetValue.hashCode();
      // A null optional field adds 0, which matches the null handling in equals.
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + (extraType != null ? extraType.hashCode() : 0);
      result = result * 37 + (extraValue != null ? extraValue.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", pusher=").append(pusher);
    builder.append(", content=").append(content);
    if (!imageURL.isEmpty()) builder.append(", imageURL=").append(imageURL);
    builder.append(", targetType=").append(targetType);
    builder.append(", targetValue=").append(targetValue);
    if (source != null) builder.append(", source=").append(source);
    if (extraType != null) builder.append(", extraType=").append(extraType);
    if (extraValue != null) builder.append(", extraValue=").append(extraValue);
    // Each part starts with ", ", so the first two characters are replaced by the prefix: ",
    // pusher=P, content=hi…" becomes "PBHongBaoAd{pusher=P, content=hi…}".
    return builder.replace(0, 2, "PBHongBaoAd{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBHongBaoAd, Builder> {
    public PBUserBaseInfo pusher;

    public String content;

    public List<String> imageURL;

    public Integer targetType;

    public String targetValue;

    public String source;

    public PBBannerType extraType;

    public String extraValue;

    public Builder() {
      // Starts with an empty mutable list, so decode can append to it directly with add.
      imageURL = Internal.newMutableList();
    }

    public Builder pusher(PBUserBaseInfo pusher) {
      this.pusher = pusher;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder imageURL(List<String> imageURL) {
      // Throws if any element is null. The list is stored as given and is copied only when build()
      // passes it to the constructor.
      Internal.checkElementsNotNull(imageURL);
      this.imageURL = imageURL;
      return this;
    }

    public Builder targetType(Integer targetType) {
      this.targetType = targetType;
      return this;
    }

    public Builder targetValue(String targetValue) {
      this.targetValue = targetValue;
      return this;
    }

    public Builder source(String source) {
      this.source = source;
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

    @Override
    public PBHongBaoAd build() {
      // The four fields labelled REQUIRED must all be set. source, extraType and extraValue may
      // stay null.
      if (pusher == null
          || content == null
          || targetType == null
          || targetValue == null) {
        // Throws an exception that names each required field that is null.
        throw Internal.missingRequiredFields(pusher, "pusher",
            content, "content",
            targetType, "targetType",
            targetValue, "targetValue");
      }
      return new PBHongBaoAd(pusher, content, imageURL, targetType, targetValue, source, extraType, extraValue, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBHongBaoAd extends ProtoAdapter<PBHongBaoAd> {
    ProtoAdapter_PBHongBaoAd() {
      // LENGTH_DELIMITED means that when this message is nested inside another, such as
      // PBHongBaoAds, it is written as a length-prefixed byte block.
      super(FieldEncoding.LENGTH_DELIMITED, PBHongBaoAd.class);
    }

    @Override
    public int encodedSize(PBHongBaoAd value) {
      // Each term counts tag plus value bytes. A null optional field adds 0, and an empty image
      // list adds nothing, which matches exactly what encode writes.
      return PBUserBaseInfo.ADAPTER.encodedSizeWithTag(1, value.pusher)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.imageURL)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.targetType)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.targetValue)
          + (value.source != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.source) : 0)
          + (value.extraType != null ? PBBannerType.ADAPTER.encodedSizeWithTag(7, value.extraType) : 0)
          + (value.extraValue != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.extraValue) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBHongBaoAd value) throws IOException {
      PBUserBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.pusher);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
      // Each URL is written as its own tag 3 record, in list order.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.imageURL);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.targetType);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.targetValue);
      if (value.source != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source);
      if (value.extraType != null) PBBannerType.ADAPTER.encodeWithTag(writer, 7, value.extraType);
      if (value.extraValue != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.extraValue);
      // The unrecognised bytes go last, just as they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBHongBaoAd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message's bytes end, so nextTag returns -1 at the boundary and
      // endMessage can close the nested read.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For single-valued tags a later occurrence replaces an earlier one, so the last value
          // read wins.
          case 1: builder.pusher(PBUserBaseInfo.ADAPTER.decode(reader)); break;
          case 2: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated tag 3 records build up in the order they arrive.
          case 3: builder.imageURL.add(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.targetType(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.targetValue(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.source(ProtoAdapter.STRING.decode(reader)); break;
          case 7: {
            try {
              builder.extraType(PBBannerType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number that PBBannerType does not know is kept as an unknown varint under
              // tag 7, so re-encoding still writes it out. extraType stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: builder.extraValue(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept with it, so it
            // survives a round trip.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Fails here if the input lacked tag 1, 2, 4 or 5.
      return builder.build();
    }

    @Override
    public PBHongBaoAd redact(PBHongBaoAd value) {
      Builder builder = value.newBuilder();
      // Only pusher is passed through its own adapter's redact. The other fields are copied over
      // as they are.
      builder.pusher = PBUserBaseInfo.ADAPTER.redact(builder.pusher);
      // Unrecognised bytes are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
