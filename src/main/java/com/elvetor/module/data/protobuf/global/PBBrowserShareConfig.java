/*
 * Holds an immutable protobuf message for the Wire runtime, with seven required fields (one string
 * and six int32 values) and four optional strings. Values are collected in the mutable Builder,
 * whose build() rejects any missing required field and packs the fields plus any unrecognized
 * bytes into the message. The nested adapter writes a message as bytes in tag order 1 to 11 and
 * reads bytes back through the Builder, so the same required-field check applies to decoded input.
 * newBuilder copies a message back into a Builder for edits, and equals and hashCode cover all
 * eleven fields plus the unknown-field bytes.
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

public final class PBBrowserShareConfig extends Message<PBBrowserShareConfig, PBBrowserShareConfig.Builder> {
    /**
     * A single shared adapter; every instance passes it to the Message superclass in its
     * constructor, so encoding any message goes through the nested adapter below.
     */
    public static final ProtoAdapter<PBBrowserShareConfig> ADAPTER = new ProtoAdapter_PBBrowserShareConfig();
    public static final String DEFAULT_BROWSERDOWNLOADTIPS = "";
    public static final String DEFAULT_BROWSERDOWNLOADURL = "";
    public static final String DEFAULT_BROWSERIDENTIFIER = "";
    public static final String DEFAULT_BROWSERSHAREDURL = "";
    public static final String DEFAULT_BROWSERSHAREPREFIX = "";
    public static final Integer DEFAULT_HIDEBROWSER = Integer.valueOf(0);
    public static final Integer DEFAULT_QQFRIENDSHAREDTYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_QZONESHAREDTYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_WECHATFRIENDSHAREDTYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_WECHATTIMELINESHAREDTYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_WEIBOSHAREDTYPE = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * Tags 1 through 7 are required and 8 through 11 are optional. The fields are declared in a
     * different order from their tags, but the adapter always reads and writes by tag, so the tag
     * numbers, not the order here, define the wire format.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String browserDownloadURL;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 11)
    public final String browserDownloadTips;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public final String browserIdentifier;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    public final String browserSharedURL;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 10)
    public final String browserSharePrefix;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 7)
    public final Integer hideBrowser;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 4)
    public final Integer qqFriendSharedType;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 5)
    public final Integer qzoneSharedType;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 2)
    public final Integer wechatFriendSharedType;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 3)
    public final Integer wechatTimelineSharedType;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 6)
    public final Integer weiboSharedType;

    /**
     * A mutable collector with public fields. Each setter stores whatever it gets, null included,
     * and returns this for chaining; nothing is checked until build().
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PBBrowserShareConfig, Builder> {
        public String browserDownloadTips;
        public String browserDownloadURL;
        public String browserIdentifier;
        public String browserSharePrefix;
        public String browserSharedURL;
        public Integer hideBrowser;
        public Integer qqFriendSharedType;
        public Integer qzoneSharedType;
        public Integer wechatFriendSharedType;
        public Integer wechatTimelineSharedType;
        public Integer weiboSharedType;

        public Builder browserDownloadURL(String browserDownloadURL) {
            this.browserDownloadURL = browserDownloadURL;
            return this;
        }

        public Builder wechatFriendSharedType(Integer wechatFriendSharedType) {
            this.wechatFriendSharedType = wechatFriendSharedType;
            return this;
        }

        public Builder wechatTimelineSharedType(Integer wechatTimelineSharedType) {
            this.wechatTimelineSharedType = wechatTimelineSharedType;
            return this;
        }

        public Builder qqFriendSharedType(Integer qqFriendSharedType) {
            this.qqFriendSharedType = qqFriendSharedType;
            return this;
        }

        public Builder qzoneSharedType(Integer qzoneSharedType) {
            this.qzoneSharedType = qzoneSharedType;
            return this;
        }

        public Builder weiboSharedType(Integer weiboSharedType) {
            this.weiboSharedType = weiboSharedType;
            return this;
        }

        public Builder hideBrowser(Integer hideBrowser) {
            this.hideBrowser = hideBrowser;
            return this;
        }

        public Builder browserSharedURL(String browserSharedURL) {
            this.browserSharedURL = browserSharedURL;
            return this;
        }

        public Builder browserIdentifier(String browserIdentifier) {
            this.browserIdentifier = browserIdentifier;
            return this;
        }

        public Builder browserSharePrefix(String browserSharePrefix) {
            this.browserSharePrefix = browserSharePrefix;
            return this;
        }

        public Builder browserDownloadTips(String browserDownloadTips) {
            this.browserDownloadTips = browserDownloadTips;
            return this;
        }

        /**
         * Fails if any of the seven required fields is still null; for example, a Builder with
         * every field set except hideBrowser throws instead of returning a message.
         * Internal.missingRequiredFields names the null fields in its exception, and the four
         * optional strings may stay null. The argument order must match the 12-argument
         * constructor: required fields by tag first, then optional fields, then the unknown-field
         * bytes last.
         */
        public PBBrowserShareConfig build() {
            if (this.browserDownloadURL == null || this.wechatFriendSharedType == null || this.wechatTimelineSharedType == null || this.qqFriendSharedType == null || this.qzoneSharedType == null || this.weiboSharedType == null || this.hideBrowser == null) {
                throw Internal.missingRequiredFields(this.browserDownloadURL, "browserDownloadURL", this.wechatFriendSharedType, "wechatFriendSharedType", this.wechatTimelineSharedType, "wechatTimelineSharedType", this.qqFriendSharedType, "qqFriendSharedType", this.qzoneSharedType, "qzoneSharedType", this.weiboSharedType, "weiboSharedType", this.hideBrowser, "hideBrowser");
            }
            return new PBBrowserShareConfig(this.browserDownloadURL, this.wechatFriendSharedType, this.wechatTimelineSharedType, this.qqFriendSharedType, this.qzoneSharedType, this.weiboSharedType, this.hideBrowser, this.browserSharedURL, this.browserIdentifier, this.browserSharePrefix, this.browserDownloadTips, buildUnknownFields());
        }
    }

    /**
     * Converts between the message and protobuf bytes. The message as a whole is declared
     * LENGTH_DELIMITED, so when it is nested in another message it is written with a length
     * prefix.
     */
    private static final class ProtoAdapter_PBBrowserShareConfig extends ProtoAdapter<PBBrowserShareConfig> {
        ProtoAdapter_PBBrowserShareConfig() {
            super(FieldEncoding.LENGTH_DELIMITED, PBBrowserShareConfig.class);
        }

        /**
         * Must add up exactly what encode() writes, in the same cases: the seven required fields
         * always, each optional string only when it is non-null, plus the raw length of the
         * preserved unknown-field bytes. A field added to one of the two methods and not the other
         * makes the computed size disagree with the bytes written.
         */
        public int encodedSize(PBBrowserShareConfig config) {
            int encodedSizeWithTag = ((((((((((ProtoAdapter.STRING.encodedSizeWithTag(1, config.browserDownloadURL) + ProtoAdapter.INT32.encodedSizeWithTag(2, config.wechatFriendSharedType)) + ProtoAdapter.INT32.encodedSizeWithTag(3, config.wechatTimelineSharedType)) + ProtoAdapter.INT32.encodedSizeWithTag(4, config.qqFriendSharedType)) + ProtoAdapter.INT32.encodedSizeWithTag(5, config.qzoneSharedType)) + ProtoAdapter.INT32.encodedSizeWithTag(6, config.weiboSharedType)) + ProtoAdapter.INT32.encodedSizeWithTag(7, config.hideBrowser)) + (config.browserSharedURL != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, config.browserSharedURL) : 0)) + (config.browserIdentifier != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, config.browserIdentifier) : 0)) + (config.browserSharePrefix != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, config.browserSharePrefix) : 0)) + (config.browserDownloadTips != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, config.browserDownloadTips) : 0)) + config.unknownFields().size();
            return encodedSizeWithTag;
        }

        /**
         * Writes fields in ascending tag order and the retained unknown-field bytes last, so a
         * message decoded with extra tags re-encodes with those tags intact. A null optional
         * string is left out, and decoding then yields null for it again.
         */
        public void encode(ProtoWriter protoWriter, PBBrowserShareConfig config) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, config.browserDownloadURL);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, config.wechatFriendSharedType);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, config.wechatTimelineSharedType);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, config.qqFriendSharedType);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 5, config.qzoneSharedType);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 6, config.weiboSharedType);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 7, config.hideBrowser);
            if (config.browserSharedURL != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, config.browserSharedURL);
            }
            if (config.browserIdentifier != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, config.browserIdentifier);
            }
            if (config.browserSharePrefix != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, config.browserSharePrefix);
            }
            if (config.browserDownloadTips != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, config.browserDownloadTips);
            }
            protoWriter.writeBytes(config.unknownFields());
        }

        /**
         * Reads tag by tag into a fresh Builder until nextTag returns -1, which marks the end of
         * this message. endMessage receives the token from beginMessage so the reader can close
         * this message's scope. A tag seen twice overwrites the earlier value, since each setter
         * just assigns, and input lacking a required tag reaches build() and throws there.
         */
        public PBBrowserShareConfig decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                }
                switch (nextTag) {
                    case 1:
                        builder.browserDownloadURL(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 2:
                        builder.wechatFriendSharedType(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    case 3:
                        builder.wechatTimelineSharedType(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    case 4:
                        builder.qqFriendSharedType(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    case 5:
                        builder.qzoneSharedType(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    case 6:
                        builder.weiboSharedType(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    case 7:
                        builder.hideBrowser(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    case 8:
                        builder.browserSharedURL(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 9:
                        builder.browserIdentifier(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 10:
                        builder.browserSharePrefix(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 11:
                        builder.browserDownloadTips(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    // Unrecognized tags are read with the raw adapter for their wire encoding and
                    // kept in the Builder, so a later encode writes them out again.
                    default:
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
        }

        /**
         * Copies the message and drops its unknown fields. No field here is marked redacted, so
         * all eleven known values are kept, and build() runs the required-field check again.
         */
        public PBBrowserShareConfig redact(PBBrowserShareConfig config) {
            Builder newBuilder = config.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Convenience form with no unknown fields, the same as passing ByteString.EMPTY.
     */
    public PBBrowserShareConfig(String browserDownloadURL, Integer wechatFriendSharedType, Integer wechatTimelineSharedType, Integer qqFriendSharedType, Integer qzoneSharedType, Integer weiboSharedType, Integer hideBrowser, String browserSharedURL, String browserIdentifier, String browserSharePrefix, String browserDownloadTips) {
        this(browserDownloadURL, wechatFriendSharedType, wechatTimelineSharedType, qqFriendSharedType, qzoneSharedType, weiboSharedType, hideBrowser, browserSharedURL, browserIdentifier, browserSharePrefix, browserDownloadTips, ByteString.EMPTY);
    }

    /**
     * Stores the values exactly as given, with no null checks; the required-field rule is enforced
     * only by Builder.build().
     */
    public PBBrowserShareConfig(String browserDownloadURL, Integer wechatFriendSharedType, Integer wechatTimelineSharedType, Integer qqFriendSharedType, Integer qzoneSharedType, Integer weiboSharedType, Integer hideBrowser, String browserSharedURL, String browserIdentifier, String browserSharePrefix, String browserDownloadTips, ByteString byteString) {
        super(ADAPTER, byteString);
        this.browserDownloadURL = browserDownloadURL;
        this.wechatFriendSharedType = wechatFriendSharedType;
        this.wechatTimelineSharedType = wechatTimelineSharedType;
        this.qqFriendSharedType = qqFriendSharedType;
        this.qzoneSharedType = qzoneSharedType;
        this.weiboSharedType = weiboSharedType;
        this.hideBrowser = hideBrowser;
        this.browserSharedURL = browserSharedURL;
        this.browserIdentifier = browserIdentifier;
        this.browserSharePrefix = browserSharePrefix;
        this.browserDownloadTips = browserDownloadTips;
    }

    /**
     * Copies every field and the unknown-field bytes into a new Builder, so an edit-and-rebuild
     * keeps tags this schema does not know. The message itself stays unchanged.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.browserDownloadURL = this.browserDownloadURL;
        builder.wechatFriendSharedType = this.wechatFriendSharedType;
        builder.wechatTimelineSharedType = this.wechatTimelineSharedType;
        builder.qqFriendSharedType = this.qqFriendSharedType;
        builder.qzoneSharedType = this.qzoneSharedType;
        builder.weiboSharedType = this.weiboSharedType;
        builder.hideBrowser = this.hideBrowser;
        builder.browserSharedURL = this.browserSharedURL;
        builder.browserIdentifier = this.browserIdentifier;
        builder.browserSharePrefix = this.browserSharePrefix;
        builder.browserDownloadTips = this.browserDownloadTips;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBBrowserShareConfig)) {
            return false;
        }
        PBBrowserShareConfig config = (PBBrowserShareConfig) obj;
        // Required fields are compared with their own equals, since build() refuses null in them.
        // The optional strings go through Internal.equals, which treats two nulls as equal.
        // Unknown fields count as well, so two messages with the same known values but different
        // extra bytes are unequal.
        if (unknownFields().equals(config.unknownFields()) && this.browserDownloadURL.equals(config.browserDownloadURL) && this.wechatFriendSharedType.equals(config.wechatFriendSharedType) && this.wechatTimelineSharedType.equals(config.wechatTimelineSharedType) && this.qqFriendSharedType.equals(config.qqFriendSharedType) && this.qzoneSharedType.equals(config.qzoneSharedType) && this.weiboSharedType.equals(config.weiboSharedType) && this.hideBrowser.equals(config.hideBrowser) && Internal.equals(this.browserSharedURL, config.browserSharedURL) && Internal.equals(this.browserIdentifier, config.browserIdentifier) && Internal.equals(this.browserSharePrefix, config.browserSharePrefix) && Internal.equals(this.browserDownloadTips, config.browserDownloadTips)) {
            return true;
        }
        return false;
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose real hash is 0 is recomputed on every call. The value folds in the unknown
     * fields and then each field in tag order, using the factor 37; a null optional string adds 0.
     * For example, with all four optional strings null, the second step simply multiplies the
     * first result by 37 four times.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (((((((((((((unknownFields().hashCode() * 37) + this.browserDownloadURL.hashCode()) * 37) + this.wechatFriendSharedType.hashCode()) * 37) + this.wechatTimelineSharedType.hashCode()) * 37) + this.qqFriendSharedType.hashCode()) * 37) + this.qzoneSharedType.hashCode()) * 37) + this.weiboSharedType.hashCode()) * 37) + this.hideBrowser.hashCode();
        hashCode = (((((((hashCode * 37) + (this.browserSharedURL != null ? this.browserSharedURL.hashCode() : 0)) * 37) + (this.browserIdentifier != null ? this.browserIdentifier.hashCode() : 0)) * 37) + (this.browserSharePrefix != null ? this.browserSharePrefix.hashCode() : 0)) * 37) + (this.browserDownloadTips != null ? this.browserDownloadTips.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", browserDownloadURL=");
        stringBuilder.append(this.browserDownloadURL);
        stringBuilder.append(", wechatFriendSharedType=");
        stringBuilder.append(this.wechatFriendSharedType);
        stringBuilder.append(", wechatTimelineSharedType=");
        stringBuilder.append(this.wechatTimelineSharedType);
        stringBuilder.append(", qqFriendSharedType=");
        stringBuilder.append(this.qqFriendSharedType);
        stringBuilder.append(", qzoneSharedType=");
        stringBuilder.append(this.qzoneSharedType);
        stringBuilder.append(", weiboSharedType=");
        stringBuilder.append(this.weiboSharedType);
        stringBuilder.append(", hideBrowser=");
        stringBuilder.append(this.hideBrowser);
        if (this.browserSharedURL != null) {
            stringBuilder.append(", browserSharedURL=");
            stringBuilder.append(this.browserSharedURL);
        }
        if (this.browserIdentifier != null) {
            stringBuilder.append(", browserIdentifier=");
            stringBuilder.append(this.browserIdentifier);
        }
        if (this.browserSharePrefix != null) {
            stringBuilder.append(", browserSharePrefix=");
            stringBuilder.append(this.browserSharePrefix);
        }
        if (this.browserDownloadTips != null) {
            stringBuilder.append(", browserDownloadTips=");
            stringBuilder.append(this.browserDownloadTips);
        }
        // Each field was appended with a leading ", " separator, and the first two characters are
        // now swapped for the class prefix. For example, ", browserDownloadURL=u, ..." becomes
        // "PBBrowserShareConfig{browserDownloadURL=u, ...}". The required fields are always
        // appended first, so the separator being replaced is always present; null optional strings
        // are left out.
        StringBuilder replace = stringBuilder.replace(0, 2, "PBBrowserShareConfig{");
        replace.append('}');
        return replace.toString();
    }
}
