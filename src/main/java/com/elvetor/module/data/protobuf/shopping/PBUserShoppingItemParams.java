/*
 * Holds a request with optional login info and a required int32 idx, and converts it to and from
 * protobuf bytes through ADAPTER. Only idx is enforced: build() rejects a null idx but accepts a
 * missing loginInfo. For that reason equals, hashCode, toString, encodedSize, encode and redact
 * each handle a null loginInfo. Decoding reads tags into a Builder, keeps unknown tags for
 * re-encoding, and calls build(), so input without tag 2 fails to decode.
 */
package com.elvetor.module.data.protobuf.shopping;

import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBUserShoppingItemParams extends Message<PBUserShoppingItemParams, PBUserShoppingItemParams.Builder> {
    /**
     * Shared codec handed to the superclass by both constructors.
     */
    public static final ProtoAdapter<PBUserShoppingItemParams> ADAPTER = new ProtoAdapter_PBUserShoppingItemParams();

    private static final long serialVersionUID = 0L;

    /**
     * This zero default is not applied by the Builder, so an unset idx stays null.
     */
    public static final Integer DEFAULT_IDX = 0;

    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER"
    )
    public final PBUserTokenParams loginInfo;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer idx;

    /**
     * Starts with no unknown fields. Neither constructor checks idx for null, though equals,
     * hashCode and encoding dereference it.
     */
    public PBUserShoppingItemParams( PBUserTokenParams loginInfo, Integer idx) {
        this(loginInfo, idx, ByteString.EMPTY);
    }

    public PBUserShoppingItemParams( PBUserTokenParams loginInfo, Integer idx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.loginInfo = loginInfo;
        this.idx = idx;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.loginInfo = loginInfo;
        builder.idx = idx;
        // Carries unknown fields into the builder so they survive a rebuild.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBUserShoppingItemParams)) return false;
        PBUserShoppingItemParams o = (PBUserShoppingItemParams) other;
        // Internal.equals treats two null loginInfo values as equal; idx is compared directly
        // because build() requires it.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(loginInfo, o.loginInfo)
                && idx.equals(o.idx);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with zero meaning not yet computed. A missing
        // loginInfo contributes 0 to the 37-multiplier chain.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (loginInfo != null ? loginInfo.hashCode() : 0);
            result = result * 37 + idx.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The optional part is omitted when null. The replace turns the leading ", " into the
        // class prefix, so idx 7 with no loginInfo prints PBUserShoppingItemParams{idx=7}.
        if (loginInfo != null) builder.append(", loginInfo=").append(loginInfo);
        builder.append(", idx=").append(idx);
        return builder.replace(0, 2, "PBUserShoppingItemParams{").append('}').toString();
    }

    private static final class ProtoAdapter_PBUserShoppingItemParams extends ProtoAdapter<PBUserShoppingItemParams> {
        ProtoAdapter_PBUserShoppingItemParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBUserShoppingItemParams.class);
        }

        @Override
        public int encodedSize(PBUserShoppingItemParams value) {
            // Must match encode. With no loginInfo, idx 7 and no unknown fields the total is 2
            // bytes: one key byte and one varint byte.
            return (value.loginInfo != null ? PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo) : 0)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.idx)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBUserShoppingItemParams value) throws IOException {
            // Tag 1 is written only when present, matching the size computed above.
            if (value.loginInfo != null) {
                PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
            }
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.idx);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBUserShoppingItemParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag returns -1. A duplicate tag overwrites the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
                    case 2: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Other tags are decoded raw by wire type and stored as unknown fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws when tag 2 never appeared.
            return builder.build();
        }

        @Override
        public PBUserShoppingItemParams redact(PBUserShoppingItemParams value) {
            Builder builder = value.newBuilder();
            // Redacts loginInfo only when present, keeps idx, and drops unknown fields.
            if (builder.loginInfo != null) builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder with chaining setters. Its public fields can also be assigned directly, as
     * newBuilder and redact do.
     */
    public static final class Builder extends Message.Builder<PBUserShoppingItemParams, Builder> {
        public PBUserTokenParams loginInfo;

        public Integer idx;

        public Builder() {
        }

        public Builder loginInfo(PBUserTokenParams loginInfo) {
            this.loginInfo = loginInfo;
            return this;
        }

        public Builder idx(Integer idx) {
            this.idx = idx;
            return this;
        }

        @Override
        public PBUserShoppingItemParams build() {
            if (idx == null) {
                // Only idx is checked here; loginInfo may stay null.
                throw Internal.missingRequiredFields(idx, "idx");
            }
            return new PBUserShoppingItemParams(loginInfo, idx, super.buildUnknownFields());
        }
    }
}
