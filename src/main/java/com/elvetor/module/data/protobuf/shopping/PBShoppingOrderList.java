/*
 * Wraps a repeated list of PBShoppingOrder messages under tag 1 as an immutable Wire message. The
 * message owns an immutable copy of the list, while the Builder works on a mutable one, and
 * newBuilder copies between them so builder edits never reach an existing message. Decoding
 * appends each tag-1 record to the builder's list in wire order. Because there are no required
 * fields, an empty input yields an empty list. Unknown tags are kept and written again after the
 * orders.
 */
package com.elvetor.module.data.protobuf.shopping;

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

public final class PBShoppingOrderList extends Message<PBShoppingOrderList, PBShoppingOrderList.Builder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<PBShoppingOrderList> ADAPTER = new ProtoAdapter_PBShoppingOrderList();

    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.shopping.PBShoppingOrder#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PBShoppingOrder> order;

    public PBShoppingOrderList(List<PBShoppingOrder> order) {
        this(order, ByteString.EMPTY);
    }

    public PBShoppingOrderList(List<PBShoppingOrder> order, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // An immutable copy is taken here, so later changes to the caller's list do not show up in
        // this message.
        this.order = Internal.immutableCopyOf("order", order);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // Makes a mutable copy so that builder.order.add(...) works and leaves this message's list
        // untouched.
        builder.order = Internal.copyOf("order", this.order);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBShoppingOrderList)) {
            return false;
        } else {
            PBShoppingOrderList o = (PBShoppingOrderList) other;
            // List equality is checked element by element in order, so the same orders in a
            // different sequence are not equal.
            return this.unknownFields().equals(o.unknownFields()) && this.order.equals(o.order);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.order.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is left out. The StringBuilder then has length 0, replace(0, 2, ...)
        // clamps its end to that length, and the result is "PBShoppingOrderList{}".
        if (!this.order.isEmpty()) {
            builder.append(", order=").append(this.order);
        }

        return builder.replace(0, 2, "PBShoppingOrderList{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBShoppingOrderList, Builder> {
        public List<PBShoppingOrder> order;

        public Builder() {
            // Starts with a mutable empty list because decode appends to it directly without
            // calling order(...).
            this.order = Internal.newMutableList();
        }

        public Builder order(List<PBShoppingOrder> order) {
            // Rejects null elements but stores the caller's list itself, not a copy. The copy is
            // made when build() calls the constructor.
            Internal.checkElementsNotNull(order);
            this.order = order;
            return this;
        }

        public PBShoppingOrderList build() {
            // There are no required fields to check, so an empty list builds a valid message.
            return new PBShoppingOrderList(this.order, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBShoppingOrderList extends ProtoAdapter<PBShoppingOrderList> {
        ProtoAdapter_PBShoppingOrderList() {
            super(FieldEncoding.LENGTH_DELIMITED, PBShoppingOrderList.class);
        }

        public int encodedSize(PBShoppingOrderList value) {
            // The repeated adapter sizes each element as its own tag-1 record. This total must
            // match what encode writes.
            return PBShoppingOrder.ADAPTER.asRepeated().encodedSizeWithTag(1, value.order) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBShoppingOrderList value) throws IOException {
            PBShoppingOrder.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.order);
            writer.writeBytes(value.unknownFields());
        }

        public PBShoppingOrderList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // Each tag-1 record is one order, appended in the order it arrives, so
                        // repeated tags accumulate rather than replace each other.
                        builder.order.add(PBShoppingOrder.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public PBShoppingOrderList redact(PBShoppingOrderList value) {
            Builder builder = value.newBuilder();
            // Replaces each element of the builder's copied list with its redacted form. The
            // original message's list stays unchanged.
            Internal.redactElements(builder.order, PBShoppingOrder.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
