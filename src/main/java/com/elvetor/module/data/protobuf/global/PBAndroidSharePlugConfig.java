/*
 * Immutable protobuf message with four required scalar fields (an integer share type under tag 1
 * and three strings under tags 2 to 4) plus a repeated list of PBAndroidShareKeyPlatform messages
 * under tag 5. ADAPTER.decode fills a fresh Builder, appending each tag-5 element to the builder's
 * list, and then build() checks the four required fields. Encoding hands each list element to
 * PBAndroidShareKeyPlatform.ADAPTER, so nested messages are written as length-prefixed blocks,
 * each with its own tag 5. The builder starts with an empty mutable list, and the constructor
 * stores the list through Internal.immutableCopyOf.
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
import java.util.List;

import okio.ByteString;

public final class PBAndroidSharePlugConfig extends Message<PBAndroidSharePlugConfig, PBAndroidSharePlugConfig.Builder> {
    public static final ProtoAdapter<PBAndroidSharePlugConfig> ADAPTER = new ADAPTER_PBAndroidSharePlugConfig();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SHARETYPE = 0;

    public static final String DEFAULT_SHAREPACKAGENAMEOLD = "";

    public static final String DEFAULT_SHAREPACKAGENAMENEW = "";

    public static final String DEFAULT_SHAREPACKAGEURL = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer shareType;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String sharePackageNameOld;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String sharePackageNameNew;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String sharePackageUrl;

    /**
     * Repeated field: an empty list means no tag-5 entries, and each element is a full nested
     * message.
     */
    @WireField(
            tag = 5,
            adapter = "com.elvetor.module.data.protobuf.global.PBAndroidShareKeyPlatform#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PBAndroidShareKeyPlatform> keyPlatforms;

    public PBAndroidSharePlugConfig(Integer shareType, String sharePackageNameOld, String sharePackageNameNew, String sharePackageUrl, List<PBAndroidShareKeyPlatform> keyPlatforms) {
        this(shareType, sharePackageNameOld, sharePackageNameNew, sharePackageUrl, keyPlatforms, ByteString.EMPTY);
    }

    /**
     * Only keyPlatforms is processed here; the scalar fields are stored as given, without the null
     * checks that Builder.build() performs.
     */
    public PBAndroidSharePlugConfig(Integer shareType, String sharePackageNameOld, String sharePackageNameNew, String sharePackageUrl, List<PBAndroidShareKeyPlatform> keyPlatforms, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.shareType = shareType;
        this.sharePackageNameOld = sharePackageNameOld;
        this.sharePackageNameNew = sharePackageNameNew;
        this.sharePackageUrl = sharePackageUrl;
        // Internal.immutableCopyOf gives the message its own unmodifiable list, so later changes
        // to the list passed in do not reach this instance.
        this.keyPlatforms = Internal.immutableCopyOf("keyPlatforms", keyPlatforms);
    }

    @Override
    public PBAndroidSharePlugConfig.Builder newBuilder() {
        PBAndroidSharePlugConfig.Builder builder = new PBAndroidSharePlugConfig.Builder();
        builder.shareType = shareType;
        builder.sharePackageNameOld = sharePackageNameOld;
        builder.sharePackageNameNew = sharePackageNameNew;
        builder.sharePackageUrl = sharePackageUrl;
        // copyOf hands the builder a mutable copy, so adding to builder.keyPlatforms leaves this
        // message's list untouched.
        builder.keyPlatforms = Internal.copyOf("keyPlatforms", keyPlatforms);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBAndroidSharePlugConfig)) return false;
        PBAndroidSharePlugConfig o = (PBAndroidSharePlugConfig) other;
        // Direct equals calls on the required fields assume they are non-null, as build() ensures.
        // List equality is checked element by element, so order matters.
        return unknownFields().equals(o.unknownFields())
                && shareType.equals(o.shareType)
                && sharePackageNameOld.equals(o.sharePackageNameOld)
                && sharePackageNameNew.equals(o.sharePackageNameNew)
                && sharePackageUrl.equals(o.sharePackageUrl)
                && keyPlatforms.equals(o.keyPlatforms);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed; the list's hash
        // combines each element's own hashCode.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + shareType.hashCode();
            result = result * 37 + sharePackageNameOld.hashCode();
            result = result * 37 + sharePackageNameNew.hashCode();
            result = result * 37 + sharePackageUrl.hashCode();
            result = result * 37 + keyPlatforms.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", shareType=").append(shareType);
        builder.append(", sharePackageNameOld=").append(sharePackageNameOld);
        builder.append(", sharePackageNameNew=").append(sharePackageNameNew);
        builder.append(", sharePackageUrl=").append(sharePackageUrl);
        // The list is printed only when it has elements, while the four required fields always
        // appear.
        if (!keyPlatforms.isEmpty()) builder.append(", keyPlatforms=").append(keyPlatforms);
        return builder.replace(0, 2, "PBAndroidSharePlugConfig{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBAndroidSharePlugConfig, Builder> {
        public Integer shareType;

        public String sharePackageNameOld;

        public String sharePackageNameNew;

        public String sharePackageUrl;

        public List<PBAndroidShareKeyPlatform> keyPlatforms;

        public Builder() {
            // Starts with an empty mutable list so decode can call keyPlatforms.add directly
            // without a null check.
            keyPlatforms = Internal.newMutableList();
        }

        public Builder shareType(Integer shareType) {
            this.shareType = shareType;
            return this;
        }

        public Builder sharePackageNameOld(String sharePackageNameOld) {
            this.sharePackageNameOld = sharePackageNameOld;
            return this;
        }

        public Builder sharePackageNameNew(String sharePackageNameNew) {
            this.sharePackageNameNew = sharePackageNameNew;
            return this;
        }

        public Builder sharePackageUrl(String sharePackageUrl) {
            this.sharePackageUrl = sharePackageUrl;
            return this;
        }

        public Builder keyPlatforms(List<PBAndroidShareKeyPlatform> keyPlatforms) {
            // Rejects null elements up front. The list itself is stored as passed, not copied,
            // until build() runs the constructor.
            Internal.checkElementsNotNull(keyPlatforms);
            this.keyPlatforms = keyPlatforms;
            return this;
        }

        @Override
        public PBAndroidSharePlugConfig build() {
            // The list is not checked here, since an empty list is valid for a repeated field.
            // Example: a builder with shareType and the three strings set but no key platforms
            // builds fine, while one missing sharePackageUrl throws and names that field.
            if (shareType == null
                    || sharePackageNameOld == null
                    || sharePackageNameNew == null
                    || sharePackageUrl == null) {
                throw Internal.missingRequiredFields(shareType, "shareType",
                        sharePackageNameOld, "sharePackageNameOld",
                        sharePackageNameNew, "sharePackageNameNew",
                        sharePackageUrl, "sharePackageUrl");
            }
            return new PBAndroidSharePlugConfig(shareType, sharePackageNameOld, sharePackageNameNew, sharePackageUrl, keyPlatforms, super.buildUnknownFields());
        }
    }

    private static final class ADAPTER_PBAndroidSharePlugConfig extends ProtoAdapter<PBAndroidSharePlugConfig> {
        ADAPTER_PBAndroidSharePlugConfig() {
            super(FieldEncoding.LENGTH_DELIMITED, PBAndroidSharePlugConfig.class);
        }

        @Override
        public int encodedSize(PBAndroidSharePlugConfig value) {
            // Must match what encode writes. The repeated adapter sums each element's size
            // together with its own tag-5 key and length prefix. An element with packageName "ab"
            // and shareKey "c" is 7 inner bytes plus 1 key byte and 1 length byte, 9 in all.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.shareType)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.sharePackageNameOld)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.sharePackageNameNew)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.sharePackageUrl)
                    + PBAndroidShareKeyPlatform.ADAPTER.asRepeated().encodedSizeWithTag(5, value.keyPlatforms)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBAndroidSharePlugConfig value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.shareType);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sharePackageNameOld);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sharePackageNameNew);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sharePackageUrl);
            // Each element is written as its own tag-5 entry, in list order; an empty list writes
            // nothing.
            PBAndroidShareKeyPlatform.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.keyPlatforms);
            // Unknown bytes go last, after all known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBAndroidSharePlugConfig decode(ProtoReader reader) throws IOException {
            PBAndroidSharePlugConfig.Builder builder = new PBAndroidSharePlugConfig.Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        builder.shareType(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 2: {
                        builder.sharePackageNameOld(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 3: {
                        builder.sharePackageNameNew(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 4: {
                        builder.sharePackageUrl(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 5: {
                        // Each tag-5 entry decodes one nested message, which enforces its own two
                        // required fields, and appends it, so list order follows the order in the
                        // input.
                        builder.keyPlatforms.add(PBAndroidShareKeyPlatform.ADAPTER.decode(reader));
                        break;
                    }
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws if any of tags 1 to 4 never appeared in the input.
            return builder.build();
        }

        @Override
        public PBAndroidSharePlugConfig redact(PBAndroidSharePlugConfig value) {
            PBAndroidSharePlugConfig.Builder builder = value.newBuilder();
            // Replaces each list element with its redacted form, which strips the nested messages'
            // unknown fields as well.
            Internal.redactElements(builder.keyPlatforms, PBAndroidShareKeyPlatform.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
