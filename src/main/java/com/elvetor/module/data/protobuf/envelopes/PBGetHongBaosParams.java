/*
 * Defines an immutable request message with a required pushTime and an optional groupId, both
 * int32, and converts it to and from protobuf wire bytes. Callers fill a Builder, and build()
 * rejects a missing pushTime. ADAPTER is the single codec: its decode feeds a Builder tag by tag
 * and finishes with the same build() check, so a payload without tag 1 fails to decode. Tags the
 * adapter does not know are kept as unknown fields, are written back on encode, and count in
 * equals and hashCode.
 */
package com.elvetor.module.data.protobuf.envelopes;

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
 * 客户端给服务器发送的请求包
 */
public final class PBGetHongBaosParams extends Message<PBGetHongBaosParams, PBGetHongBaosParams.Builder> {
    /**
     * Shared codec for this message type; the constructor passes it to Message, which uses it for
     * encoding this instance.
     */
    public static final ProtoAdapter<PBGetHongBaosParams> ADAPTER = new ProtoAdapter_PBGetHongBaosParams();

    private static final long serialVersionUID = 0L;

    /**
     * Proto default values; neither the builder nor the decoder applies them, so an absent groupId
     * stays null rather than becoming 0.
     */
    public static final Integer DEFAULT_PUSHTIME = 0;

    public static final Integer DEFAULT_GROUPID = 0;

    /**
     * 请求包的发送时间
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer pushTime;

    /**
     * 可选的群组ID
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer groupId;

    /**
     * Convenience form for messages built in code, with no preserved unknown fields.
     */
    public PBGetHongBaosParams(Integer pushTime, Integer groupId) {
        this(pushTime, groupId, ByteString.EMPTY);
    }

    public PBGetHongBaosParams(Integer pushTime, Integer groupId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pushTime = pushTime;
        this.groupId = groupId;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.pushTime = pushTime;
        builder.groupId = groupId;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetHongBaosParams)) return false;
        PBGetHongBaosParams o = (PBGetHongBaosParams) other;
        // pushTime is compared directly because build() never lets it be null, while groupId may
        // be absent and goes through the null-tolerant Internal.equals.
        return unknownFields().equals(o.unknownFields())
                && pushTime.equals(o.pushTime)
                && Internal.equals(groupId, o.groupId);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and zero means it has not been computed
        // yet; an absent groupId contributes 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + pushTime.hashCode();
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", ", and the first two characters are then swapped for the class
        // prefix, so pushTime=5, groupId=7 yields "PBGetHongBaosParams{pushTime=5, groupId=7}".
        builder.append(", pushTime=").append(pushTime);
        if (groupId != null) builder.append(", groupId=").append(groupId);
        return builder.replace(0, 2, "PBGetHongBaosParams{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBGetHongBaosParams, Builder> {
        public Integer pushTime;

        public Integer groupId;

        public Builder() {
        }

        /**
         * 请求包的发送时间
         */
        public Builder pushTime(Integer pushTime) {
            this.pushTime = pushTime;
            return this;
        }

        /**
         * 可选的群组ID
         */
        public Builder groupId(Integer groupId) {
            this.groupId = groupId;
            return this;
        }

        @Override
        public PBGetHongBaosParams build() {
            // pushTime is the only required field; groupId may stay null.
            if (pushTime == null) {
                throw Internal.missingRequiredFields(pushTime, "pushTime");
            }
            return new PBGetHongBaosParams(pushTime, groupId, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBGetHongBaosParams extends ProtoAdapter<PBGetHongBaosParams> {
        ProtoAdapter_PBGetHongBaosParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBGetHongBaosParams.class);
        }

        @Override
        public int encodedSize(PBGetHongBaosParams value) {
            // Each int32 costs one tag byte plus its varint, so pushTime=5 and groupId=300 take 2
            // + 3 = 5 bytes before unknown fields; a negative value takes a ten-byte varint.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.pushTime)
                    + (value.groupId != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.groupId) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBGetHongBaosParams value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pushTime);
            if (value.groupId != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.groupId);
            // Unknown fields go last, so re-encoding a decoded message keeps tags this class does
            // not model.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBGetHongBaosParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes; a repeated tag 1 or 2 simply
            // overwrites the earlier value in the builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.pushTime(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.groupId(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read with their raw wire encoding and stored, so
                        // they survive a decode/encode round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            // Throws if tag 1 never appeared in the input.
            return builder.build();
        }

        @Override
        public PBGetHongBaosParams redact(PBGetHongBaosParams value) {
            // No field here is marked redacted, so redaction keeps both values and only drops
            // unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
