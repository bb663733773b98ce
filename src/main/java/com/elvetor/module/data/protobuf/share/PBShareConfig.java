/*
 * Represents a share configuration made of an optional embedded BrowserConfig, an optional
 * embedded SDKConfig and three optional title strings, read and written as protobuf bytes through
 * Wire. The adapter passes tags 1 and 2 to the nested types' ADAPTER objects and reads tags 3 to 5
 * as strings. Any other tag is kept as raw unknown bytes. No field is required, so Builder.build()
 * never rejects input, and an empty payload decodes to a message with every field null. Redaction
 * first redacts both nested messages and then clears this message's own unknown bytes.
 */
package com.elvetor.module.data.protobuf.share;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBShareConfig extends Message<PBShareConfig, PBShareConfig.Builder> {
  /**
   * Shared adapter that each constructor passes to Message so the base class can serialize the
   * instance.
   */
  public static final ProtoAdapter<PBShareConfig> ADAPTER = new ProtoAdapter_PBShareConfig();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ARTICLETOOBARTITLE = "";

  public static final String DEFAULT_COUPONTOOBARTITLE = "";

  public static final String DEFAULT_FORWARDINGTOOBARTITLE = "";

  /**
   * Stored as a BrowserConfig object; the adapter string names the field used to encode and decode
   * it under tag 1. It may be null.
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.share.BrowserConfig#ADAPTER"
  )
  public final BrowserConfig browserConfig;

  /**
   * Encoded through SDKConfig.ADAPTER under tag 2; like tag 1 it is optional and may be null.
   */
  @WireField(
      tag = 2,
      adapter = "com.elvetor.module.data.protobuf.share.SDKConfig#ADAPTER"
  )
  public final SDKConfig sdkConfig;

  /**
   * 攻略toobar顶部的title,宫格分享/分享按钮分享的内容
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String articleToobarTitle;

  /**
   * 优惠页toobar顶部的title
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String couponToobarTitle;

  /**
   * 转发页toobar顶部的title
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String forwardingToobarTitle;

  public PBShareConfig(BrowserConfig browserConfig, SDKConfig sdkConfig,
      String articleToobarTitle, String couponToobarTitle, String forwardingToobarTitle) {
    // Delegates with empty unknown fields.
    this(browserConfig, sdkConfig, articleToobarTitle, couponToobarTitle, forwardingToobarTitle, ByteString.EMPTY);
  }

  public PBShareConfig(BrowserConfig browserConfig, SDKConfig sdkConfig,
      String articleToobarTitle, String couponToobarTitle, String forwardingToobarTitle,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.browserConfig = browserConfig;
    this.sdkConfig = sdkConfig;
    this.articleToobarTitle = articleToobarTitle;
    this.couponToobarTitle = couponToobarTitle;
    this.forwardingToobarTitle = forwardingToobarTitle;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.browserConfig = browserConfig;
    builder.sdkConfig = sdkConfig;
    builder.articleToobarTitle = articleToobarTitle;
    builder.couponToobarTitle = couponToobarTitle;
    builder.forwardingToobarTitle = forwardingToobarTitle;
    // Carrying the unknown bytes over keeps unmodeled data when a copy is edited and rebuilt. The
    // nested message references are shared with the new builder, not rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBShareConfig)) return false;
    PBShareConfig o = (PBShareConfig) other;
    // Every field may be null, so each goes through Internal.equals. BrowserConfig is compared
    // with its own equals, which also compares its unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(browserConfig, o.browserConfig)
        && Internal.equals(sdkConfig, o.sdkConfig)
        && Internal.equals(articleToobarTitle, o.articleToobarTitle)
        && Internal.equals(couponToobarTitle, o.couponToobarTitle)
        && Internal.equals(forwardingToobarTitle, o.forwardingToobarTitle);
  }

  @Override
  public int hashCode() {
    // Uses the same lazy cache as BrowserConfig: 0 means not computed, fields combine as result*37
    // + hash, and null counts as 0. The embedded BrowserConfig contributes its own cached hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (browserConfig != null ? browserConfig.hashCode() : 0);
      result = result * 37 + (sdkConfig != null ? sdkConfig.hashCode() : 0);
      result = result * 37 + (articleToobarTitle != null ? articleToobarTitle.hashCode() : 0);
      result = result * 37 + (couponToobarTitle != null ? couponToobarTitle.hashCode() : 0);
      result = result * 37 + (forwardingToobarTitle != null ? forwardingToobarTitle.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nested messages print through their own toString. When every field is null the buffer is
    // empty; replace clamps its end index to the length, so the result is PBShareConfig{}.
    if (browserConfig != null) builder.append(", browserConfig=").append(browserConfig);
    if (sdkConfig != null) builder.append(", sdkConfig=").append(sdkConfig);
    if (articleToobarTitle != null) builder.append(", articleToobarTitle=").append(articleToobarTitle);
    if (couponToobarTitle != null) builder.append(", couponToobarTitle=").append(couponToobarTitle);
    if (forwardingToobarTitle != null) builder.append(", forwardingToobarTitle=").append(forwardingToobarTitle);
    return builder.replace(0, 2, "PBShareConfig{").append('}').toString();
  }

  /**
   * No field is required, so any mix of set and unset fields builds.
   */
  public static final class Builder extends Message.Builder<PBShareConfig, Builder> {
    public BrowserConfig browserConfig;

    public SDKConfig sdkConfig;

    /**
     * 攻略toobar顶部的title,宫格分享/分享按钮分享的内容
     */
    public String articleToobarTitle;

    /**
     * 优惠页toobar顶部的title
     */
    public String couponToobarTitle;

    /**
     * 转发页toobar顶部的title
     */
    public String forwardingToobarTitle;

    public Builder() {
    }

    public Builder browserConfig(BrowserConfig browserConfig) {
      this.browserConfig = browserConfig;
      return this;
    }

    public Builder sdkConfig(SDKConfig sdkConfig) {
      this.sdkConfig = sdkConfig;
      return this;
    }

    /**
     * 攻略toobar顶部的title,宫格分享/分享按钮分享的内容
     */
    public Builder articleToobarTitle(String articleToobarTitle) {
      this.articleToobarTitle = articleToobarTitle;
      return this;
    }

    /**
     * 优惠页toobar顶部的title
     */
    public Builder couponToobarTitle(String couponToobarTitle) {
      this.couponToobarTitle = couponToobarTitle;
      return this;
    }

    /**
     * 转发页toobar顶部的title
     */
    public Builder forwardingToobarTitle(String forwardingToobarTitle) {
      this.forwardingToobarTitle = forwardingToobarTitle;
      return this;
    }

    @Override
    public PBShareConfig build() {
      // No validation happens here; a builder with nothing set yields a message whose fields are
      // all null.
      return new PBShareConfig(browserConfig, sdkConfig, articleToobarTitle, couponToobarTitle, forwardingToobarTitle,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBShareConfig extends ProtoAdapter<PBShareConfig> {
    ProtoAdapter_PBShareConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, PBShareConfig.class);
    }

    @Override
    public int encodedSize(PBShareConfig value) {
      // Each present field adds its tag, length prefix and body. For the nested messages the body
      // size comes from the nested adapter's encodedSize, so a change there changes this total.
      // The sum must match what encode writes.
      return (value.browserConfig != null ? BrowserConfig.ADAPTER.encodedSizeWithTag(1, value.browserConfig) : 0)
          + (value.sdkConfig != null ? SDKConfig.ADAPTER.encodedSizeWithTag(2, value.sdkConfig) : 0)
          + (value.articleToobarTitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.articleToobarTitle) : 0)
          + (value.couponToobarTitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.couponToobarTitle) : 0)
          + (value.forwardingToobarTitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.forwardingToobarTitle) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBShareConfig value) throws IOException {
      // Fields are written in tag order and only when non-null. An all-null message encodes to
      // just its unknown bytes, which always come last.
      if (value.browserConfig != null) {
        BrowserConfig.ADAPTER.encodeWithTag(writer, 1, value.browserConfig);
      }
      if (value.sdkConfig != null) {
        SDKConfig.ADAPTER.encodeWithTag(writer, 2, value.sdkConfig);
      }
      if (value.articleToobarTitle != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.articleToobarTitle);
      }
      if (value.couponToobarTitle != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.couponToobarTitle);
      }
      if (value.forwardingToobarTitle != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.forwardingToobarTitle);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBShareConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's end, so nextTag returns -1 there even when this message is
      // embedded in a larger stream.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each nested decode reads one length-delimited embedded message. If tag 1 appears
          // twice, the setter keeps only the second, with no merging. A BrowserConfig without a
          // URL throws from its own build(), which ends this decode as well.
          case 1: builder.browserConfig(BrowserConfig.ADAPTER.decode(reader)); break;
          case 2: builder.sdkConfig(SDKConfig.ADAPTER.decode(reader)); break;
          case 3: builder.articleToobarTitle(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.couponToobarTitle(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.forwardingToobarTitle(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read by their wire type and kept, so fields this class does
            // not model survive a round trip.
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
    public PBShareConfig redact(PBShareConfig value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted by their own adapters before this level drops its unknown
      // bytes. BrowserConfig's redaction removes only its unknown bytes and keeps its strings.
      if (builder.browserConfig != null) builder.browserConfig = BrowserConfig.ADAPTER.redact(builder.browserConfig);
      if (builder.sdkConfig != null) builder.sdkConfig = SDKConfig.ADAPTER.redact(builder.sdkConfig);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
