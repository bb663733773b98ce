/*
 * Immutable protobuf message holding three optional settings, a flag under tag 1 and two 32-bit
 * integers under tags 2 and 3. Instances come from the constructors, from Builder.build(), or from
 * ADAPTER.decode, which fills a fresh Builder tag by tag. ADAPTER.encode writes only the set
 * fields, in tag order, followed by any unknown-field bytes kept from decoding. A null field means
 * the tag was absent, and it is skipped when writing.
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

public final class PBAdConfig extends Message<PBAdConfig, PBAdConfig.Builder> {
    /**
     * Single codec passed to super(...) by every constructor, so the base class can serialize any
     * instance through it.
     */
    public static final ProtoAdapter<PBAdConfig> ADAPTER = new ADAPTER_PBAdConfig();

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_DISPLAYALLAD = false;

    public static final Integer DEFAULT_BAIDUADWEIGHT = 0;

    public static final Integer DEFAULT_ARTICLEADSPACE = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean displayAllAd;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer baiduAdWeight;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer articleAdSpace;

    public PBAdConfig(Boolean displayAllAd, Integer baiduAdWeight, Integer articleAdSpace) {
        this(displayAllAd, baiduAdWeight, articleAdSpace, ByteString.EMPTY);
    }

    /**
     * Any field may be null. unknownFields carries bytes for tags this class does not know, so a
     * decode followed by an encode keeps them.
     */
    public PBAdConfig(Boolean displayAllAd, Integer baiduAdWeight, Integer articleAdSpace, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.displayAllAd = displayAllAd;
        this.baiduAdWeight = baiduAdWeight;
        this.articleAdSpace = articleAdSpace;
    }

    @Override
    public PBAdConfig.Builder newBuilder() {
        PBAdConfig.Builder builder = new PBAdConfig.Builder();
        builder.displayAllAd = displayAllAd;
        builder.baiduAdWeight = baiduAdWeight;
        builder.articleAdSpace = articleAdSpace;
        // Unknown fields are carried over as well, so a message rebuilt from this builder
        // re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBAdConfig)) return false;
        PBAdConfig o = (PBAdConfig) other;
        // Internal.equals treats two nulls as equal, so an unset field matches only another unset
        // field; the unknown bytes must also match exactly.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(displayAllAd, o.displayAllAd)
                && Internal.equals(baiduAdWeight, o.baiduAdWeight)
                && Internal.equals(articleAdSpace, o.articleAdSpace);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache field inherited from Message, and 0 means not yet computed, so a
        // hash that really comes out as 0 is recomputed on every call. Each null field adds 0
        // before the next multiply by 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (displayAllAd != null ? displayAllAd.hashCode() : 0);
            result = result * 37 + (baiduAdWeight != null ? baiduAdWeight.hashCode() : 0);
            result = result * 37 + (articleAdSpace != null ? articleAdSpace.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part starts with ", " and only set fields appear.
        if (displayAllAd != null) builder.append(", displayAllAd=").append(displayAllAd);
        if (baiduAdWeight != null) builder.append(", baiduAdWeight=").append(baiduAdWeight);
        if (articleAdSpace != null) builder.append(", articleAdSpace=").append(articleAdSpace);
        // replace(0, 2, ...) swaps the first ", " for the prefix. With every field null the
        // builder is empty, replace clamps the end to 0, and the result is "PBAdConfig{}".
        return builder.replace(0, 2, "PBAdConfig{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBAdConfig, Builder> {
        public Boolean displayAllAd;

        public Integer baiduAdWeight;

        public Integer articleAdSpace;

        public Builder() {
        }

        public Builder displayAllAd(Boolean displayAllAd) {
            this.displayAllAd = displayAllAd;
            return this;
        }

        public Builder baiduAdWeight(Integer baiduAdWeight) {
            this.baiduAdWeight = baiduAdWeight;
            return this;
        }

        public Builder articleAdSpace(Integer articleAdSpace) {
            this.articleAdSpace = articleAdSpace;
            return this;
        }

        @Override
        public PBAdConfig build() {
            // No field is required, so build never throws; unknown fields gathered through
            // addUnknownField(s) are frozen into a ByteString here.
            return new PBAdConfig(displayAllAd, baiduAdWeight, articleAdSpace, super.buildUnknownFields());
        }
    }

    private static final class ADAPTER_PBAdConfig extends ProtoAdapter<PBAdConfig> {
        ADAPTER_PBAdConfig() {
            // LENGTH_DELIMITED means that when this message is nested in another, it is written as
            // a length-prefixed block.
            super(FieldEncoding.LENGTH_DELIMITED, PBAdConfig.class);
        }

        @Override
        public int encodedSize(PBAdConfig value) {
            // Must equal the byte count that encode writes, because a nesting message uses it as
            // the length prefix. Example: displayAllAd=true costs 1 key byte plus 1 value byte,
            // which is 2. baiduAdWeight=300 costs 1 key byte plus a 2-byte varint, which is 3. A
            // negative INT32 value takes 10 bytes.
            return (value.displayAllAd != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.displayAllAd) : 0)
                    + (value.baiduAdWeight != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.baiduAdWeight) : 0)
                    + (value.articleAdSpace != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.articleAdSpace) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBAdConfig value) throws IOException {
            if (value.displayAllAd != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.displayAllAd);
            if (value.baiduAdWeight != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.baiduAdWeight);
            if (value.articleAdSpace != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.articleAdSpace);
            // Unknown bytes are appended after the known tags, so a decoded message re-encodes
            // them at the end wherever they first appeared.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBAdConfig decode(ProtoReader reader) throws IOException {
            PBAdConfig.Builder builder = new PBAdConfig.Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the bytes between beginMessage and endMessage are used up.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        builder.displayAllAd(ProtoAdapter.BOOL.decode(reader));
                        break;
                    }
                    case 2: {
                        builder.baiduAdWeight(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 3: {
                        builder.articleAdSpace(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    default: {
                        // Unrecognized tags are read with the raw adapter for their wire type and
                        // stored as unknown fields rather than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Takes the token from beginMessage so the reader returns to the enclosing message's
            // limits.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PBAdConfig redact(PBAdConfig value) {
            // No field here is marked redacted, so redaction only removes the unknown fields.
            PBAdConfig.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
