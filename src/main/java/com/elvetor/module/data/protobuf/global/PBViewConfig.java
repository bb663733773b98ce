/*
 * Holds fifteen optional text values as an immutable protobuf message and converts them to and
 * from the protobuf wire format. The nested Builder collects values, and build() turns them into
 * an instance. The adapter's decode method reads tagged fields from a ProtoReader into a fresh
 * Builder. Its encode method writes every non-null field under its tag number, then appends any
 * unknown fields kept from an earlier decode, so data this class doesn't know survives a round
 * trip. equals and hashCode both cover those unknown fields, and the hash is cached after its
 * first computation.
 */
package com.elvetor.module.data.protobuf.global;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBViewConfig extends Message<PBViewConfig, PBViewConfig.Builder> {
  /**
   * One shared adapter serves every instance: each constructor hands it to the superclass, and
   * callers encode or decode through it, for example ADAPTER.encode(message) or
   * ADAPTER.decode(bytes).
   */
  public static final ProtoAdapter<PBViewConfig> ADAPTER = new ProtoAdapter_PBViewConfig();

  private static final long serialVersionUID = 0L;

  /**
   * No constructor, Builder setter or decode path reads these constants. A field missing from the
   * input therefore stays null rather than taking this value, and callers who want a fallback must
   * apply it themselves.
   */
  public static final String DEFAULT_TUTORIALURL = "";

  public static final String DEFAULT_CONTACTURL = "";

  public static final String DEFAULT_ABOUTURL = "";

  public static final String DEFAULT_WECHATARTICLESHAREFORMAT = "";

  public static final String DEFAULT_INVITEVIEWINTROSTRING = "";

  public static final String DEFAULT_CASHVIEWNOTICESTRING = "";

  public static final String DEFAULT_INVITEUSERTITLEFORSHARE = "";

  public static final String DEFAULT_INVITETUTORIALURL = "";

  public static final String DEFAULT_INVITESHARECONTENT = "";

  public static final String DEFAULT_COUPONTUTORIALURL = "";

  public static final String DEFAULT_BINDINGWECHATVIEWBINDINGTUTORIALURL = "";

  public static final String DEFAULT_BINDINGWECHATVIEWHAOTUTORIALURL = "";

  public static final String DEFAULT_BINDINGPHONEVIEWTUTORIALURL = "";

  public static final String DEFAULT_COPYCONTENT = "";

  public static final String DEFAULT_INVITEURL = "";

  /**
   * The tag number is the field's identity on the wire; its name is not sent. The same numbers
   * appear in encodedSize, encode and the decode switch, so all four places must change together.
   * Giving an existing tag to another field would make previously stored bytes decode into the
   * wrong field. Any of these fields may be null, which means absent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tutorialURL;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contactURL;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String aboutURL;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String wechatArticleShareFormat;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String inviteViewIntroString;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cashViewNoticeString;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String inviteUserTitleForShare;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String inviteTutorialURL;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String inviteShareContent;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String couponTutorialURL;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bindingWechatViewBindingTutorialURL;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bindingWechatViewHaoTutorialURL;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bindingPhoneViewTutorialURL;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String copyContent;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String inviteURL;

  /**
   * Creates a message with no unknown fields, for building one directly in code rather than from
   * decoded bytes.
   */
  public PBViewConfig(String tutorialURL, String contactURL,
      String aboutURL, String wechatArticleShareFormat,
      String inviteViewIntroString, String cashViewNoticeString,
      String inviteUserTitleForShare, String inviteTutorialURL,
      String inviteShareContent, String couponTutorialURL,
      String bindingWechatViewBindingTutorialURL,
      String bindingWechatViewHaoTutorialURL,
      String bindingPhoneViewTutorialURL, String copyContent,
      String inviteURL) {
    this(tutorialURL, contactURL, aboutURL, wechatArticleShareFormat, inviteViewIntroString, cashViewNoticeString, inviteUserTitleForShare, inviteTutorialURL, inviteShareContent, couponTutorialURL, bindingWechatViewBindingTutorialURL, bindingWechatViewHaoTutorialURL, bindingPhoneViewTutorialURL, copyContent, inviteURL, ByteString.EMPTY);
  }

  public PBViewConfig(String tutorialURL, String contactURL,
      String aboutURL, String wechatArticleShareFormat,
      String inviteViewIntroString, String cashViewNoticeString,
      String inviteUserTitleForShare, String inviteTutorialURL,
      String inviteShareContent, String couponTutorialURL,
      String bindingWechatViewBindingTutorialURL,
      String bindingWechatViewHaoTutorialURL,
      String bindingPhoneViewTutorialURL, String copyContent,
      String inviteURL, ByteString unknownFields) {
    // The superclass keeps the adapter and the raw unknown-field bytes. Later calls to
    // unknownFields() return these bytes, and encode writes them back out.
    super(ADAPTER, unknownFields);
    // Values are stored exactly as given, with no validation. Nulls are accepted and are treated
    // as absent fields by encode and toString.
    this.tutorialURL = tutorialURL;
    this.contactURL = contactURL;
    this.aboutURL = aboutURL;
    this.wechatArticleShareFormat = wechatArticleShareFormat;
    this.inviteViewIntroString = inviteViewIntroString;
    this.cashViewNoticeString = cashViewNoticeString;
    this.inviteUserTitleForShare = inviteUserTitleForShare;
    this.inviteTutorialURL = inviteTutorialURL;
    this.inviteShareContent = inviteShareContent;
    this.couponTutorialURL = couponTutorialURL;
    this.bindingWechatViewBindingTutorialURL = bindingWechatViewBindingTutorialURL;
    this.bindingWechatViewHaoTutorialURL = bindingWechatViewHaoTutorialURL;
    this.bindingPhoneViewTutorialURL = bindingPhoneViewTutorialURL;
    this.copyContent = copyContent;
    this.inviteURL = inviteURL;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field into a new Builder so that a caller can change a few values and build a
    // modified copy. An unchanged builder builds a message equal to this one.
    Builder builder = new Builder();
    builder.tutorialURL = tutorialURL;
    builder.contactURL = contactURL;
    builder.aboutURL = aboutURL;
    builder.wechatArticleShareFormat = wechatArticleShareFormat;
    builder.inviteViewIntroString = inviteViewIntroString;
    builder.cashViewNoticeString = cashViewNoticeString;
    builder.inviteUserTitleForShare = inviteUserTitleForShare;
    builder.inviteTutorialURL = inviteTutorialURL;
    builder.inviteShareContent = inviteShareContent;
    builder.couponTutorialURL = couponTutorialURL;
    builder.bindingWechatViewBindingTutorialURL = bindingWechatViewBindingTutorialURL;
    builder.bindingWechatViewHaoTutorialURL = bindingWechatViewHaoTutorialURL;
    builder.bindingPhoneViewTutorialURL = bindingPhoneViewTutorialURL;
    builder.copyContent = copyContent;
    builder.inviteURL = inviteURL;
    // Without this step a copy made through the builder would silently lose any fields decoded
    // under unknown tags.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // The instanceof check also rejects null, so equals(null) returns false without reaching the
    // field comparisons.
    if (!(other instanceof PBViewConfig)) return false;
    PBViewConfig o = (PBViewConfig) other;
    // Unknown fields are compared first, so two messages with identical known values but different
    // unknown bytes are not equal. Internal.equals treats two nulls as equal, and a null as
    // unequal to any non-null value.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tutorialURL, o.tutorialURL)
        && Internal.equals(contactURL, o.contactURL)
        && Internal.equals(aboutURL, o.aboutURL)
        && Internal.equals(wechatArticleShareFormat, o.wechatArticleShareFormat)
        && Internal.equals(inviteViewIntroString, o.inviteViewIntroString)
        && Internal.equals(cashViewNoticeString, o.cashViewNoticeString)
        && Internal.equals(inviteUserTitleForShare, o.inviteUserTitleForShare)
        && Internal.equals(inviteTutorialURL, o.inviteTutorialURL)
        && Internal.equals(inviteShareContent, o.inviteShareContent)
        && Internal.equals(couponTutorialURL, o.couponTutorialURL)
        && Internal.equals(bindingWechatViewBindingTutorialURL, o.bindingWechatViewBindingTutorialURL)
        && Internal.equals(bindingWechatViewHaoTutorialURL, o.bindingWechatViewHaoTutorialURL)
        && Internal.equals(bindingPhoneViewTutorialURL, o.bindingPhoneViewTutorialURL)
        && Internal.equals(copyContent, o.copyContent)
        && Internal.equals(inviteURL, o.inviteURL);
  }

  @Override
  public int hashCode() {
    // hashCode is a field inherited from Message, where 0 means not yet computed. Caching it is
    // valid only because every field here is final. If the computed hash really is 0, it is
    // computed again on each call, which gives the same answer at a small cost.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, or 0 for
      // null. For example, a running value of 1 and a field hash of 5 give 1 * 37 + 5 = 42. The
      // order of these lines therefore affects the result but not its correctness.
      result = result * 37 + (tutorialURL != null ? tutorialURL.hashCode() : 0);
      result = result * 37 + (contactURL != null ? contactURL.hashCode() : 0);
      result = result * 37 + (aboutURL != null ? aboutURL.hashCode() : 0);
      result = result * 37 + (wechatArticleShareFormat != null ? wechatArticleShareFormat.hashCode() : 0);
      result = result * 37 + (inviteViewIntroString != null ? inviteViewIntroString.hashCode() : 0);
      result = result * 37 + (cashViewNoticeString != null ? cashViewNoticeString.hashCode() : 0);
      result = result * 37 + (inviteUserTitleForShare != null ? inviteUserTitleForShare.hashCode() : 0);
      result = result * 37 + (inviteTutorialURL != null ? inviteTutorialURL.hashCode() : 0);
      result = result * 37 + (inviteShareContent != null ? inviteShareContent.hashCode() : 0);
      result = result * 37 + (couponTutorialURL != null ? couponTutorialURL.hashCode() : 0);
      result = result * 37 + (bindingWechatViewBindingTutorialURL != null ? bindingWechatViewBindingTutorialURL.hashCode() : 0);
      result = result * 37 + (bindingWechatViewHaoTutorialURL != null ? bindingWechatViewHaoTutorialURL.hashCode() : 0);
      result = result * 37 + (bindingPhoneViewTutorialURL != null ? bindingPhoneViewTutorialURL.hashCode() : 0);
      result = result * 37 + (copyContent != null ? copyContent.hashCode() : 0);
      result = result * 37 + (inviteURL != null ? inviteURL.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every present field is appended with a leading comma and space, and null fields are left out
    // entirely.
    StringBuilder builder = new StringBuilder();
    if (tutorialURL != null) builder.append(", tutorialURL=").append(tutorialURL);
    if (contactURL != null) builder.append(", contactURL=").append(contactURL);
    if (aboutURL != null) builder.append(", aboutURL=").append(aboutURL);
    if (wechatArticleShareFormat != null) builder.append(", wechatArticleShareFormat=").append(wechatArticleShareFormat);
    if (inviteViewIntroString != null) builder.append(", inviteViewIntroString=").append(inviteViewIntroString);
    if (cashViewNoticeString != null) builder.append(", cashViewNoticeString=").append(cashViewNoticeString);
    if (inviteUserTitleForShare != null) builder.append(", inviteUserTitleForShare=").append(inviteUserTitleForShare);
    if (inviteTutorialURL != null) builder.append(", inviteTutorialURL=").append(inviteTutorialURL);
    if (inviteShareContent != null) builder.append(", inviteShareContent=").append(inviteShareContent);
    if (couponTutorialURL != null) builder.append(", couponTutorialURL=").append(couponTutorialURL);
    if (bindingWechatViewBindingTutorialURL != null) builder.append(", bindingWechatViewBindingTutorialURL=").append(bindingWechatViewBindingTutorialURL);
    if (bindingWechatViewHaoTutorialURL != null) builder.append(", bindingWechatViewHaoTutorialURL=").append(bindingWechatViewHaoTutorialURL);
    if (bindingPhoneViewTutorialURL != null) builder.append(", bindingPhoneViewTutorialURL=").append(bindingPhoneViewTutorialURL);
    if (copyContent != null) builder.append(", copyContent=").append(copyContent);
    if (inviteURL != null) builder.append(", inviteURL=").append(inviteURL);
    // The first two characters, the leading ", " of the first field present, are replaced by the
    // class name and a brace. For example, ", aboutURL=x" becomes "PBViewConfig{aboutURL=x}". With
    // no fields set the buffer is empty, StringBuilder.replace caps the end index at the length,
    // and the result is "PBViewConfig{}".
    return builder.replace(0, 2, "PBViewConfig{").append('}').toString();
  }

  /**
   * A mutable collector for the message's values. Each field starts as null and can be set
   * directly or through the chained setter of the same name. Unknown fields are gathered by the
   * inherited addUnknownField and addUnknownFields methods.
   */
  public static final class Builder extends Message.Builder<PBViewConfig, Builder> {
    public String tutorialURL;

    public String contactURL;

    public String aboutURL;

    public String wechatArticleShareFormat;

    public String inviteViewIntroString;

    public String cashViewNoticeString;

    public String inviteUserTitleForShare;

    public String inviteTutorialURL;

    public String inviteShareContent;

    public String couponTutorialURL;

    public String bindingWechatViewBindingTutorialURL;

    public String bindingWechatViewHaoTutorialURL;

    public String bindingPhoneViewTutorialURL;

    public String copyContent;

    public String inviteURL;

    /**
     * Every setter simply replaces the field and returns this, so calls can be chained. Passing
     * null clears the field. During decode a repeated tag reaches the same setter again, so the
     * last value read wins.
     */
    public Builder tutorialURL(String tutorialURL) {
      this.tutorialURL = tutorialURL;
      return this;
    }

    public Builder contactURL(String contactURL) {
      this.contactURL = contactURL;
      return this;
    }

    public Builder aboutURL(String aboutURL) {
      this.aboutURL = aboutURL;
      return this;
    }

    public Builder wechatArticleShareFormat(String wechatArticleShareFormat) {
      this.wechatArticleShareFormat = wechatArticleShareFormat;
      return this;
    }

    public Builder inviteViewIntroString(String inviteViewIntroString) {
      this.inviteViewIntroString = inviteViewIntroString;
      return this;
    }

    public Builder cashViewNoticeString(String cashViewNoticeString) {
      this.cashViewNoticeString = cashViewNoticeString;
      return this;
    }

    public Builder inviteUserTitleForShare(String inviteUserTitleForShare) {
      this.inviteUserTitleForShare = inviteUserTitleForShare;
      return this;
    }

    public Builder inviteTutorialURL(String inviteTutorialURL) {
      this.inviteTutorialURL = inviteTutorialURL;
      return this;
    }

    public Builder inviteShareContent(String inviteShareContent) {
      this.inviteShareContent = inviteShareContent;
      return this;
    }

    public Builder couponTutorialURL(String couponTutorialURL) {
      this.couponTutorialURL = couponTutorialURL;
      return this;
    }

    public Builder bindingWechatViewBindingTutorialURL(
        String bindingWechatViewBindingTutorialURL) {
      this.bindingWechatViewBindingTutorialURL = bindingWechatViewBindingTutorialURL;
      return this;
    }

    public Builder bindingWechatViewHaoTutorialURL(String bindingWechatViewHaoTutorialURL) {
      this.bindingWechatViewHaoTutorialURL = bindingWechatViewHaoTutorialURL;
      return this;
    }

    public Builder bindingPhoneViewTutorialURL(String bindingPhoneViewTutorialURL) {
      this.bindingPhoneViewTutorialURL = bindingPhoneViewTutorialURL;
      return this;
    }

    public Builder copyContent(String copyContent) {
      this.copyContent = copyContent;
      return this;
    }

    public Builder inviteURL(String inviteURL) {
      this.inviteURL = inviteURL;
      return this;
    }

    @Override
    public PBViewConfig build() {
      // buildUnknownFields, inherited from Message.Builder, produces the bytes of every unknown
      // field added to this builder. Building twice from the same builder gives two equal
      // messages.
      return new PBViewConfig(tutorialURL, contactURL, aboutURL, wechatArticleShareFormat, inviteViewIntroString, cashViewNoticeString, inviteUserTitleForShare, inviteTutorialURL, inviteShareContent, couponTutorialURL, bindingWechatViewBindingTutorialURL, bindingWechatViewHaoTutorialURL, bindingPhoneViewTutorialURL, copyContent, inviteURL, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBViewConfig extends ProtoAdapter<PBViewConfig> {
    ProtoAdapter_PBViewConfig() {
      // LENGTH_DELIMITED means that, when this message is nested inside another one, it is written
      // as a length prefix followed by its encoded bytes.
      super(FieldEncoding.LENGTH_DELIMITED, PBViewConfig.class);
    }

    @Override
    public int encodedSize(PBViewConfig value) {
      // The total must match exactly the bytes encode writes, because a length prefix for this
      // message is written from this number. That is why the null checks and tags repeat encode
      // line for line. For example, tag 1 holding "ab" takes one key byte, one length byte and two
      // data bytes, 4 in all.
      int size = 0;
      if (value.tutorialURL != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tutorialURL);
      if (value.contactURL != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.contactURL);
      if (value.aboutURL != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.aboutURL);
      if (value.wechatArticleShareFormat != null) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.wechatArticleShareFormat);
      if (value.inviteViewIntroString != null) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.inviteViewIntroString);
      if (value.cashViewNoticeString != null) size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.cashViewNoticeString);
      if (value.inviteUserTitleForShare != null) size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.inviteUserTitleForShare);
      if (value.inviteTutorialURL != null) size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.inviteTutorialURL);
      if (value.inviteShareContent != null) size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.inviteShareContent);
      if (value.couponTutorialURL != null) size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.couponTutorialURL);
      if (value.bindingWechatViewBindingTutorialURL != null) size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.bindingWechatViewBindingTutorialURL);
      if (value.bindingWechatViewHaoTutorialURL != null) size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.bindingWechatViewHaoTutorialURL);
      if (value.bindingPhoneViewTutorialURL != null) size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.bindingPhoneViewTutorialURL);
      if (value.copyContent != null) size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.copyContent);
      if (value.inviteURL != null) size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.inviteURL);
      // Unknown fields are counted at their raw byte length, because encode copies them verbatim.
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, PBViewConfig value) throws IOException {
      // Fields are written in ascending tag order. Only null is skipped, so any non-null string is
      // written however long it is.
      if (value.tutorialURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tutorialURL);
      if (value.contactURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contactURL);
      if (value.aboutURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.aboutURL);
      if (value.wechatArticleShareFormat != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wechatArticleShareFormat);
      if (value.inviteViewIntroString != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.inviteViewIntroString);
      if (value.cashViewNoticeString != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cashViewNoticeString);
      if (value.inviteUserTitleForShare != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.inviteUserTitleForShare);
      if (value.inviteTutorialURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.inviteTutorialURL);
      if (value.inviteShareContent != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.inviteShareContent);
      if (value.couponTutorialURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.couponTutorialURL);
      if (value.bindingWechatViewBindingTutorialURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.bindingWechatViewBindingTutorialURL);
      if (value.bindingWechatViewHaoTutorialURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.bindingWechatViewHaoTutorialURL);
      if (value.bindingPhoneViewTutorialURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 13, value.bindingPhoneViewTutorialURL);
      if (value.copyContent != null) ProtoAdapter.STRING.encodeWithTag(writer, 14, value.copyContent);
      if (value.inviteURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 15, value.inviteURL);
      // Unknown bytes always follow the known fields. A decoded and re-encoded message keeps every
      // unknown field, but not necessarily in its original position relative to the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBViewConfig decode(ProtoReader reader) throws IOException {
      // Values are gathered in a Builder because fields may arrive in any order or more than once,
      // and the message itself is immutable.
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage below. Together they bound the
      // read to this message's bytes when it is nested inside another message.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tutorialURL(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.contactURL(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.aboutURL(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.wechatArticleShareFormat(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.inviteViewIntroString(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.cashViewNoticeString(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.inviteUserTitleForShare(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.inviteTutorialURL(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.inviteShareContent(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.couponTutorialURL(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.bindingWechatViewBindingTutorialURL(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.bindingWechatViewHaoTutorialURL(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.bindingPhoneViewTutorialURL(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.copyContent(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.inviteURL(ProtoAdapter.STRING.decode(reader)); break;
          // For a tag not listed above, the wire encoding is peeked and the raw value read, then
          // kept on the builder. Skipping this read would leave the reader in the middle of the
          // field and corrupt every read that follows.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage. This must run before build so that a reader
      // shared with an enclosing message resumes in the right place.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBViewConfig redact(PBViewConfig value) {
      // Redaction only drops the unknown fields: every known value is copied unchanged through
      // newBuilder.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
