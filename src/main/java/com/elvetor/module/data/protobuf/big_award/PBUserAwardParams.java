/*
 * Holds a Wire protobuf message with two required fields: a nested token-parameters message under
 * tag 1 and an int32 under tag 2. It also carries any unrecognised fields read from the wire.
 * Callers fill a Builder, whose build() rejects either missing field. The nested adapter writes
 * tag 1, then tag 2, then the kept unknown bytes; its decode fills a Builder and ends with the
 * same build() check. newBuilder copies all state back into a Builder so an edited copy keeps
 * unknown fields, and redact scrubs the nested message and drops unknown fields.
 */
package com.elvetor.module.data.protobuf.big_award;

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

public final class PBUserAwardParams extends Message<PBUserAwardParams, PBUserAwardParams.Builder> {
    /**
     * Single shared adapter; it is passed to the base constructor so every instance can encode
     * itself through it.
     */
    public static final ProtoAdapter<PBUserAwardParams> ADAPTER = new ProtoAdapter_PBUserAwardParams();

    private static final long serialVersionUID = 0L;

    /**
     * Schema default for idx; nothing here applies it, so an absent idx still makes build() fail
     * rather than becoming 0.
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

    public PBUserAwardParams(PBUserTokenParams loginInfo, Integer idx) {
        this(loginInfo, idx, ByteString.EMPTY);
    }

    /**
     * Keeping the unknown bytes lets a decode-then-encode round trip write back tags this class
     * does not declare.
     */
    public PBUserAwardParams(PBUserTokenParams loginInfo, Integer idx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.loginInfo = loginInfo;
        this.idx = idx;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.loginInfo = loginInfo;
        builder.idx = idx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBUserAwardParams)) return false;
        PBUserAwardParams o = (PBUserAwardParams) other;
        return unknownFields().equals(o.unknownFields())
                && loginInfo.equals(o.loginInfo)
                && idx.equals(o.idx);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, and 0 means not yet computed, so a hash that
        // really is 0 is recomputed on every call.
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
        // Each entry begins with ", ", so replacing the first two characters gives e.g.
        // PBUserAwardParams{loginInfo=..., idx=3}.
        return builder.replace(0, 2, "PBUserAwardParams{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBUserAwardParams, Builder> {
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
        public PBUserAwardParams build() {
            // Both fields are required, so any null stops construction, and the thrown error names
            // every field that is missing.
            if (loginInfo == null
                    || idx == null) {
                throw Internal.missingRequiredFields(loginInfo, "loginInfo",
                        idx, "idx");
            }
            return new PBUserAwardParams(loginInfo, idx, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBUserAwardParams extends ProtoAdapter<PBUserAwardParams> {
        ProtoAdapter_PBUserAwardParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBUserAwardParams.class);
        }

        @Override
        public int encodedSize(PBUserAwardParams value) {
            // Must agree with encode: for a nested length-delimited message this sum becomes the
            // length prefix written before the body.
            return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.idx)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBUserAwardParams value) throws IOException {
            PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.idx);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBUserAwardParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the bytes opened by beginMessage are used up; a repeated tag
            // overwrites the builder, so the later value wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
                    case 2: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Undeclared tags are read raw according to their wire type and stored, so
                        // they are re-emitted on encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // A stream lacking tag 1 or tag 2 fails here, so decode never returns an incomplete
            // message.
            return builder.build();
        }

        @Override
        public PBUserAwardParams redact(PBUserAwardParams value) {
            Builder builder = value.newBuilder();
            // Only the nested token message goes through its own redaction; idx is kept unchanged,
            // and unknown fields are cleared because their contents cannot be inspected.
            builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
