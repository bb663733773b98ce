/*
 * Defines a Wire protobuf message holding a configuration snapshot: an immutable value with one
 * repeated account list, one optional int32 field and twelve optional nested messages, each bound
 * to a field tag. Values are made through the constructors, through the mutable Builder, or by the
 * private adapter's decode, which reads tags from a ProtoReader into a Builder and then calls
 * build. The shared static ADAPTER writes the fields in tag order and then appends the preserved
 * unknown-field bytes, so a message that is read and written again keeps fields this class does
 * not declare. newBuilder copies every field back into a Builder, and redact uses that copy to
 * produce a version with nested values redacted and unknown fields dropped.
 */
package com.elvetor.module.data.protobuf.global;

import com.elvetor.module.data.protobuf.share.PBShareConfig;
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

public final class PBConfig extends Message<PBConfig, PBConfig.Builder> {

  /**
   * Declared before any field so it is already set when a constructor passes it to the Message
   * superclass; the same adapter serves every instance.
   */
  public static final ProtoAdapter<PBConfig> ADAPTER = new ProtoAdapter_PBConfig();

  /**
   * Pinned so Java serialization uses a fixed version id instead of one computed from the class
   * shape.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class applies this default: an absent updateTime stays null in the built
   * message, in encode and in toString.
   */
  public static final Integer DEFAULT_UPDATETIME = 0;

  /**
   * Tag 1, repeated: each element goes on the wire as its own tag-1 entry. The constructor stores
   * an immutable copy, and equals, hashCode and toString dereference the list without a null
   * check.
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.global.PBWeChatAccount#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBWeChatAccount> weChatShareAccount;

  /**
   * Tag 2 and the other single-message fields are optional. Null means absent, and null fields are
   * skipped by encode, encodedSize and toString.
   */
  @WireField(
      tag = 2,
      adapter = "com.elvetor.module.data.protobuf.global.PBWeChatAccount#ADAPTER"
  )
  public final PBWeChatAccount weChatAuthAccount;

  @WireField(
      tag = 3,
      adapter = "com.elvetor.module.data.protobuf.global.PBBrowserShareConfig#ADAPTER"
  )
  public final PBBrowserShareConfig browserShareConfig;

  @WireField(
      tag = 4,
      adapter = "com.elvetor.module.data.protobuf.global.PBViewConfig#ADAPTER"
  )
  public final PBViewConfig viewConfig;

  @WireField(
      tag = 6,
      adapter = "com.elvetor.module.data.protobuf.global.PBAndroidSharePlugConfig#ADAPTER"
  )
  public final PBAndroidSharePlugConfig androidSharePlugConfig;

  @WireField(
      tag = 7,
      adapter = "com.elvetor.module.data.protobuf.global.PBAdConfig#ADAPTER"
  )
  public final PBAdConfig adConfig;

  /**
   * Tag 8 uses varint int32 encoding. For example, 0 takes two bytes on the wire (one key byte for
   * tag 8 plus one value byte), while any negative value takes ten value bytes because it is
   * sign-extended to 64 bits.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer updateTime;

  @WireField(
      tag = 9,
      adapter = "com.elvetor.module.data.protobuf.global.PBSignConfig#ADAPTER"
  )
  public final PBSignConfig signConfig;

  @WireField(
      tag = 10,
      adapter = "com.elvetor.module.data.protobuf.global.PBFollowerConfig#ADAPTER"
  )
  public final PBFollowerConfig followerConfig;

  @WireField(
      tag = 11,
      adapter = "com.elvetor.module.data.protobuf.global.PBReadingConfig#ADAPTER"
  )
  public final PBReadingConfig readingConfig;

  @WireField(
      tag = 12,
      adapter = "com.elvetor.module.data.protobuf.global.PBParseArticleConfig#ADAPTER"
  )
  public final PBParseArticleConfig parseArticleConfig;

  @WireField(
      tag = 13,
      adapter = "com.elvetor.module.data.protobuf.global.PBUserConfig#ADAPTER"
  )
  public final PBUserConfig userConfig;

  @WireField(
      tag = 14,
      adapter = "com.elvetor.module.data.protobuf.global.PBInviteConfig#ADAPTER"
  )
  public final PBInviteConfig inviteConfig;

  /**
   * Unlike the other nested types, this one comes from the share package, and its adapter is
   * reached through that class's ADAPTER.
   */
  @WireField(
      tag = 15,
      adapter = "com.elvetor.module.data.protobuf.share.PBShareConfig#ADAPTER"
  )
  public final PBShareConfig shareConfig;

  /**
   * Use this when there are no unknown fields to carry; it passes ByteString.EMPTY to the full
   * constructor.
   */
  public PBConfig(List<PBWeChatAccount> weChatShareAccount, PBWeChatAccount weChatAuthAccount,
      PBBrowserShareConfig browserShareConfig, PBViewConfig viewConfig,
      PBAndroidSharePlugConfig androidSharePlugConfig, PBAdConfig adConfig, Integer updateTime,
      PBSignConfig signConfig, PBFollowerConfig followerConfig, PBReadingConfig readingConfig,
      PBParseArticleConfig parseArticleConfig, PBUserConfig userConfig, PBInviteConfig inviteConfig,
      PBShareConfig shareConfig) {
    this(weChatShareAccount, weChatAuthAccount, browserShareConfig, viewConfig,
        androidSharePlugConfig, adConfig, updateTime, signConfig, followerConfig, readingConfig,
        parseArticleConfig, userConfig, inviteConfig, shareConfig, ByteString.EMPTY);
  }

  public PBConfig(List<PBWeChatAccount> weChatShareAccount, PBWeChatAccount weChatAuthAccount,
      PBBrowserShareConfig browserShareConfig, PBViewConfig viewConfig,
      PBAndroidSharePlugConfig androidSharePlugConfig, PBAdConfig adConfig, Integer updateTime,
      PBSignConfig signConfig, PBFollowerConfig followerConfig, PBReadingConfig readingConfig,
      PBParseArticleConfig parseArticleConfig, PBUserConfig userConfig, PBInviteConfig inviteConfig,
      PBShareConfig shareConfig, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes, which encode later writes back
    // out unchanged.
    super(ADAPTER, unknownFields);
    // The copy is made so later changes to the caller's or the builder's list cannot reach this
    // message, and the stored list cannot be modified.
    this.weChatShareAccount = Internal.immutableCopyOf("weChatShareAccount", weChatShareAccount);
    this.weChatAuthAccount = weChatAuthAccount;
    this.browserShareConfig = browserShareConfig;
    this.viewConfig = viewConfig;
    this.androidSharePlugConfig = androidSharePlugConfig;
    this.adConfig = adConfig;
    this.updateTime = updateTime;
    this.signConfig = signConfig;
    this.followerConfig = followerConfig;
    this.readingConfig = readingConfig;
    this.parseArticleConfig = parseArticleConfig;
    this.userConfig = userConfig;
    this.inviteConfig = inviteConfig;
    this.shareConfig = shareConfig;
  }

  /**
   * Returns an independent, mutable starting point for a changed copy. The nested message
   * references are shared, but that is harmless because messages are immutable.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so adding to or removing from builder.weChatShareAccount leaves this
    // message's list untouched.
    builder.weChatShareAccount = Internal.copyOf("weChatShareAccount", weChatShareAccount);
    builder.weChatAuthAccount = weChatAuthAccount;
    builder.browserShareConfig = browserShareConfig;
    builder.viewConfig = viewConfig;
    builder.androidSharePlugConfig = androidSharePlugConfig;
    builder.adConfig = adConfig;
    builder.updateTime = updateTime;
    builder.signConfig = signConfig;
    builder.followerConfig = followerConfig;
    builder.readingConfig = readingConfig;
    builder.parseArticleConfig = parseArticleConfig;
    builder.userConfig = userConfig;
    builder.inviteConfig = inviteConfig;
    builder.shareConfig = shareConfig;
    // Without this line, a message rebuilt from the builder would lose any fields that decode did
    // not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only if their unknown-field bytes also match, so a message carrying an
   * unrecognised tag never equals one without it, even when all declared fields agree.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBConfig)) return false;
    PBConfig o = (PBConfig) other;
    // The list is compared with plain equals because it is never null. Every other field may be
    // null and goes through the null-safe Internal.equals.
    return Internal.equals(unknownFields(), o.unknownFields())
        && weChatShareAccount.equals(o.weChatShareAccount)
        && Internal.equals(weChatAuthAccount, o.weChatAuthAccount)
        && Internal.equals(browserShareConfig, o.browserShareConfig)
        && Internal.equals(viewConfig, o.viewConfig)
        && Internal.equals(androidSharePlugConfig, o.androidSharePlugConfig)
        && Internal.equals(adConfig, o.adConfig)
        && Internal.equals(updateTime, o.updateTime)
        && Internal.equals(signConfig, o.signConfig)
        && Internal.equals(followerConfig, o.followerConfig)
        && Internal.equals(readingConfig, o.readingConfig)
        && Internal.equals(parseArticleConfig, o.parseArticleConfig)
        && Internal.equals(userConfig, o.userConfig)
        && Internal.equals(inviteConfig, o.inviteConfig)
        && Internal.equals(shareConfig, o.shareConfig);
  }

  /**
   * The value is cached in the inherited hashCode field, and 0 means not yet computed. A message
   * whose hash really works out to 0 therefore recomputes on each call, but always gets the same
   * answer.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
      // example, with an empty list (hash 1) and every other field null, the result is the
      // unknown-fields hash h multiplied through as h*37+1, and then multiplied by 37 once for
      // each of the thirteen remaining fields.
      result = result * 37 + weChatShareAccount.hashCode();
      result = result * 37 + (weChatAuthAccount != null ? weChatAuthAccount.hashCode() : 0);
      result = result * 37 + (browserShareConfig != null ? browserShareConfig.hashCode() : 0);
      result = result * 37 + (viewConfig != null ? viewConfig.hashCode() : 0);
      result = result * 37
          + (androidSharePlugConfig != null ? androidSharePlugConfig.hashCode() : 0);
      result = result * 37 + (adConfig != null ? adConfig.hashCode() : 0);
      result = result * 37 + (updateTime != null ? updateTime.hashCode() : 0);
      result = result * 37 + (signConfig != null ? signConfig.hashCode() : 0);
      result = result * 37 + (followerConfig != null ? followerConfig.hashCode() : 0);
      result = result * 37 + (readingConfig != null ? readingConfig.hashCode() : 0);
      result = result * 37 + (parseArticleConfig != null ? parseArticleConfig.hashCode() : 0);
      result = result * 37 + (userConfig != null ? userConfig.hashCode() : 0);
      result = result * 37 + (inviteConfig != null ? inviteConfig.hashCode() : 0);
      result = result * 37 + (shareConfig != null ? shareConfig.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Only non-empty or non-null fields are listed, and each one is preceded by ", ".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!weChatShareAccount.isEmpty()) builder.append(", weChatShareAccount=").append(weChatShareAccount);
    if (weChatAuthAccount != null) builder.append(", weChatAuthAccount=").append(weChatAuthAccount);
    if (browserShareConfig != null) builder.append(", browserShareConfig=").append(browserShareConfig);
    if (viewConfig != null) builder.append(", viewConfig=").append(viewConfig);
    if (androidSharePlugConfig != null) builder.append(", androidSharePlugConfig=").append(androidSharePlugConfig);
    if (adConfig != null) builder.append(", adConfig=").append(adConfig);
    if (updateTime != null) builder.append(", updateTime=").append(updateTime);
    if (signConfig != null) builder.append(", signConfig=").append(signConfig);
    if (followerConfig != null) builder.append(", followerConfig=").append(followerConfig);
    if (readingConfig != null) builder.append(", readingConfig=").append(readingConfig);
    if (parseArticleConfig != null) builder.append(", parseArticleConfig=").append(parseArticleConfig);
    if (userConfig != null) builder.append(", userConfig=").append(userConfig);
    if (inviteConfig != null) builder.append(", inviteConfig=").append(inviteConfig);
    if (shareConfig != null) builder.append(", shareConfig=").append(shareConfig);
    // Replacing the first two characters turns the leading ", " into the class prefix. For
    // example, ", updateTime=5" becomes "PBConfig{updateTime=5}". With no fields set the buffer is
    // empty, replace clamps its end to length 0, and the result is "PBConfig{}".
    return builder.replace(0, 2, "PBConfig{").append('}').toString();
  }

  /**
   * The fields are public, so callers and decode can assign them directly, bypassing the setters.
   * No value is checked until build passes them to the constructor.
   */
  public static final class Builder extends Message.Builder<PBConfig, Builder> {
    public List<PBWeChatAccount> weChatShareAccount;

    public PBWeChatAccount weChatAuthAccount;

    public PBBrowserShareConfig browserShareConfig;

    public PBViewConfig viewConfig;

    public PBAndroidSharePlugConfig androidSharePlugConfig;

    public PBAdConfig adConfig;

    public Integer updateTime;

    public PBSignConfig signConfig;

    public PBFollowerConfig followerConfig;

    public PBReadingConfig readingConfig;

    public PBParseArticleConfig parseArticleConfig;

    public PBUserConfig userConfig;

    public PBInviteConfig inviteConfig;

    public PBShareConfig shareConfig;

    public Builder() {
      // Starts as an empty mutable list so decode can add repeated tag-1 entries to it without
      // first checking for null.
      weChatShareAccount = Internal.newMutableList();
    }

    /**
     * Rejects null elements but stores the caller's list itself, not a copy. Changes the caller
     * makes to that list before build are therefore included; build then takes its own copy.
     */
    public Builder weChatShareAccount(List<PBWeChatAccount> weChatShareAccount) {
      Internal.checkElementsNotNull(weChatShareAccount);
      this.weChatShareAccount = weChatShareAccount;
      return this;
    }

    public Builder weChatAuthAccount(PBWeChatAccount weChatAuthAccount) {
      this.weChatAuthAccount = weChatAuthAccount;
      return this;
    }

    public Builder browserShareConfig(PBBrowserShareConfig browserShareConfig) {
      this.browserShareConfig = browserShareConfig;
      return this;
    }

    public Builder viewConfig(PBViewConfig viewConfig) {
      this.viewConfig = viewConfig;
      return this;
    }

    public Builder androidSharePlugConfig(PBAndroidSharePlugConfig androidSharePlugConfig) {
      this.androidSharePlugConfig = androidSharePlugConfig;
      return this;
    }

    public Builder adConfig(PBAdConfig adConfig) {
      this.adConfig = adConfig;
      return this;
    }

    /**
     * Any int value is accepted, with no range check; null clears the field so that it is omitted
     * from encoding.
     */
    public Builder updateTime(Integer updateTime) {
      this.updateTime = updateTime;
      return this;
    }

    public Builder signConfig(PBSignConfig signConfig) {
      this.signConfig = signConfig;
      return this;
    }

    public Builder followerConfig(PBFollowerConfig followerConfig) {
      this.followerConfig = followerConfig;
      return this;
    }

    public Builder readingConfig(PBReadingConfig readingConfig) {
      this.readingConfig = readingConfig;
      return this;
    }

    public Builder parseArticleConfig(PBParseArticleConfig parseArticleConfig) {
      this.parseArticleConfig = parseArticleConfig;
      return this;
    }

    public Builder userConfig(PBUserConfig userConfig) {
      this.userConfig = userConfig;
      return this;
    }

    public Builder inviteConfig(PBInviteConfig inviteConfig) {
      this.inviteConfig = inviteConfig;
      return this;
    }

    public Builder shareConfig(PBShareConfig shareConfig) {
      this.shareConfig = shareConfig;
      return this;
    }

    /**
     * No field is required, so build succeeds with any combination of nulls. The constructor
     * copies the list, so the builder can be reused or changed afterwards without affecting the
     * built message.
     */
    @Override
    public PBConfig build() {
      return new PBConfig(weChatShareAccount, weChatAuthAccount, browserShareConfig, viewConfig, androidSharePlugConfig, adConfig, updateTime, signConfig, followerConfig, readingConfig, parseArticleConfig, userConfig, inviteConfig, shareConfig, super.buildUnknownFields());
    }
  }

  /**
   * Uses LENGTH_DELIMITED encoding because, when this message is nested or sent as a field, its
   * bytes are prefixed by their length.
   */
  private static final class ProtoAdapter_PBConfig extends ProtoAdapter<PBConfig> {
    ProtoAdapter_PBConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, PBConfig.class);
    }

    /**
     * Must give exactly the byte count that encode writes, because a parent message uses it as the
     * length prefix. Each term mirrors one line of encode, and a null field or empty list adds 0.
     */
    @Override
    public int encodedSize(PBConfig value) {
      // The repeated adapter adds up a key plus a length-prefixed body for each element, so three
      // accounts contribute three separately tagged entries.
      return PBWeChatAccount.ADAPTER.asRepeated().encodedSizeWithTag(1, value.weChatShareAccount)
          + (value.weChatAuthAccount != null ? PBWeChatAccount.ADAPTER.encodedSizeWithTag(2, value.weChatAuthAccount) : 0)
          + (value.browserShareConfig != null ? PBBrowserShareConfig.ADAPTER.encodedSizeWithTag(3, value.browserShareConfig) : 0)
          + (value.viewConfig != null ? PBViewConfig.ADAPTER.encodedSizeWithTag(4, value.viewConfig) : 0)
          + (value.androidSharePlugConfig != null ? PBAndroidSharePlugConfig.ADAPTER.encodedSizeWithTag(6, value.androidSharePlugConfig) : 0)
          + (value.adConfig != null ? PBAdConfig.ADAPTER.encodedSizeWithTag(7, value.adConfig) : 0)
          + (value.updateTime != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.updateTime) : 0)
          + (value.signConfig != null ? PBSignConfig.ADAPTER.encodedSizeWithTag(9, value.signConfig) : 0)
          + (value.followerConfig != null ? PBFollowerConfig.ADAPTER.encodedSizeWithTag(10, value.followerConfig) : 0)
          + (value.readingConfig != null ? PBReadingConfig.ADAPTER.encodedSizeWithTag(11, value.readingConfig) : 0)
          + (value.parseArticleConfig != null ? PBParseArticleConfig.ADAPTER.encodedSizeWithTag(12, value.parseArticleConfig) : 0)
          + (value.userConfig != null ? PBUserConfig.ADAPTER.encodedSizeWithTag(13, value.userConfig) : 0)
          + (value.inviteConfig != null ? PBInviteConfig.ADAPTER.encodedSizeWithTag(14, value.inviteConfig) : 0)
          + (value.shareConfig != null ? PBShareConfig.ADAPTER.encodedSizeWithTag(15, value.shareConfig) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes the known fields in ascending tag order, then the unknown bytes. Unknown fields
     * therefore always end up after the known ones, even if they were interleaved in the original
     * input.
     */
    @Override
    public void encode(ProtoWriter writer, PBConfig value) throws IOException {
      PBWeChatAccount.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.weChatShareAccount);
      if (value.weChatAuthAccount != null) PBWeChatAccount.ADAPTER.encodeWithTag(writer, 2, value.weChatAuthAccount);
      if (value.browserShareConfig != null) PBBrowserShareConfig.ADAPTER.encodeWithTag(writer, 3, value.browserShareConfig);
      if (value.viewConfig != null) PBViewConfig.ADAPTER.encodeWithTag(writer, 4, value.viewConfig);
      if (value.androidSharePlugConfig != null) PBAndroidSharePlugConfig.ADAPTER.encodeWithTag(writer, 6, value.androidSharePlugConfig);
      if (value.adConfig != null) PBAdConfig.ADAPTER.encodeWithTag(writer, 7, value.adConfig);
      if (value.updateTime != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.updateTime);
      if (value.signConfig != null) PBSignConfig.ADAPTER.encodeWithTag(writer, 9, value.signConfig);
      if (value.followerConfig != null) PBFollowerConfig.ADAPTER.encodeWithTag(writer, 10, value.followerConfig);
      if (value.readingConfig != null) PBReadingConfig.ADAPTER.encodeWithTag(writer, 11, value.readingConfig);
      if (value.parseArticleConfig != null) PBParseArticleConfig.ADAPTER.encodeWithTag(writer, 12, value.parseArticleConfig);
      if (value.userConfig != null) PBUserConfig.ADAPTER.encodeWithTag(writer, 13, value.userConfig);
      if (value.inviteConfig != null) PBInviteConfig.ADAPTER.encodeWithTag(writer, 14, value.inviteConfig);
      if (value.shareConfig != null) PBShareConfig.ADAPTER.encodeWithTag(writer, 15, value.shareConfig);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks the bounds of this message, so nextTag reports -1 at the end of this
      // message and not at the end of the whole stream.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry is appended, so repeated entries accumulate in the order they arrive.
          case 1: builder.weChatShareAccount.add(PBWeChatAccount.ADAPTER.decode(reader)); break;
          // For a single-message tag that occurs more than once, the setter keeps only the last
          // value; earlier occurrences are replaced, not merged.
          case 2: builder.weChatAuthAccount(PBWeChatAccount.ADAPTER.decode(reader)); break;
          case 3: builder.browserShareConfig(PBBrowserShareConfig.ADAPTER.decode(reader)); break;
          case 4: builder.viewConfig(PBViewConfig.ADAPTER.decode(reader)); break;
          case 6: builder.androidSharePlugConfig(PBAndroidSharePlugConfig.ADAPTER.decode(reader)); break;
          case 7: builder.adConfig(PBAdConfig.ADAPTER.decode(reader)); break;
          case 8: builder.updateTime(ProtoAdapter.INT32.decode(reader)); break;
          case 9: builder.signConfig(PBSignConfig.ADAPTER.decode(reader)); break;
          case 10: builder.followerConfig(PBFollowerConfig.ADAPTER.decode(reader)); break;
          case 11: builder.readingConfig(PBReadingConfig.ADAPTER.decode(reader)); break;
          case 12: builder.parseArticleConfig(PBParseArticleConfig.ADAPTER.decode(reader)); break;
          case 13: builder.userConfig(PBUserConfig.ADAPTER.decode(reader)); break;
          case 14: builder.inviteConfig(PBInviteConfig.ADAPTER.decode(reader)); break;
          case 15: builder.shareConfig(PBShareConfig.ADAPTER.decode(reader)); break;
          // Tags this class does not declare, including tag 5 (which no field uses), are kept so
          // they can be written back out.
          default: {
            // The wire type of the current field decides how many bytes are read, so an unknown
            // field is consumed fully and the next nextTag starts at a field boundary.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage; it must come after the loop so the reader
      // returns to the enclosing message's position.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Builds from a copy, so the input message is unchanged. updateTime is a scalar and is kept as
     * is, while every nested message is replaced by its own adapter's redacted form.
     */
    @Override
    public PBConfig redact(PBConfig value) {
      Builder builder = value.newBuilder();
      // Works in place on the builder's list, which newBuilder copied, so the original message's
      // elements are not affected.
      Internal.redactElements(builder.weChatShareAccount, PBWeChatAccount.ADAPTER);
      if (builder.weChatAuthAccount != null) builder.weChatAuthAccount = PBWeChatAccount.ADAPTER.redact(builder.weChatAuthAccount);
      if (builder.browserShareConfig != null) builder.browserShareConfig = PBBrowserShareConfig.ADAPTER.redact(builder.browserShareConfig);
      if (builder.viewConfig != null) builder.viewConfig = PBViewConfig.ADAPTER.redact(builder.viewConfig);
      if (builder.androidSharePlugConfig != null) builder.androidSharePlugConfig = PBAndroidSharePlugConfig.ADAPTER.redact(builder.androidSharePlugConfig);
      if (builder.adConfig != null) builder.adConfig = PBAdConfig.ADAPTER.redact(builder.adConfig);
      if (builder.signConfig != null) builder.signConfig = PBSignConfig.ADAPTER.redact(builder.signConfig);
      if (builder.followerConfig != null) builder.followerConfig = PBFollowerConfig.ADAPTER.redact(builder.followerConfig);
      if (builder.readingConfig != null) builder.readingConfig = PBReadingConfig.ADAPTER.redact(builder.readingConfig);
      if (builder.parseArticleConfig != null) builder.parseArticleConfig = PBParseArticleConfig.ADAPTER.redact(builder.parseArticleConfig);
      if (builder.userConfig != null) builder.userConfig = PBUserConfig.ADAPTER.redact(builder.userConfig);
      if (builder.inviteConfig != null) builder.inviteConfig = PBInviteConfig.ADAPTER.redact(builder.inviteConfig);
      if (builder.shareConfig != null) builder.shareConfig = PBShareConfig.ADAPTER.redact(builder.shareConfig);
      // Unknown fields are dropped because their content is opaque and so cannot be redacted field
      // by field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
