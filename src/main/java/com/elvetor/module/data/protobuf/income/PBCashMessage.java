/*
 * Wraps one required text field as a protobuf message using the Wire library. Builder.build()
 * throws when content is null, and the adapter's decode goes through build(), so bytes without tag
 * 1 cannot become an instance. Unknown tags survive a round trip through decode, newBuilder and
 * encode. PBCashMessageList uses this type as its repeated element.
 */
package com.elvetor.module.data.protobuf.income;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBCashMessage extends Message<PBCashMessage, PBCashMessage.Builder> {
    public static final ProtoAdapter<PBCashMessage> ADAPTER = new ProtoAdapter_PBCashMessage();

    private static final long serialVersionUID = 0L;

    /**
     * Decode does not fall back to this value; an absent tag 1 makes build() throw instead.
     */
    public static final String DEFAULT_CONTENT = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String content;

    public PBCashMessage(String content) {
        this(content, ByteString.EMPTY);
    }

    /**
     * No null check here, but equals and hashCode call methods on content. The constructor
     * therefore needs non-null content, as build() ensures.
     */
    public PBCashMessage(String content, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.content = content;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.content = content;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBCashMessage)) return false;
        PBCashMessage o = (PBCashMessage) other;
        return unknownFields().equals(o.unknownFields())
               && content.equals(o.content);
    }

    @Override
    public int hashCode() {
        // Reuses the hashCode field from Message as a cache, where 0 means not yet computed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + content.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", content=").append(content);
        // For content "hi" the builder holds ", content=hi", and the replacement yields
        // "PBCashMessage{content=hi}".
        return builder.replace(0, 2, "PBCashMessage{").append('}').toString();
    }

    private static final class ProtoAdapter_PBCashMessage extends ProtoAdapter<PBCashMessage> {
        ProtoAdapter_PBCashMessage() {
            super(FieldEncoding.LENGTH_DELIMITED, PBCashMessage.class);
        }

        @Override
        public int encodedSize(PBCashMessage value) {
            // Tag 1 costs one tag byte plus the length prefix and the UTF-8 bytes: "hi" gives 1 +
            // 1 + 2 = 4, plus any unknown-field bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
                   + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBCashMessage value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBCashMessage decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // If tag 1 appears more than once, the setter keeps only the last string.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.content(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PBCashMessage redact(PBCashMessage value) {
            // Only unknown fields are dropped, and content is kept, so build() passes its required
            // check.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBCashMessage, Builder> {
        public String content;

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        @Override
        public PBCashMessage build() {
            if (content == null) {
                throw Internal.missingRequiredFields(content, "content");
            }
            return new PBCashMessage(content, super.buildUnknownFields());
        }
    }
}
