/*
 * Declares no protobuf fields, so every record its adapter reads lands in unknownFields. Encode
 * writes those bytes back unchanged, which makes a decode followed by an encode a byte-for-byte
 * round trip. The Builder carries only those unknown fields, and equals, hashCode and redact work
 * on them alone.
 */
package com.elvetor.module.data.protobuf.share;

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
 * Share settings for the SDK path. The app reads no field of it.
 */
public final class SDKConfig extends Message<SDKConfig, SDKConfig.Builder> {
    public static final ProtoAdapter<SDKConfig> ADAPTER = new ProtoAdapter_SDKConfig();

    private static final long serialVersionUID = 0L;

    public SDKConfig() {
        this(ByteString.EMPTY);
    }

    public SDKConfig(ByteString unknownFields) {
        // There are no fields to set: the message holds only the unknownFields passed here, which
        // is ByteString.EMPTY for the no-argument constructor.
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SDKConfig)) return false;
        // Two configs are equal only when their raw unknown bytes match exactly.
        return unknownFields().equals(((SDKConfig) other).unknownFields());
    }

    @Override
    public int hashCode() {
        // Unlike the other messages, this hash is not cached: it is taken from the unknown bytes
        // on every call.
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The builder is always empty at this point, so the result is always "SDKConfig{}",
        // whatever bytes the message holds.
        return builder.replace(0, 2, "SDKConfig{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SDKConfig, Builder> {
        public Builder() {
        }

        @Override
        public SDKConfig build() {
            return new SDKConfig(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SDKConfig extends ProtoAdapter<SDKConfig> {
        ProtoAdapter_SDKConfig() {
            super(FieldEncoding.LENGTH_DELIMITED, SDKConfig.class);
        }

        @Override
        public int encodedSize(SDKConfig value) {
            // The encoded size is just the length of the kept bytes.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SDKConfig value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SDKConfig decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                // With no declared tags, every record reaches the default branch.
                switch (tag) {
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
        public SDKConfig redact(SDKConfig value) {
            Builder builder = value.newBuilder();
            // Redacting leaves an empty SDKConfig, since unknown fields are all it holds.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
