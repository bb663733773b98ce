/*
 * Holds a request that pairs required login info with a required int32 idx, and converts it to and
 * from protobuf bytes through ADAPTER. Both fields are mandatory: build() rejects a null in
 * either, and equals, hashCode, toString and the adapter use loginInfo with no null check.
 * Decoding fills a Builder tag by tag and keeps unrecognised tags as unknown fields for
 * re-encoding. It finishes with build(), so input lacking tag 1 or tag 2 fails to decode.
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

public final class PBUserBuyerAccountParams extends Message<PBUserBuyerAccountParams, PBUserBuyerAccountParams.Builder> {
    /**
     * Shared codec passed to the superclass by both constructors.
     */
    public static final ProtoAdapter<PBUserBuyerAccountParams> ADAPTER = new ProtoAdapter_PBUserBuyerAccountParams();

    private static final long serialVersionUID = 0L;

    /**
     * This zero default is not applied by the Builder, so an unset idx stays null and stops
     * build().
     */
    public static final Integer DEFAULT_IDX = 0;

    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final PBUserTokenParams loginInfo;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer idx;

    /**
     * Starts with no unknown fields. Unlike build(), neither constructor checks for null.
     */
    public PBUserBuyerAccountParams( PBUserTokenParams loginInfo, Integer idx) {
        this(loginInfo, idx, ByteString.EMPTY);
    }

    public PBUserBuyerAccountParams( PBUserTokenParams loginInfo, Integer idx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.loginInfo = loginInfo;
        this.idx = idx;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.loginInfo = loginInfo;
        builder.idx = idx;
        // Copies unknown fields so an edited copy re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBUserBuyerAccountParams)) return false;
        PBUserBuyerAccountParams o = (PBUserBuyerAccountParams) other;
        // Both fields use plain equals, since a built message never holds a null in either.
        return unknownFields().equals(o.unknownFields())
                && loginInfo.equals(o.loginInfo)
                && idx.equals(o.idx);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with zero meaning not computed, so a
        // zero hash is recomputed each call. Each step multiplies by 37 and adds the next field's
        // hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + loginInfo.hashCode();
            result = result * 37 + idx.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", loginInfo=").append(loginInfo);
        builder.append(", idx=").append(idx);
        // Strips the leading ", ". With idx 5 the output is
        // PBUserBuyerAccountParams{loginInfo=..., idx=5}, where the loginInfo part is that
        // message's own toString.
        return builder.replace(0, 2, "PBUserBuyerAccountParams{").append('}').toString();
    }

    private static final class ProtoAdapter_PBUserBuyerAccountParams extends ProtoAdapter<PBUserBuyerAccountParams> {
        ProtoAdapter_PBUserBuyerAccountParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBUserBuyerAccountParams.class);
        }

        @Override
        public int encodedSize(PBUserBuyerAccountParams value) {
            // Sums the nested message with its key and length prefix, the tagged idx varint (2
            // bytes for idx 0 to 127), and the raw unknown bytes. The total must match encode
            // exactly.
            return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.idx)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBUserBuyerAccountParams value) throws IOException {
            PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.idx);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBUserBuyerAccountParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1. A repeated tag replaces the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
                    case 2: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Unrecognised tags are decoded by their wire type and kept, not dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws when either required tag was absent from the input.
            return builder.build();
        }

        @Override
        public PBUserBuyerAccountParams redact(PBUserBuyerAccountParams value) {
            Builder builder = value.newBuilder();
            // Redacts loginInfo without a null check, since a built message always has it. idx is
            // kept and unknown fields are cleared.
            builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder with chaining setters. Only build() enforces that loginInfo and idx are set.
     */
    public static final class Builder extends Message.Builder<PBUserBuyerAccountParams, Builder> {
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
        public PBUserBuyerAccountParams build() {
            if (loginInfo == null
                    || idx == null) {
                // The exception lists whichever of the two fields is null.
                throw Internal.missingRequiredFields(loginInfo, "loginInfo",
                        idx, "idx");
            }
            return new PBUserBuyerAccountParams(loginInfo, idx, super.buildUnknownFields());
        }
    }
}
