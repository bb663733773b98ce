/*
 * Holds a banner with an optional image URL string, an optional PBBannerType enum and an optional
 * value string under tags 1 to 3, and moves it to and from protobuf bytes through ADAPTER.
 * Decoding sets each field through the Builder. An enum number that PBBannerType does not define
 * is kept as a raw unknown varint under tag 2 instead of failing, so it is written back out on
 * re-encoding. Encoding writes only non-null fields, then the unknown bytes. Every field may be
 * null, and build() checks nothing.
 */
package com.elvetor.module.data.protobuf.global;

import com.elvetor.module.data.protobuf.route.PBBannerType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * A home banner: its image and where a tap leads.
 */
public final class PBBanner extends Message<PBBanner, PBBanner.Builder> {
    /**
     * Single codec instance, created with the class and given to the Message base class by the
     * constructors.
     */
    public static final ProtoAdapter<PBBanner> ADAPTER = new ProtoAdapter_PBBanner();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_IMAGEURL = "";

    /**
     * Not applied by decode(): a banner read without a tag-2 record has a null type, not this
     * constant.
     */
    public static final PBBannerType DEFAULT_TYPE = PBBannerType.none;

    public static final String DEFAULT_VALUE = "";

    /**
     * Null means absent; encode(), encodedSize() and toString() all skip a null field.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String imageURL;

    @WireField(
            tag = 2,
            adapter = "com.elvetor.module.data.protobuf.route.PBBannerType#ADAPTER"
    )
    public final PBBannerType type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String value;

    public PBBanner(String imageURL, PBBannerType type, String value) {
        // Builds a banner with no unknown fields.
        this(imageURL, type, value, ByteString.EMPTY);
    }

    public PBBanner(String imageURL, PBBannerType type, String value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.imageURL = imageURL;
        this.type = type;
        this.value = value;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.imageURL = imageURL;
        builder.type = type;
        builder.value = value;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBBanner)) return false;
        PBBanner o = (PBBanner) other;
        // Unknown fields count as well, so two banners with equal fields but different kept raw
        // data are not equal; two null fields compare equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(imageURL, o.imageURL)
                && Internal.equals(type, o.type)
                && Internal.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Computed once and kept in the inherited hashCode field, where 0 means not computed;
            // a null field adds 0.
            result = unknownFields().hashCode();
            result = result * 37 + (imageURL != null ? imageURL.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (imageURL != null) builder.append(", imageURL=").append(imageURL);
        if (type != null) builder.append(", type=").append(type);
        if (value != null) builder.append(", value=").append(value);
        // The first ", " is swapped for the prefix; with all fields null the result is PBBanner{}.
        return builder.replace(0, 2, "PBBanner{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBBanner, Builder> {
        public String imageURL;

        public PBBannerType type;

        public String value;

        public Builder() {
        }

        public Builder imageURL(String imageURL) {
            this.imageURL = imageURL;
            return this;
        }

        public Builder type(PBBannerType type) {
            this.type = type;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        @Override
        public PBBanner build() {
            return new PBBanner(imageURL, type, value, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBBanner extends ProtoAdapter<PBBanner> {
        ProtoAdapter_PBBanner() {
            super(FieldEncoding.LENGTH_DELIMITED, PBBanner.class);
        }

        @Override
        public int encodedSize(PBBanner value) {
            // Example: imageURL "abc" with the other fields null costs 1 byte of tag, 1 byte of
            // length and 3 bytes of text, so 5, plus the unknown bytes.
            return (value.imageURL != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.imageURL) : 0)
                    + (value.type != null ? PBBannerType.ADAPTER.encodedSizeWithTag(2, value.type) : 0)
                    + (value.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.value) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBBanner value) throws IOException {
            if (value.imageURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imageURL);
            if (value.type != null) PBBannerType.ADAPTER.encodeWithTag(writer, 2, value.type);
            if (value.value != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value);
            // Unknown fields, including any enum number kept from decode(), are written after the
            // known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBBanner decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.imageURL(ProtoAdapter.STRING.decode(reader)); break;
                    // A known enum number sets type; an unknown one throws, and the catch stores
                    // the number e.value as a varint unknown field under tag 2, leaving type as it
                    // was, which is null unless an earlier tag-2 record set it.
                    case 2: {
                        try {
                            builder.type(PBBannerType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 3: builder.value(ProtoAdapter.STRING.decode(reader)); break;
                    // Any tag other than 1 to 3 is read according to its wire type and kept as an
                    // unknown field.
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
        public PBBanner redact(PBBanner value) {
            Builder builder = value.newBuilder();
            // Drops the unknown fields, which also discards an unknown enum number kept from
            // decode(); all three declared fields stay.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
