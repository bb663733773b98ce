/*
 * Holds an immutable configuration record of thirteen fields (twelve strings and one nested
 * PBShareItem) and converts it to and from the protobuf wire format with the Wire runtime. Values
 * enter through the Builder, which is filled either by hand or by the adapter's decode loop.
 * build() refuses to create an instance while any of the tag 1–4 fields is null. The nested
 * adapter writes those four fields unconditionally and the others only when non-null, then appends
 * the unknown fields kept as raw bytes. equals, hashCode and toString follow the same split
 * between required and optional fields.
 */
package com.elvetor.module.data.protobuf.big_award;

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

public final class PBBigAwardConfig extends Message<PBBigAwardConfig, PBBigAwardConfig.Builder> {
  /**
   * Empty-string defaults, one per string field; an unset field stays null in a built message
   * rather than taking this value.
   */
  public static final String DEFAULT_HASHCODE = "";
  public static final String DEFAULT_NATIVESHAREIMAGEURL = "";
  public static final String DEFAULT_NATIVESHAREURL = "";
  public static final String DEFAULT_RULEBUTTONTITLE = "";
  public static final String DEFAULT_SHAREBUTTONTITLE = "";
  public static final String DEFAULT_SHARECONTENT = "";
  public static final String DEFAULT_SHARETITLE = "";
  public static final String DEFAULT_SHARETOOBARTITLE = "";
  public static final String DEFAULT_SHAREURL = "";
  public static final String DEFAULT_TIMESTRING = "";
  public static final String DEFAULT_TIPS = "";
  public static final String DEFAULT_TUTORIALURL = "";

  private static final long serialVersionUID = 0L;

  /**
   * One shared adapter handles encoding, size calculation, decoding and redaction, and is handed
   * to every instance through the super constructor.
   */
  public static final ProtoAdapter<PBBigAwardConfig> ADAPTER = new ProtoAdapter_PBBigAwardConfig();

  /**
   * Tags 1 to 4 are required, and build() rejects a null value for them, so equals and hashCode
   * call methods on these fields without null checks.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final String timeString;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final String tips;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final String shareButtonTitle;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 4
  )
  public final String tutorialURL;

  /**
   * Tags 5 through 12 are optional strings where null means absent; encode, encodedSize and
   * toString skip them when null.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public final String shareURL;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
  )
  public final String shareTitle;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 7
  )
  public final String shareContent;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 8
  )
  public final String shareToobarTitle;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 9
  )
  public final String ruleButtonTitle;

  /**
   * This field's name shadows the cached hash field inherited from Message, which is why
   * hashCode() reaches the cache through super.hashCode.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 10
  )
  public final String hashCode;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 11
  )
  public final String nativeShareURL;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 12
  )
  public final String nativeShareImageURL;

  /**
   * The nested message is written with PBShareItem's own adapter under tag 13, and it is the only
   * field that redact() alters.
   */
  @WireField(
      adapter = "com.elvetor.module.data.protobuf.share.PBShareItem#ADAPTER",
      tag = 13
  )
  public final PBShareItem shareItem;

  /**
   * Convenience form for a message with no unknown fields; it passes ByteString.EMPTY.
   */
  public PBBigAwardConfig(String timeString, String tips, String shareButtonTitle,
      String tutorialURL, String shareURL, String shareTitle, String shareContent,
      String shareToobarTitle, String ruleButtonTitle, String hashCode, String nativeShareURL,
      String nativeShareImageURL, PBShareItem shareItem) {
    this(timeString, tips, shareButtonTitle, tutorialURL, shareURL, shareTitle, shareContent, shareToobarTitle, ruleButtonTitle, hashCode, nativeShareURL, nativeShareImageURL, shareItem, ByteString.EMPTY);
  }

  /**
   * Stores the values as given, without null checks; only Builder.build() enforces the required
   * fields, so a direct caller must pass non-null values for tags 1 to 4 or equals and hashCode
   * will throw NullPointerException.
   */
  public PBBigAwardConfig(String timeString, String tips, String shareButtonTitle,
      String tutorialURL, String shareURL, String shareTitle, String shareContent,
      String shareToobarTitle, String ruleButtonTitle, String hashCode, String nativeShareURL,
      String nativeShareImageURL, PBShareItem shareItem, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.timeString = timeString;
    this.tips = tips;
    this.shareButtonTitle = shareButtonTitle;
    this.tutorialURL = tutorialURL;
    this.shareURL = shareURL;
    this.shareTitle = shareTitle;
    this.shareContent = shareContent;
    this.shareToobarTitle = shareToobarTitle;
    this.ruleButtonTitle = ruleButtonTitle;
    this.hashCode = hashCode;
    this.nativeShareURL = nativeShareURL;
    this.nativeShareImageURL = nativeShareImageURL;
    this.shareItem = shareItem;
  }

  /**
   * Copies every field and the unknown fields into a fresh Builder, so an altered copy can be
   * built without touching this immutable instance; shareItem is shared by reference.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.timeString = timeString;
    builder.tips = tips;
    builder.shareButtonTitle = shareButtonTitle;
    builder.tutorialURL = tutorialURL;
    builder.shareURL = shareURL;
    builder.shareTitle = shareTitle;
    builder.shareContent = shareContent;
    builder.shareToobarTitle = shareToobarTitle;
    builder.ruleButtonTitle = ruleButtonTitle;
    builder.hashCode = hashCode;
    builder.nativeShareURL = nativeShareURL;
    builder.nativeShareImageURL = nativeShareImageURL;
    builder.shareItem = shareItem;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares unknown fields first, then compares required fields with plain equals and optional
   * fields with Internal.equals, which treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBBigAwardConfig)) return false;
    PBBigAwardConfig o = (PBBigAwardConfig) other;
    return unknownFields().equals(o.unknownFields())
        && timeString.equals(o.timeString)
        && tips.equals(o.tips)
        && shareButtonTitle.equals(o.shareButtonTitle)
        && tutorialURL.equals(o.tutorialURL)
        && Internal.equals(shareURL, o.shareURL)
        && Internal.equals(shareTitle, o.shareTitle)
        && Internal.equals(shareContent, o.shareContent)
        && Internal.equals(shareToobarTitle, o.shareToobarTitle)
        && Internal.equals(ruleButtonTitle, o.ruleButtonTitle)
        && Internal.equals(hashCode, o.hashCode)
        && Internal.equals(nativeShareURL, o.nativeShareURL)
        && Internal.equals(nativeShareImageURL, o.nativeShareImageURL)
        && Internal.equals(shareItem, o.shareItem);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet, so a hash that really comes
    // out as 0 is recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 + its hash, and a null optional field adds 0; with all
      // optionals null, the last nine steps only multiply the running value by 37.
      result = result * 37 + timeString.hashCode();
      result = result * 37 + tips.hashCode();
      result = result * 37 + shareButtonTitle.hashCode();
      result = result * 37 + tutorialURL.hashCode();
      result = result * 37 + (shareURL != null ? shareURL.hashCode() : 0);
      result = result * 37 + (shareTitle != null ? shareTitle.hashCode() : 0);
      result = result * 37 + (shareContent != null ? shareContent.hashCode() : 0);
      result = result * 37 + (shareToobarTitle != null ? shareToobarTitle.hashCode() : 0);
      result = result * 37 + (ruleButtonTitle != null ? ruleButtonTitle.hashCode() : 0);
      result = result * 37 + (hashCode != null ? hashCode.hashCode() : 0);
      result = result * 37 + (nativeShareURL != null ? nativeShareURL.hashCode() : 0);
      result = result * 37 + (nativeShareImageURL != null ? nativeShareImageURL.hashCode() : 0);
      result = result * 37 + (shareItem != null ? shareItem.hashCode() : 0);
      // Writing an int is atomic, so threads that race here at worst compute and store the same
      // value twice.
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every part starts with ", ", and the final replace swaps the first two characters for the
    // prefix. For example, ", timeString=a, tips=b" becomes "PBBigAwardConfig{timeString=a,
    // tips=b}". This works because timeString is always appended first.
    StringBuilder builder = new StringBuilder();
    builder.append(", timeString=").append(timeString);
    builder.append(", tips=").append(tips);
    builder.append(", shareButtonTitle=").append(shareButtonTitle);
    builder.append(", tutorialURL=").append(tutorialURL);
    if (shareURL != null) builder.append(", shareURL=").append(shareURL);
    if (shareTitle != null) builder.append(", shareTitle=").append(shareTitle);
    if (shareContent != null) builder.append(", shareContent=").append(shareContent);
    if (shareToobarTitle != null) builder.append(", shareToobarTitle=").append(shareToobarTitle);
    if (ruleButtonTitle != null) builder.append(", ruleButtonTitle=").append(ruleButtonTitle);
    if (hashCode != null) builder.append(", hashCode=").append(hashCode);
    if (nativeShareURL != null) builder.append(", nativeShareURL=").append(nativeShareURL);
    if (nativeShareImageURL != null) builder.append(", nativeShareImageURL=").append(nativeShareImageURL);
    if (shareItem != null) builder.append(", shareItem=").append(shareItem);
    return builder.replace(0, 2, "PBBigAwardConfig{").append('}').toString();
  }

  /**
   * LENGTH_DELIMITED because an embedded message is written as a length-prefixed block of bytes.
   */
  private static final class ProtoAdapter_PBBigAwardConfig extends ProtoAdapter<PBBigAwardConfig> {
    ProtoAdapter_PBBigAwardConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, PBBigAwardConfig.class);
    }

    /**
     * Must match encode() byte for byte: the same fields under the same null conditions, plus the
     * size of the raw unknown-field bytes.
     */
    @Override
    public int encodedSize(PBBigAwardConfig value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.timeString);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tips);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.shareButtonTitle);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.tutorialURL);
      size += value.shareURL != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.shareURL) : 0;
      size += value.shareTitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.shareTitle) : 0;
      size += value.shareContent != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.shareContent) : 0;
      size += value.shareToobarTitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.shareToobarTitle) : 0;
      size += value.ruleButtonTitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.ruleButtonTitle) : 0;
      size += value.hashCode != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.hashCode) : 0;
      size += value.nativeShareURL != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.nativeShareURL) : 0;
      size += value.nativeShareImageURL != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.nativeShareImageURL) : 0;
      size += value.shareItem != null ? PBShareItem.ADAPTER.encodedSizeWithTag(13, value.shareItem) : 0;
      size += value.unknownFields().size();
      return size;
    }

    /**
     * Writes the known fields in tag order, then the preserved unknown-field bytes verbatim, so a
     * decode-then-encode round trip keeps fields this class does not recognise.
     */
    @Override
    public void encode(ProtoWriter writer, PBBigAwardConfig value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.timeString);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tips);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.shareButtonTitle);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tutorialURL);
      if (value.shareURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.shareURL);
      if (value.shareTitle != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.shareTitle);
      if (value.shareContent != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.shareContent);
      if (value.shareToobarTitle != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.shareToobarTitle);
      if (value.ruleButtonTitle != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ruleButtonTitle);
      if (value.hashCode != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.hashCode);
      if (value.nativeShareURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.nativeShareURL);
      if (value.nativeShareImageURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.nativeShareImageURL);
      if (value.shareItem != null) PBShareItem.ADAPTER.encodeWithTag(writer, 13, value.shareItem);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * beginMessage and endMessage bracket this message's bytes, and nextTag() returns -1 once they
     * are used up. A tag seen twice overwrites the earlier value through its setter. An
     * unrecognised tag is read with the raw adapter for its wire type and kept as an unknown
     * field.
     */
    @Override
    public PBBigAwardConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.timeString(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.tips(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.shareButtonTitle(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.tutorialURL(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.shareURL(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.shareTitle(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.shareContent(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.shareToobarTitle(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.ruleButtonTitle(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.hashCode(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.nativeShareURL(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.nativeShareImageURL(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.shareItem(PBShareItem.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if any of tags 1 to 4 was absent from the input, so a payload lacking one of them
      // cannot be decoded.
      return builder.build();
    }

    /**
     * Returns a copy with shareItem redacted by its own adapter and all unknown fields dropped; no
     * string field is marked as redacted, so the strings pass through unchanged.
     */
    @Override
    public PBBigAwardConfig redact(PBBigAwardConfig value) {
      Builder builder = value.newBuilder();
      if (builder.shareItem != null) builder.shareItem = PBShareItem.ADAPTER.redact(builder.shareItem);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable, unsynchronised holder whose public fields and fluent setters may be filled in any
   * order; nothing is checked until build().
   */
  public static final class Builder extends Message.Builder<PBBigAwardConfig, Builder> {
    public String timeString;

    public String tips;

    public String shareButtonTitle;

    public String tutorialURL;

    public String shareURL;

    public String shareTitle;

    public String shareContent;

    public String shareToobarTitle;

    public String ruleButtonTitle;

    public String hashCode;

    public String nativeShareURL;

    public String nativeShareImageURL;

    public PBShareItem shareItem;

    public Builder timeString(String timeString) {
      this.timeString = timeString;
      return this;
    }

    public Builder tips(String tips) {
      this.tips = tips;
      return this;
    }

    public Builder shareButtonTitle(String shareButtonTitle) {
      this.shareButtonTitle = shareButtonTitle;
      return this;
    }

    public Builder tutorialURL(String tutorialURL) {
      this.tutorialURL = tutorialURL;
      return this;
    }

    public Builder shareURL(String shareURL) {
      this.shareURL = shareURL;
      return this;
    }

    public Builder shareTitle(String shareTitle) {
      this.shareTitle = shareTitle;
      return this;
    }

    public Builder shareContent(String shareContent) {
      this.shareContent = shareContent;
      return this;
    }

    public Builder shareToobarTitle(String shareToobarTitle) {
      this.shareToobarTitle = shareToobarTitle;
      return this;
    }

    public Builder ruleButtonTitle(String ruleButtonTitle) {
      this.ruleButtonTitle = ruleButtonTitle;
      return this;
    }

    /**
     * Sets the tag 10 string; because it takes a String parameter, it overloads Object.hashCode()
     * rather than overriding it.
     */
    public Builder hashCode(String hashCode) {
      this.hashCode = hashCode;
      return this;
    }

    public Builder nativeShareURL(String nativeShareURL) {
      this.nativeShareURL = nativeShareURL;
      return this;
    }

    public Builder nativeShareImageURL(String nativeShareImageURL) {
      this.nativeShareImageURL = nativeShareImageURL;
      return this;
    }

    public Builder shareItem(PBShareItem shareItem) {
      this.shareItem = shareItem;
      return this;
    }

    @Override
    public PBBigAwardConfig build() {
      // Internal.missingRequiredFields builds an exception that names each of the four fields that
      // is null.
      if (timeString == null
          || tips == null
          || shareButtonTitle == null
          || tutorialURL == null) {
        throw Internal.missingRequiredFields(timeString, "timeString",
            tips, "tips",
            shareButtonTitle, "shareButtonTitle",
            tutorialURL, "tutorialURL");
      }
      // buildUnknownFields() supplies the unknown fields gathered through addUnknownField or
      // addUnknownFields, including those collected by decode().
      return new PBBigAwardConfig(timeString, tips, shareButtonTitle, tutorialURL, shareURL, shareTitle, shareContent, shareToobarTitle, ruleButtonTitle, hashCode, nativeShareURL, nativeShareImageURL, shareItem, super.buildUnknownFields());
    }
  }
}
