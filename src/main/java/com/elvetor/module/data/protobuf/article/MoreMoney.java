/*
 * A Wire protobuf message with no declared fields: every field that arrives is kept as an unknown
 * field, so it survives a decode and re-encode unchanged. The builder, the adapter and equality
 * all work on those unknown bytes alone.
 */
package com.elvetor.module.data.protobuf.article;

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
 * Extra reward information of an article. The app reads no field of it.
 */
public final class MoreMoney extends Message<MoreMoney, MoreMoney.Builder> {
    public static final ProtoAdapter<MoreMoney> ADAPTER = new ProtoAdapter_MoreMoney();

    private static final long serialVersionUID = 0L;

    public MoreMoney() {
        this(ByteString.EMPTY);
    }

    public MoreMoney(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    /**
     * The unknown fields are carried over, so build gives back an equal message.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MoreMoney)) return false;
        return unknownFields().equals(((MoreMoney) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // No field is appended, so the builder is empty; replace clamps its end to the length, and
        // the result is just "MoreMoney{}".
        return builder.replace(0, 2, "MoreMoney{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MoreMoney, Builder> {
        public Builder() {
        }

        @Override
        public MoreMoney build() {
            return new MoreMoney(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MoreMoney extends ProtoAdapter<MoreMoney> {
        ProtoAdapter_MoreMoney() {
            super(FieldEncoding.LENGTH_DELIMITED, MoreMoney.class);
        }

        @Override
        public int encodedSize(MoreMoney value) {
            // The size is just the raw unknown-field bytes, because encode writes nothing else.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MoreMoney value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MoreMoney decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. No tag is declared, so each one is
            // read by the adapter for its wire encoding and kept under its number.
            for (int tag; (tag = reader.nextTag()) != -1;) {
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
        public MoreMoney redact(MoreMoney value) {
            // Redacting clears the unknown fields, which are all the content here, so the result
            // is an empty message.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
