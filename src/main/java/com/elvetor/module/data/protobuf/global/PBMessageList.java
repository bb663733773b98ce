/*
 * Wraps a repeated list of PBMessage entries, under tag 1, as a Wire protobuf message. The private
 * adapter reads bytes into a Builder. It appends one PBMessage for each tag-1 record and saves any
 * other tag as an unknown field, then builds an immutable instance. Encoding writes the list and
 * then those saved bytes, so fields this class does not know survive a decode-encode round trip.
 * newBuilder and Builder.build move the list between the immutable message and a mutable builder
 * list.
 */
package com.elvetor.module.data.protobuf.global;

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

/**
 * A page of system notices.
 */
public final class PBMessageList extends Message<PBMessageList, PBMessageList.Builder> {
    public static final ProtoAdapter<PBMessageList> ADAPTER = new ProtoAdapter_PBMessageList();

    private static final long serialVersionUID = 0L;

    /**
     * The adapter string names the static field that Wire resolves by reflection, so it has to
     * keep matching PBMessage's ADAPTER field.
     */
    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.global.PBMessage#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PBMessage> message;

    public PBMessageList(List<PBMessage> message) {
        this(message, ByteString.EMPTY);
    }

    public PBMessageList(List<PBMessage> message, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The list goes through Internal.immutableCopyOf, so later edits to the list passed in,
        // such as a Builder's, cannot change this message.
        this.message = Internal.immutableCopyOf("message", message);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets a mutable copy, so adding entries to it leaves this message's list
        // untouched.
        builder.message = Internal.copyOf("message", message);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBMessageList)) return false;
        PBMessageList o = (PBMessageList) other;
        // Unknown fields take part in the comparison, so two lists with the same entries but
        // different unread bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && message.equals(o.message);
    }

    @Override
    public int hashCode() {
        // Zero means the hash is not yet computed, and the result is cached in the inherited
        // hashCode field; a hash that really is zero is just recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + message.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!message.isEmpty()) builder.append(", message=").append(message);
        // The first two characters are the ", " of the first appended field. With one entry this
        // gives "PBMessageList{message=[...]}", and with none the replace runs on an empty builder
        // and yields "PBMessageList{}".
        return builder.replace(0, 2, "PBMessageList{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBMessageList, Builder> {
        public List<PBMessage> message;

        public Builder() {
            message = Internal.newMutableList();
        }

        public Builder message(List<PBMessage> message) {
            Internal.checkElementsNotNull(message);
            // The builder keeps this very list, not a copy, until build stores it in the message.
            this.message = message;
            return this;
        }

        @Override
        public PBMessageList build() {
            return new PBMessageList(message, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBMessageList extends ProtoAdapter<PBMessageList> {
        ProtoAdapter_PBMessageList() {
            super(FieldEncoding.LENGTH_DELIMITED, PBMessageList.class);
        }

        @Override
        public int encodedSize(PBMessageList value) {
            // This must count exactly the bytes that encode writes. Each entry costs its tag byte,
            // its length prefix and its own encoded size, and the saved unknown bytes are added on
            // top.
            return PBMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.message)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBMessageList value) throws IOException {
            PBMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.message);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBMessageList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's span, which the token from
            // beginMessage marks, and entries are kept in wire order.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.message.add(PBMessage.ADAPTER.decode(reader)); break;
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
        public PBMessageList redact(PBMessageList value) {
            Builder builder = value.newBuilder();
            // Each entry is redacted through PBMessage's adapter, then this message's unknown
            // fields are dropped.
            Internal.redactElements(builder.message, PBMessage.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
