/*
 * Holds an immutable message of four strings: a required download URL and an optional identifier,
 * share prefix and download tips. Wire converts it to and from protobuf bytes. Instances come from
 * the public constructors or from Builder, whose build() rejects a missing download URL. The
 * nested adapter's decode fills a Builder tag by tag and ends with that same build(), so decoded
 * messages keep the same rule. Tags other than 1 to 4 are kept as raw unknown bytes, carried
 * through newBuilder, equals and hashCode, and written back out after the known fields by encode.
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

public final class BrowserConfig extends Message<BrowserConfig, BrowserConfig.Builder> {
  /**
   * One shared adapter instance. Each constructor hands it to Message so the base class can
   * serialize the instance, and PBShareConfig uses it to read and write this message under tag 1.
   */
  public static final ProtoAdapter<BrowserConfig> ADAPTER = new ProtoAdapter_BrowserConfig();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DOWNLOADURL = "";

  public static final String DEFAULT_IDENTIFIER = "";

  public static final String DEFAULT_SHAREPREFIX = "";

  public static final String DEFAULT_DOWNLOADTIPS = "";

  /**
   * 下载URL
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String downloadURL;

  /**
   * 唯一识别码
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String identifier;

  /**
   * 分享前缀
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sharePrefix;

  /**
   * 下载提示：如 No email,please extract code manually
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String downloadTips;

  public BrowserConfig(String downloadURL, String identifier, String sharePrefix,
      String downloadTips) {
    // Delegates with empty unknown fields, so a message made here encodes only its four known
    // fields.
    this(downloadURL, identifier, sharePrefix, downloadTips, ByteString.EMPTY);
  }

  public BrowserConfig(String downloadURL, String identifier, String sharePrefix,
      String downloadTips, ByteString unknownFields) {
    // The base class keeps the adapter and unknown bytes for unknownFields() and serialization. No
    // null check is made here; only Builder.build() guards downloadURL.
    super(ADAPTER, unknownFields);
    this.downloadURL = downloadURL;
    this.identifier = identifier;
    this.sharePrefix = sharePrefix;
    this.downloadTips = downloadTips;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.downloadURL = downloadURL;
    builder.identifier = identifier;
    builder.sharePrefix = sharePrefix;
    builder.downloadTips = downloadTips;
    // Copying the unknown bytes means a message rebuilt from this builder still writes back fields
    // this class does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BrowserConfig)) return false;
    BrowserConfig o = (BrowserConfig) other;
    // Unknown bytes take part in equality, so equal known fields with different unrecognized data
    // compare unequal. downloadURL is dereferenced directly, which needs it non-null as build()
    // ensures; the optional fields use Internal.equals, where two nulls match.
    return unknownFields().equals(o.unknownFields())
        && downloadURL.equals(o.downloadURL)
        && Internal.equals(identifier, o.identifier)
        && Internal.equals(sharePrefix, o.sharePrefix)
        && Internal.equals(downloadTips, o.downloadTips);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that really is 0 is recomputed on every call. With only the URL set, the steps give (u*37 +
    // d)*37*37*37, where u and d are the unknown-bytes and URL hashes and each null adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + downloadURL.hashCode();
      result = result * 37 + (identifier != null ? identifier.hashCode() : 0);
      result = result * 37 + (sharePrefix != null ? sharePrefix.hashCode() : 0);
      result = result * 37 + (downloadTips != null ? downloadTips.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part is appended after a comma and space, and the final replace swaps the first two
    // characters for the class name. So a URL of x alone gives BrowserConfig{downloadURL=x}. Null
    // optional fields are left out.
    builder.append(", downloadURL=").append(downloadURL);
    if (identifier != null) builder.append(", identifier=").append(identifier);
    if (sharePrefix != null) builder.append(", sharePrefix=").append(sharePrefix);
    if (downloadTips != null) builder.append(", downloadTips=").append(downloadTips);
    return builder.replace(0, 2, "BrowserConfig{").append('}').toString();
  }

  /**
   * Mutable collector used by callers and by decode. Setters return this for chaining, and the
   * public fields can also be set directly.
   */
  public static final class Builder extends Message.Builder<BrowserConfig, Builder> {
    /**
     * 下载URL
     */
    public String downloadURL;

    /**
     * 唯一识别码
     */
    public String identifier;

    /**
     * 分享前缀
     */
    public String sharePrefix;

    /**
     * 下载提示：如 No email,please extract code manually
     */
    public String downloadTips;

    public Builder() {
    }

    /**
     * 下载URL
     */
    public Builder downloadURL(String downloadURL) {
      this.downloadURL = downloadURL;
      return this;
    }

    /**
     * 唯一识别码
     */
    public Builder identifier(String identifier) {
      this.identifier = identifier;
      return this;
    }

    /**
     * 分享前缀
     */
    public Builder sharePrefix(String sharePrefix) {
      this.sharePrefix = sharePrefix;
      return this;
    }

    /**
     * 下载提示：如 No email,please extract code manually
     */
    public Builder downloadTips(String downloadTips) {
      this.downloadTips = downloadTips;
      return this;
    }

    @Override
    public BrowserConfig build() {
      // Tag 1 is declared REQUIRED, so a null URL throws here and no message is made. This covers
      // a URL that was never set and one absent from decoded bytes.
      if (downloadURL == null) {
        throw Internal.missingRequiredFields(downloadURL, "downloadURL");
      }
      return new BrowserConfig(downloadURL, identifier, sharePrefix, downloadTips, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BrowserConfig extends ProtoAdapter<BrowserConfig> {
    ProtoAdapter_BrowserConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, BrowserConfig.class);
    }

    @Override
    public int encodedSize(BrowserConfig value) {
      // Must match encode byte for byte, because an enclosing message such as PBShareConfig uses
      // this size for the length prefix of the embedded bytes. Null optional fields add nothing;
      // unknown bytes count at their stored size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.downloadURL)
          + (value.identifier != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.identifier) : 0)
          + (value.sharePrefix != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sharePrefix) : 0)
          + (value.downloadTips != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.downloadTips) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BrowserConfig value) throws IOException {
      // Known fields are written in tag order, then the preserved unknown bytes are appended
      // unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.downloadURL);
      if (value.identifier != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.identifier);
      }
      if (value.sharePrefix != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sharePrefix);
      }
      if (value.downloadTips != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.downloadTips);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BrowserConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage mark where this message's bytes stop; nextTag returns -1 at
      // that boundary.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag just calls the setter again, so the last occurrence wins.
          case 1: builder.downloadURL(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.identifier(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.sharePrefix(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.downloadTips(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and stored, so it
            // survives a decode and encode round trip.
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
    public BrowserConfig redact(BrowserConfig value) {
      // Only unknown bytes are dropped; all four strings stay, and build() still requires
      // downloadURL.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
