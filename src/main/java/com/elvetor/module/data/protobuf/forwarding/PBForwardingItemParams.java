/*
 * Carries a required login-token message (tag 1) and a required int32 index (tag 2) as an
 * immutable protobuf message on the Wire runtime. Instances come from the Builder, whose build()
 * rejects a missing field, or from the nested adapter, which reads tags into a Builder and then
 * calls that same build(). The adapter's encodedSize and encode walk the fields in tag order and
 * then append any unknown-field bytes kept from decoding, so a message that is read and written
 * again keeps tags this class does not know.
 */
package com.elvetor.module.data.protobuf.forwarding;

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

public final class PBForwardingItemParams extends Message<PBForwardingItemParams, PBForwardingItemParams.Builder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<PBForwardingItemParams> ADAPTER = new ProtoAdapter_PBForwardingItemParams();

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

    public PBForwardingItemParams(PBUserTokenParams loginInfo, Integer idx) {
        this(loginInfo, idx, ByteString.EMPTY);
    }

    /**
     * unknownFields holds raw protobuf bytes for unrecognised tags; the two-argument constructor
     * passes ByteString.EMPTY, while build() passes whatever the Builder collected.
     */
    public PBForwardingItemParams(PBUserTokenParams loginInfo, Integer idx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.loginInfo = loginInfo;
        this.idx = idx;
    }

    @Override
    public PBForwardingItemParams.Builder newBuilder() {
        PBForwardingItemParams.Builder builder = new PBForwardingItemParams.Builder();
        builder.loginInfo = loginInfo;
        builder.idx = idx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBForwardingItemParams)) return false;
        PBForwardingItemParams o = (PBForwardingItemParams) other;
        // Unknown fields take part in equality, so two messages with the same loginInfo and idx
        // but different unrecognised bytes compare unequal.
        return unknownFields().equals(o.unknownFields())
                && loginInfo.equals(o.loginInfo)
                && idx.equals(o.idx);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited hashCode field, where 0 means not yet computed; a hash
        // that really works out to 0 is just recomputed on each call. Each step multiplies the
        // running value by 37 before adding the next field's hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + loginInfo.hashCode();
            result = result * 37 + idx.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", loginInfo=").append(loginInfo);
        builder.append(", idx=").append(idx);
        // Every field segment starts with ", ", so swapping the first two characters for the class
        // prefix gives, for idx 3, "PBForwardingItemParams{loginInfo=..., idx=3}".
        return builder.replace(0, 2, "PBForwardingItemParams{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBForwardingItemParams,
            PBForwardingItemParams.Builder> {
        public PBUserTokenParams loginInfo;

        public Integer idx;

        public Builder() {
        }

        public PBForwardingItemParams.Builder loginInfo(PBUserTokenParams loginInfo) {
            this.loginInfo = loginInfo;
            return this;
        }

        public PBForwardingItemParams.Builder idx(Integer idx) {
            this.idx = idx;
            return this;
        }

        @Override
        public PBForwardingItemParams build() {
            // Both fields are required. If either is null, the Wire helper builds an exception
            // naming the missing field or fields, and it is thrown here, so build() never returns
            // an instance with a null field.
            if (loginInfo == null
                    || idx == null) {
                throw Internal.missingRequiredFields(loginInfo,
                        "loginInfo",
                        idx,
                        "idx");
            }
            return new PBForwardingItemParams(loginInfo, idx, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBForwardingItemParams extends ProtoAdapter<PBForwardingItemParams> {
        ProtoAdapter_PBForwardingItemParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBForwardingItemParams.class);
        }

        @Override
        public int encodedSize(PBForwardingItemParams value) {
            // This must match encode byte for byte, because an enclosing message writes this size
            // as the length prefix. For example, idx 300 costs one tag byte plus a two-byte
            // varint, 3 bytes in all, on top of loginInfo's tag, length prefix and body.
            return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.idx)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBForwardingItemParams value) throws IOException {
            PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.idx);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBForwardingItemParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
                    case 2: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Tags other than 1 and 2 are read with the raw adapter for their wire
                        // type and kept as unknown fields instead of being dropped. A repeated
                        // known tag simply overwrites the earlier value through its setter.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // A message without tag 1 or tag 2 fails here with the required-field exception
            // instead of producing a partial object.
            return builder.build();
        }

        @Override
        public PBForwardingItemParams redact(PBForwardingItemParams value) {
            Builder builder = value.newBuilder();
            // The nested token message is redacted through its own adapter and unknown fields are
            // removed, while idx is kept unchanged.
            builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
