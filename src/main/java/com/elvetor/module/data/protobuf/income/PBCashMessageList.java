/*
 * Holds a repeated list of PBCashMessage entries as one protobuf message with the Wire library.
 * Entries are read and written one by one through PBCashMessage.ADAPTER, so each element follows
 * that class's required-content rule. The list itself is not required. An empty list builds, adds
 * nothing to the encoded size and prints as PBCashMessageList{}. Decode appends to the list
 * created in the Builder constructor, and unknown tags are kept across decode, newBuilder and
 * encode.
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
import java.util.List;

import okio.ByteString;

public final class PBCashMessageList extends Message<PBCashMessageList, PBCashMessageList.Builder> {
    public static final ProtoAdapter<PBCashMessageList> ADAPTER = new ProtoAdapter_PBCashMessageList();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.income.PBCashMessage#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PBCashMessage> messages;

    public PBCashMessageList(List<PBCashMessage> messages) {
        this(messages, ByteString.EMPTY);
    }

    public PBCashMessageList(List<PBCashMessage> messages, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.messages = Internal.immutableCopyOf("messages", messages);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.messages = Internal.copyOf("messages", messages);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBCashMessageList)) return false;
        PBCashMessageList o = (PBCashMessageList) other;
        return unknownFields().equals(o.unknownFields())
               && messages.equals(o.messages);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + messages.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list appends nothing and leaves the builder empty. replace(0, 2, ...) then
        // simply inserts the prefix, giving "PBCashMessageList{}".
        if (!messages.isEmpty()) builder.append(", messages=").append(messages);
        return builder.replace(0, 2, "PBCashMessageList{").append('}').toString();
    }

    private static final class ProtoAdapter_PBCashMessageList extends ProtoAdapter<PBCashMessageList> {
        ProtoAdapter_PBCashMessageList() {
            super(FieldEncoding.LENGTH_DELIMITED, PBCashMessageList.class);
        }

        @Override
        public int encodedSize(PBCashMessageList value) {
            // Each element is written under its own tag 1 with a length prefix. The size is
            // therefore the sum over all elements plus the unknown-field bytes.
            return PBCashMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messages)
                   + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBCashMessageList value) throws IOException {
            PBCashMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messages);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBCashMessageList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Every occurrence of tag 1 adds one element in input order instead of
                        // replacing. This relies on the Builder constructor having created a
                        // mutable list.
                        builder.messages.add(PBCashMessage.ADAPTER.decode(reader));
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
        public PBCashMessageList redact(PBCashMessageList value) {
            Builder builder = value.newBuilder();
            // Each element is redacted by PBCashMessage.ADAPTER, whose redact drops that element's
            // unknown fields.
            Internal.redactElements(builder.messages, PBCashMessage.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBCashMessageList, Builder> {
        public List<PBCashMessage> messages;

        public Builder() {
            // Starts non-null so that decode can call add without going through a setter.
            messages = Internal.newMutableList();
        }

        public Builder messages(List<PBCashMessage> messages) {
            // Checks the elements, then keeps the given list itself. Later adds through
            // builder.messages therefore change the caller's list.
            Internal.checkElementsNotNull(messages);
            this.messages = messages;
            return this;
        }

        @Override
        public PBCashMessageList build() {
            // No required-field check, so an empty list is a valid message.
            return new PBCashMessageList(messages, super.buildUnknownFields());
        }
    }
}
