/*
 * Defines a Wire protobuf share message with up to three optional nested payloads: a browser
 * payload with one required string, an SDK payload of seven optional scalars, and a protocol
 * payload with the same seven plus a format string. Each message type pairs an immutable value
 * class with a static ADAPTER and a mutable Builder. The adapter sizes, encodes, decodes and
 * redacts values, and its decode and redact steps fill a Builder and call build. Decoding sends
 * known tags to field adapters and keeps unrecognized fields as raw unknown bytes, which encoding
 * writes back after the known fields. Equality and hashing include those unknown bytes.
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

public final class PBShareContent extends Message<PBShareContent, PBShareContent.Builder> {
  /**
   * The single adapter instance is handed to the Message base in the constructor, and the outer
   * adapter calls the nested classes' ADAPTER fields for tags 1 to 3.
   */
  public static final ProtoAdapter<PBShareContent> ADAPTER = new ProtoAdapter_PBShareContent();

  private static final long serialVersionUID = 0L;

  /**
   * A null value means the field is absent, and encodedSize, encode, hashCode and toString then
   * skip it. The tag numbers on these three fields must match the tags used in encodedSize, encode
   * and the decode switch.
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.share.PBShareContent$BrowserContent#ADAPTER"
  )
  public final PBShareContent.BrowserContent browserContent;

  @WireField(
      tag = 2,
      adapter = "com.elvetor.module.data.protobuf.share.PBShareContent$SDKContent#ADAPTER"
  )
  public final PBShareContent.SDKContent sdkContent;

  @WireField(
      tag = 3,
      adapter = "com.elvetor.module.data.protobuf.share.PBShareContent$ProtocolContent#ADAPTER"
  )
  public final PBShareContent.ProtocolContent protocolContent;

  /**
   * Same as the four-argument constructor but with no unknown bytes, using ByteString.EMPTY.
   */
  public PBShareContent(BrowserContent browserContent, SDKContent sdkContent,
      ProtocolContent protocolContent) {
    this(browserContent, sdkContent, protocolContent, ByteString.EMPTY);
  }

  /**
   * unknownFields carries the raw bytes of fields that decode did not recognize; Builder.build
   * passes them in through buildUnknownFields.
   */
  public PBShareContent(BrowserContent browserContent, SDKContent sdkContent,
      ProtocolContent protocolContent, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.browserContent = browserContent;
    this.sdkContent = sdkContent;
    this.protocolContent = protocolContent;
  }

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so changes to the builder leave
   * this instance untouched; redact depends on that copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.browserContent = browserContent;
    builder.sdkContent = sdkContent;
    builder.protocolContent = protocolContent;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes are compared first, then each nested message through Internal.equals, where two
   * nulls count as equal. Two messages with identical known fields but different unrecognized
   * bytes are therefore unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBShareContent)) return false;
    PBShareContent o = (PBShareContent) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(browserContent, o.browserContent)
        && Internal.equals(sdkContent, o.sdkContent)
        && Internal.equals(protocolContent, o.protocolContent);
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * hash that really works out to 0 is recomputed on each call. Fields are folded in equals order
   * with multiplier 37, and null adds 0.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (browserContent != null ? browserContent.hashCode() : 0);
      result = result * 37 + (sdkContent != null ? sdkContent.hashCode() : 0);
      result = result * 37 + (protocolContent != null ? protocolContent.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is written with a leading ", " separator, and replace(0, 2, ...) swaps the
   * first separator for the class header. If every field is null the builder is empty,
   * StringBuilder.replace clamps the end to length 0, and the result is "PBShareContent{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (browserContent != null) builder.append(", browserContent=").append(browserContent);
    if (sdkContent != null) builder.append(", sdkContent=").append(sdkContent);
    if (protocolContent != null) builder.append(", protocolContent=").append(protocolContent);
    return builder.replace(0, 2, "PBShareContent{").append('}').toString();
  }

  /**
   * LENGTH_DELIMITED because a message embedded in another is written as a length prefix followed
   * by its bytes.
   */
  private static final class ProtoAdapter_PBShareContent extends ProtoAdapter<PBShareContent> {
    ProtoAdapter_PBShareContent() {
      super(FieldEncoding.LENGTH_DELIMITED, PBShareContent.class);
    }

    /**
     * The total must equal the number of bytes encode writes, so each term uses the same null test
     * and tag as encode, plus the size of the unknown bytes written at the end.
     */
    @Override
    public int encodedSize(PBShareContent value) {
      return (value.browserContent != null ? BrowserContent.ADAPTER.encodedSizeWithTag(1, value.browserContent) : 0)
          + (value.sdkContent != null ? SDKContent.ADAPTER.encodedSizeWithTag(2, value.sdkContent) : 0)
          + (value.protocolContent != null ? ProtocolContent.ADAPTER.encodedSizeWithTag(3, value.protocolContent) : 0)
          + value.unknownFields().size();
    }

    /**
     * Known fields go out in tag order 1, 2, 3 and the unknown bytes are appended verbatim. As a
     * result, re-encoding moves unrecognized fields after the known ones, whatever order they
     * first arrived in.
     */
    @Override
    public void encode(ProtoWriter writer, PBShareContent value) throws IOException {
      if (value.browserContent != null) BrowserContent.ADAPTER.encodeWithTag(writer, 1, value.browserContent);
      if (value.sdkContent != null) SDKContent.ADAPTER.encodeWithTag(writer, 2, value.sdkContent);
      if (value.protocolContent != null) ProtocolContent.ADAPTER.encodeWithTag(writer, 3, value.protocolContent);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBShareContent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage needs to restore the reader's limit for the
      // enclosing data, so the two calls must bracket the whole tag loop.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. When a tag appears twice, the
      // setter simply overwrites the earlier value, so the last occurrence is kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.browserContent(BrowserContent.ADAPTER.decode(reader)); break;
          case 2: builder.sdkContent(SDKContent.ADAPTER.decode(reader)); break;
          case 3: builder.protocolContent(ProtocolContent.ADAPTER.decode(reader)); break;
          // For an unrecognized tag, the wire type is peeked and its raw adapter reads the value,
          // which moves the reader past it. The value is then stored so encode can write it back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Outer build has no required-field check, so an empty input gives a message with all three
      // payloads null.
      return builder.build();
    }

    @Override
    public PBShareContent redact(PBShareContent value) {
      // Redaction works on a copy: each present nested payload is replaced by its own adapter's
      // redacted form, and all unknown bytes are dropped.
      Builder builder = value.newBuilder();
      if (builder.browserContent != null) builder.browserContent = BrowserContent.ADAPTER.redact(builder.browserContent);
      if (builder.sdkContent != null) builder.sdkContent = SDKContent.ADAPTER.redact(builder.sdkContent);
      if (builder.protocolContent != null) builder.protocolContent = ProtocolContent.ADAPTER.redact(builder.protocolContent);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Nested message whose only declared field is a required string at tag 1.
   */
  public static final class BrowserContent extends Message<BrowserContent, BrowserContent.Builder> {
    public static final ProtoAdapter<BrowserContent> ADAPTER = new ProtoAdapter_BrowserContent();

    /**
     * Neither Builder.build nor decode applies this default, so an absent shareURL is not replaced
     * by it.
     */
    public static final String DEFAULT_SHAREURL = "";

    private static final long serialVersionUID = 0L;

    /**
     * REQUIRED means build throws when the value is null. Encode and encodedSize therefore write
     * tag 1 without a null test.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String shareURL;

    public BrowserContent(String shareURL) {
      this(shareURL, ByteString.EMPTY);
    }

    public BrowserContent(String shareURL, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.shareURL = shareURL;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.shareURL = shareURL;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BrowserContent)) return false;
      BrowserContent o = (BrowserContent) other;
      // shareURL is compared with String.equals rather than Internal.equals, in line with its
      // required label.
      return unknownFields().equals(o.unknownFields())
          && shareURL.equals(o.shareURL);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + shareURL.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The field is always appended, so the later replace always has a leading separator to
      // remove.
      builder.append(", shareURL=").append(shareURL);
      return builder.replace(0, 2, "BrowserContent{").append('}').toString();
    }

    private static final class ProtoAdapter_BrowserContent extends ProtoAdapter<BrowserContent> {
      ProtoAdapter_BrowserContent() {
        super(FieldEncoding.LENGTH_DELIMITED, BrowserContent.class);
      }

      @Override
      public int encodedSize(BrowserContent value) {
        // Worked case: for shareURL "abc", the tag-1 length-delimited key takes 1 byte, the length
        // takes 1 byte and the text takes 3, giving 5 bytes plus any unknown bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.shareURL)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BrowserContent value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.shareURL);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * If the input lacks tag 1, shareURL stays null and the build call at the end throws instead
       * of returning a message.
       */
      @Override
      public BrowserContent decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.shareURL(ProtoAdapter.STRING.decode(reader)); break;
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
      public BrowserContent redact(BrowserContent value) {
        // Keeps shareURL unchanged and drops only the unknown bytes, since no declared field is
        // cleared here.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable holder filled by decode, newBuilder and callers; the setters return this so calls
     * can be chained.
     */
    public static final class Builder extends Message.Builder<BrowserContent, Builder> {
      public String shareURL;

      public Builder() {
      }

      public Builder shareURL(String shareURL) {
        this.shareURL = shareURL;
        return this;
      }

      @Override
      public BrowserContent build() {
        // Internal.missingRequiredFields builds the exception naming shareURL, so this builder
        // cannot produce a message with a null URL.
        if (shareURL == null) {
          throw Internal.missingRequiredFields(shareURL, "shareURL");
        }
        return new BrowserContent(shareURL, super.buildUnknownFields());
      }
    }
  }

  /**
   * Nested message of seven optional scalar fields at tags 1 to 7; any subset, including none, may
   * be present.
   */
  public static final class SDKContent extends Message<SDKContent, SDKContent.Builder> {
    public static final ProtoAdapter<SDKContent> ADAPTER = new ProtoAdapter_SDKContent();

    /**
     * These defaults are not applied by build or decode, and absent fields stay null, so readers
     * must choose their own fallback when a field is null.
     */
    public static final Integer DEFAULT_IDX = 0;

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_CONTENT = "";

    public static final String DEFAULT_URL = "";

    public static final String DEFAULT_IMAGEURL = "";

    public static final Integer DEFAULT_SHORTURLFLAG = 0;

    public static final Boolean DEFAULT_IMAGEONLY = false;

    private static final long serialVersionUID = 0L;

    /**
     * INT32 uses varint encoding on the wire. A negative idx still encodes, but it takes the full
     * ten-byte varint form.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer idx;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String content;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String url;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String imageURL;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer shortURLFlag;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean imageOnly;

    public SDKContent(Integer idx, String title, String content, String url, String imageURL,
        Integer shortURLFlag, Boolean imageOnly) {
      this(idx, title, content, url, imageURL, shortURLFlag, imageOnly, ByteString.EMPTY);
    }

    public SDKContent(Integer idx, String title, String content, String url, String imageURL,
        Integer shortURLFlag, Boolean imageOnly, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.idx = idx;
      this.title = title;
      this.content = content;
      this.url = url;
      this.imageURL = imageURL;
      this.shortURLFlag = shortURLFlag;
      this.imageOnly = imageOnly;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.idx = idx;
      builder.title = title;
      builder.content = content;
      builder.url = url;
      builder.imageURL = imageURL;
      builder.shortURLFlag = shortURLFlag;
      builder.imageOnly = imageOnly;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SDKContent)) return false;
      SDKContent o = (SDKContent) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(idx, o.idx)
          && Internal.equals(title, o.title)
          && Internal.equals(content, o.content)
          && Internal.equals(url, o.url)
          && Internal.equals(imageURL, o.imageURL)
          && Internal.equals(shortURLFlag, o.shortURLFlag)
          && Internal.equals(imageOnly, o.imageOnly);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Same scheme as the outer hash: start from the unknown-bytes hash, then fold each field
        // in tag order with multiplier 37, with null adding 0.
        result = unknownFields().hashCode();
        result = result * 37 + (idx != null ? idx.hashCode() : 0);
        result = result * 37 + (title != null ? title.hashCode() : 0);
        result = result * 37 + (content != null ? content.hashCode() : 0);
        result = result * 37 + (url != null ? url.hashCode() : 0);
        result = result * 37 + (imageURL != null ? imageURL.hashCode() : 0);
        result = result * 37 + (shortURLFlag != null ? shortURLFlag.hashCode() : 0);
        result = result * 37 + (imageOnly != null ? imageOnly.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (idx != null) builder.append(", idx=").append(idx);
      if (title != null) builder.append(", title=").append(title);
      if (content != null) builder.append(", content=").append(content);
      if (url != null) builder.append(", url=").append(url);
      if (imageURL != null) builder.append(", imageURL=").append(imageURL);
      if (shortURLFlag != null) builder.append(", shortURLFlag=").append(shortURLFlag);
      if (imageOnly != null) builder.append(", imageOnly=").append(imageOnly);
      // When all seven fields are null, the same clamping of replace yields "SDKContent{}".
      return builder.replace(0, 2, "SDKContent{").append('}').toString();
    }

    private static final class ProtoAdapter_SDKContent extends ProtoAdapter<SDKContent> {
      ProtoAdapter_SDKContent() {
        super(FieldEncoding.LENGTH_DELIMITED, SDKContent.class);
      }

      @Override
      public int encodedSize(SDKContent value) {
        // Worked case: idx 5 costs 1 key byte plus 1 varint byte, and imageOnly true costs 1 plus
        // 1, so a message with only these two is 4 bytes. An idx of -1 alone would cost 1 plus 10,
        // or 11 bytes.
        return (value.idx != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx) : 0)
            + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
            + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.content) : 0)
            + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.url) : 0)
            + (value.imageURL != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.imageURL) : 0)
            + (value.shortURLFlag != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.shortURLFlag) : 0)
            + (value.imageOnly != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.imageOnly) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, SDKContent value) throws IOException {
        if (value.idx != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
        if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
        if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content);
        if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url);
        if (value.imageURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.imageURL);
        if (value.shortURLFlag != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.shortURLFlag);
        if (value.imageOnly != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.imageOnly);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * No field is required, so any subset of tags decodes. A repeated tag keeps its last value,
       * and a tag outside 1 to 7 ends up in the unknown bytes.
       */
      @Override
      public SDKContent decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
            case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.content(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.url(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.imageURL(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.shortURLFlag(ProtoAdapter.INT32.decode(reader)); break;
            case 7: builder.imageOnly(ProtoAdapter.BOOL.decode(reader)); break;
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
      public SDKContent redact(SDKContent value) {
        // All seven fields are kept as they are; only the unknown bytes are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Public fields mirror the message's fields, and newBuilder copies into them directly without
     * going through the setters.
     */
    public static final class Builder extends Message.Builder<SDKContent, Builder> {
      public Integer idx;

      public String title;

      public String content;

      public String url;

      public String imageURL;

      public Integer shortURLFlag;

      public Boolean imageOnly;

      public Builder() {
      }

      public Builder idx(Integer idx) {
        this.idx = idx;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder imageURL(String imageURL) {
        this.imageURL = imageURL;
        return this;
      }

      public Builder shortURLFlag(Integer shortURLFlag) {
        this.shortURLFlag = shortURLFlag;
        return this;
      }

      public Builder imageOnly(Boolean imageOnly) {
        this.imageOnly = imageOnly;
        return this;
      }

      @Override
      public SDKContent build() {
        // Builds without validation, passing any null straight through as an absent field.
        return new SDKContent(idx, title, content, url, imageURL, shortURLFlag, imageOnly, super.buildUnknownFields());
      }
    }
  }

  /**
   * Nested message with the same tags 1 to 7 and value types as SDKContent, plus a string format
   * at tag 8.
   */
  public static final class ProtocolContent extends Message<ProtocolContent, ProtocolContent.Builder> {
    public static final ProtoAdapter<ProtocolContent> ADAPTER = new ProtoAdapter_ProtocolContent();

    public static final Integer DEFAULT_IDX = 0;

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_CONTENT = "";

    public static final String DEFAULT_URL = "";

    public static final String DEFAULT_IMAGEURL = "";

    public static final Integer DEFAULT_SHORTURLFLAG = 0;

    public static final Boolean DEFAULT_IMAGEONLY = false;

    /**
     * Like the other defaults here, DEFAULT_FORMAT is not used by build or decode.
     */
    public static final String DEFAULT_FORMAT = "";

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer idx;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String content;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String url;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String imageURL;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer shortURLFlag;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean imageOnly;

    /**
     * Only this type declares tag 8. When ProtocolContent bytes are decoded as SDKContent, format
     * lands in that message's unknown bytes and is written back on encode.
     */
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String format;

    public ProtocolContent(Integer idx, String title, String content, String url, String imageURL,
        Integer shortURLFlag, Boolean imageOnly, String format) {
      this(idx, title, content, url, imageURL, shortURLFlag, imageOnly, format, ByteString.EMPTY);
    }

    public ProtocolContent(Integer idx, String title, String content, String url, String imageURL,
        Integer shortURLFlag, Boolean imageOnly, String format, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.idx = idx;
      this.title = title;
      this.content = content;
      this.url = url;
      this.imageURL = imageURL;
      this.shortURLFlag = shortURLFlag;
      this.imageOnly = imageOnly;
      this.format = format;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.idx = idx;
      builder.title = title;
      builder.content = content;
      builder.url = url;
      builder.imageURL = imageURL;
      builder.shortURLFlag = shortURLFlag;
      builder.imageOnly = imageOnly;
      builder.format = format;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ProtocolContent)) return false;
      ProtocolContent o = (ProtocolContent) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(idx, o.idx)
          && Internal.equals(title, o.title)
          && Internal.equals(content, o.content)
          && Internal.equals(url, o.url)
          && Internal.equals(imageURL, o.imageURL)
          && Internal.equals(shortURLFlag, o.shortURLFlag)
          && Internal.equals(imageOnly, o.imageOnly)
          && Internal.equals(format, o.format);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (idx != null ? idx.hashCode() : 0);
        result = result * 37 + (title != null ? title.hashCode() : 0);
        result = result * 37 + (content != null ? content.hashCode() : 0);
        result = result * 37 + (url != null ? url.hashCode() : 0);
        result = result * 37 + (imageURL != null ? imageURL.hashCode() : 0);
        result = result * 37 + (shortURLFlag != null ? shortURLFlag.hashCode() : 0);
        result = result * 37 + (imageOnly != null ? imageOnly.hashCode() : 0);
        // format is folded in last, after imageOnly, the same position it takes in equals and
        // toString.
        result = result * 37 + (format != null ? format.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (idx != null) builder.append(", idx=").append(idx);
      if (title != null) builder.append(", title=").append(title);
      if (content != null) builder.append(", content=").append(content);
      if (url != null) builder.append(", url=").append(url);
      if (imageURL != null) builder.append(", imageURL=").append(imageURL);
      if (shortURLFlag != null) builder.append(", shortURLFlag=").append(shortURLFlag);
      if (imageOnly != null) builder.append(", imageOnly=").append(imageOnly);
      if (format != null) builder.append(", format=").append(format);
      return builder.replace(0, 2, "ProtocolContent{").append('}').toString();
    }

    private static final class ProtoAdapter_ProtocolContent extends ProtoAdapter<ProtocolContent> {
      ProtoAdapter_ProtocolContent() {
        super(FieldEncoding.LENGTH_DELIMITED, ProtocolContent.class);
      }

      @Override
      public int encodedSize(ProtocolContent value) {
        // Same sizing as SDKContent plus tag 8. For example, a format of "xy" alone adds 1 key
        // byte, 1 length byte and 2 text bytes, or 4 bytes.
        return (value.idx != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx) : 0)
            + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
            + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.content) : 0)
            + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.url) : 0)
            + (value.imageURL != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.imageURL) : 0)
            + (value.shortURLFlag != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.shortURLFlag) : 0)
            + (value.imageOnly != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.imageOnly) : 0)
            + (value.format != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.format) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ProtocolContent value) throws IOException {
        if (value.idx != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
        if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
        if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content);
        if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url);
        if (value.imageURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.imageURL);
        if (value.shortURLFlag != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.shortURLFlag);
        if (value.imageOnly != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.imageOnly);
        // Tag 8 is written after tag 7 and before the unknown bytes, keeping fields in ascending
        // tag order.
        if (value.format != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.format);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Tags 1 to 8 are recognized here. Any other tag is consumed with its raw adapter and kept
       * as unknown bytes, so the loop stays in step with the input.
       */
      @Override
      public ProtocolContent decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
            case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.content(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.url(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.imageURL(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.shortURLFlag(ProtoAdapter.INT32.decode(reader)); break;
            case 7: builder.imageOnly(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.format(ProtoAdapter.STRING.decode(reader)); break;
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
      public ProtocolContent redact(ProtocolContent value) {
        // Keeps all eight declared fields and discards only the unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable holder with the same eight public fields; the chaining setters return this.
     */
    public static final class Builder extends Message.Builder<ProtocolContent, Builder> {
      public Integer idx;

      public String title;

      public String content;

      public String url;

      public String imageURL;

      public Integer shortURLFlag;

      public Boolean imageOnly;

      public String format;

      public Builder() {
      }

      public Builder idx(Integer idx) {
        this.idx = idx;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder imageURL(String imageURL) {
        this.imageURL = imageURL;
        return this;
      }

      public Builder shortURLFlag(Integer shortURLFlag) {
        this.shortURLFlag = shortURLFlag;
        return this;
      }

      public Builder imageOnly(Boolean imageOnly) {
        this.imageOnly = imageOnly;
        return this;
      }

      public Builder format(String format) {
        this.format = format;
        return this;
      }

      @Override
      public ProtocolContent build() {
        // No checks are made here; every field, format included, may be null.
        return new ProtocolContent(idx, title, content, url, imageURL, shortURLFlag, imageOnly, format, super.buildUnknownFields());
      }
    }
  }

  /**
   * Holder for the three nested payloads that decode, newBuilder and redact fill before calling
   * build.
   */
  public static final class Builder extends Message.Builder<PBShareContent, Builder> {
    public BrowserContent browserContent;

    public SDKContent sdkContent;

    public ProtocolContent protocolContent;

    public Builder() {
    }

    public Builder browserContent(BrowserContent browserContent) {
      this.browserContent = browserContent;
      return this;
    }

    public Builder sdkContent(SDKContent sdkContent) {
      this.sdkContent = sdkContent;
      return this;
    }

    public Builder protocolContent(ProtocolContent protocolContent) {
      this.protocolContent = protocolContent;
      return this;
    }

    @Override
    public PBShareContent build() {
      // Passes the payloads and collected unknown bytes to the constructor without requiring any
      // payload, so a message with none of them is valid.
      return new PBShareContent(browserContent, sdkContent, protocolContent, super.buildUnknownFields());
    }
  }
}
