/*
 * Holds a Wire protobuf message with three required fields: a nested token-parameters message
 * under tag 1, and int32 values idx under tag 2 and multiple under tag 3. Any undeclared fields
 * read from the wire are kept as raw bytes. Builder collects values and build() refuses to create
 * an instance while any of the three is null. The private adapter encodes the fields in tag order
 * followed by the unknown bytes. Its decode routes each tag into a Builder, so the same
 * required-field check guards both hand-built and parsed messages. redact clears the token data
 * and unknown fields.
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

public final class PBUserJoinAwardParams extends Message<PBUserJoinAwardParams, PBUserJoinAwardParams.Builder> {
    /**
     * Shared adapter handed to the base constructor; encoding, decoding and redaction of every
     * instance go through it.
     */
    public static final ProtoAdapter<PBUserJoinAwardParams> ADAPTER = new ProtoAdapter_PBUserJoinAwardParams();

    private static final long serialVersionUID = 0L;

    /**
     * Schema defaults for idx and multiple; the builder never falls back to them, so leaving
     * either unset makes build() throw.
     */
    public static final Integer DEFAULT_IDX = 0;

    public static final Integer DEFAULT_MULTIPLE = 0;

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

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer multiple;

    public PBUserJoinAwardParams(PBUserTokenParams loginInfo, Integer idx, Integer multiple) {
        this(loginInfo, idx, multiple, ByteString.EMPTY);
    }

    /**
     * Passing the unknown bytes through here is what lets newBuilder and the adapter preserve
     * fields this class does not model.
     */
    public PBUserJoinAwardParams(PBUserTokenParams loginInfo, Integer idx, Integer multiple, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.loginInfo = loginInfo;
        this.idx = idx;
        this.multiple = multiple;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field plus the unknown bytes, so changing one value on the returned builder
        // and rebuilding loses nothing else.
        Builder builder = new Builder();
        builder.loginInfo = loginInfo;
        builder.idx = idx;
        builder.multiple = multiple;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBUserJoinAwardParams)) return false;
        PBUserJoinAwardParams o = (PBUserJoinAwardParams) other;
        // Unknown bytes take part in equality, so two messages with equal declared fields but
        // different extra tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && loginInfo.equals(o.loginInfo)
                && idx.equals(o.idx)
                && multiple.equals(o.multiple);
    }

    @Override
    public int hashCode() {
        // Computed once and cached in the inherited field, with 0 meaning not yet computed. With
        // unknown hash U, login hash L, idx 2 and multiple 5 the result is ((U*37+L)*37+2)*37+5,
        // wrapping on int overflow.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + loginInfo.hashCode();
            result = result * 37 + idx.hashCode();
            result = result * 37 + multiple.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", loginInfo=").append(loginInfo);
        builder.append(", idx=").append(idx);
        builder.append(", multiple=").append(multiple);
        // Each entry starts with ", ", and the first two characters are swapped for the prefix,
        // e.g. PBUserJoinAwardParams{loginInfo=..., idx=1, multiple=2}.
        return builder.replace(0, 2, "PBUserJoinAwardParams{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBUserJoinAwardParams, Builder> {
        public PBUserTokenParams loginInfo;

        public Integer idx;

        public Integer multiple;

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

        public Builder multiple(Integer multiple) {
            this.multiple = multiple;
            return this;
        }

        @Override
        public PBUserJoinAwardParams build() {
            // All three fields are required; the thrown error lists each name whose value is null.
            if (loginInfo == null
                    || idx == null
                    || multiple == null) {
                throw Internal.missingRequiredFields(loginInfo, "loginInfo",
                        idx, "idx",
                        multiple, "multiple");
            }
            return new PBUserJoinAwardParams(loginInfo, idx, multiple, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBUserJoinAwardParams extends ProtoAdapter<PBUserJoinAwardParams> {
        ProtoAdapter_PBUserJoinAwardParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBUserJoinAwardParams.class);
        }

        @Override
        public int encodedSize(PBUserJoinAwardParams value) {
            // Must stay in step with encode, because for a nested length-delimited message this
            // total is written as its length prefix.
            return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.idx)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.multiple)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBUserJoinAwardParams value) throws IOException {
            PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.idx);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.multiple);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBUserJoinAwardParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1 at the end of the region opened by
            // beginMessage; a tag sent twice leaves the later value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
                    case 2: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.multiple(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Unrecognised tags are decoded by their wire type and stored on the
                        // builder, so re-encoding writes them back after tag 3.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Input that omitted any of tags 1 to 3 fails in build(), so no partially filled
            // message escapes decode.
            return builder.build();
        }

        @Override
        public PBUserJoinAwardParams redact(PBUserJoinAwardParams value) {
            Builder builder = value.newBuilder();
            // The token message is redacted through its own adapter, idx and multiple pass through
            // unchanged, and unknown fields are dropped since they cannot be inspected.
            builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
