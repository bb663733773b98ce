/*
 * Wraps a single optional int32 uid (tag 1) as an immutable Wire protobuf message. Every method
 * here accepts a null uid: build() never throws, equality and hashing treat null as a value,
 * toString leaves it out, and the adapter writes nothing for it. Decoding fills a Builder tag by
 * tag and keeps unrecognised tags as unknown fields, so re-encoding writes them back.
 */
package com.elvetor.module.data.protobuf.forwarding;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBGetForwardingListParams extends Message<PBGetForwardingListParams, PBGetForwardingListParams.Builder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<PBGetForwardingListParams> ADAPTER = new ProtoAdapter_PBGetForwardingListParams();

    /**
     * build() does not substitute this default, so an unset uid stays null rather than becoming 0,
     * and encode then leaves tag 1 out entirely.
     */
    public static final Integer DEFAULT_UID = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer uid;

    public PBGetForwardingListParams(Integer uid) {
        this(uid, ByteString.EMPTY);
    }

    public PBGetForwardingListParams(Integer uid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
    }

    @Override
    public PBGetForwardingListParams.Builder newBuilder() {
        PBGetForwardingListParams.Builder builder = new PBGetForwardingListParams.Builder();
        builder.uid = uid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetForwardingListParams)) return false;
        PBGetForwardingListParams o = (PBGetForwardingListParams) other;
        // Internal.equals treats two nulls as equal and a null against a value as unequal, which
        // suits the optional uid.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uid, o.uid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A null uid contributes 0, so for an unset uid the hash is the unknown-field hash
            // times 37.
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        // With uid null the builder is empty, and StringBuilder.replace clamps the end index to
        // the length, giving "PBGetForwardingListParams{}"; uid 7 gives
        // "PBGetForwardingListParams{uid=7}".
        return builder.replace(0, 2, "PBGetForwardingListParams{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBGetForwardingListParams,
            PBGetForwardingListParams.Builder> {
        public Integer uid;

        public Builder() {
        }

        public PBGetForwardingListParams.Builder uid(Integer uid) {
            this.uid = uid;
            return this;
        }

        @Override
        public PBGetForwardingListParams build() {
            // There is no required-field check here, so an empty Builder yields a message whose
            // uid is null.
            return new PBGetForwardingListParams(uid, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBGetForwardingListParams extends ProtoAdapter<PBGetForwardingListParams> {
        ProtoAdapter_PBGetForwardingListParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBGetForwardingListParams.class);
        }

        @Override
        public int encodedSize(PBGetForwardingListParams value) {
            // Must agree with encode. uid 5 costs a tag byte plus a one-byte varint, 2 bytes in
            // all. A negative uid such as -1 is sign-extended to a ten-byte varint, 11 bytes in
            // all. A null uid adds nothing.
            return (value.uid != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.uid) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBGetForwardingListParams value) throws IOException {
            if (value.uid != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.uid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBGetForwardingListParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // A repeated tag 1 leaves the last value read, because each occurrence calls the
            // setter again.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.uid(ProtoAdapter.INT32.decode(reader)); break;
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
        public PBGetForwardingListParams redact(PBGetForwardingListParams value) {
            // Redaction only removes unknown fields and keeps uid as it is.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
