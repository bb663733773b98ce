/*
 * Pairs a base-info message with an order-info message in one immutable Wire message, and both are
 * required. The Builder checks that both are present before construction. The nested adapter hands
 * each field to the child message's own ADAPTER under tags 1 and 2, so size calculation, encoding,
 * decoding and redaction all recurse into the children. Unrecognized tags are kept as unknown
 * fields and written after the two known ones.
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

import okio.ByteString;

public final class PBShoppingOrder extends Message<PBShoppingOrder, PBShoppingOrder.Builder> {
    private static final long serialVersionUID = 0L;
    /**
     * PBShoppingOrderList uses this adapter to encode and decode each element of its repeated
     * field.
     */
    public static final ProtoAdapter<PBShoppingOrder> ADAPTER = new ProtoAdapter_PBShoppingOrder();

    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.shopping.PBShoppingItemBaseInfo#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final PBShoppingItemBaseInfo baseInfo;

    @WireField(
            tag = 2,
            adapter = "com.elvetor.module.data.protobuf.shopping.PBShoppingItemOrderInfo#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final PBShoppingItemOrderInfo orderInfo;

    /**
     * Neither constructor checks for null. equals and hashCode call methods on both fields, so
     * they expect the non-null values that build() guarantees.
     */
    public PBShoppingOrder(PBShoppingItemBaseInfo baseInfo, PBShoppingItemOrderInfo orderInfo) {
        this(baseInfo, orderInfo, ByteString.EMPTY);
    }

    public PBShoppingOrder(PBShoppingItemBaseInfo baseInfo, PBShoppingItemOrderInfo orderInfo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.baseInfo = baseInfo;
        this.orderInfo = orderInfo;
    }

    /**
     * Shares the child message references with the builder. Replacing a child on the builder does
     * not affect this message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.baseInfo = this.baseInfo;
        builder.orderInfo = this.orderInfo;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBShoppingOrder)) {
            return false;
        } else {
            PBShoppingOrder o = (PBShoppingOrder) other;
            // Unknown fields are compared first, and then equality is delegated to each child's
            // own equals.
            return this.unknownFields().equals(o.unknownFields()) && this.baseInfo.equals(o.baseInfo) && this.orderInfo.equals(o.orderInfo);
        }
    }

    public int hashCode() {
        // Uses the same caching scheme, with 0 meaning "not computed". The value is
        // (unknownHash*37 + baseInfo hash)*37 + orderInfo hash.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.baseInfo.hashCode();
            result = result * 37 + this.orderInfo.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", baseInfo=").append(this.baseInfo);
        builder.append(", orderInfo=").append(this.orderInfo);
        return builder.replace(0, 2, "PBShoppingOrder{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBShoppingOrder, Builder> {
        public PBShoppingItemBaseInfo baseInfo;
        public PBShoppingItemOrderInfo orderInfo;

        public Builder() {
        }

        public Builder baseInfo(PBShoppingItemBaseInfo baseInfo) {
            this.baseInfo = baseInfo;
            return this;
        }

        public Builder orderInfo(PBShoppingItemOrderInfo orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        public PBShoppingOrder build() {
            if (this.baseInfo != null && this.orderInfo != null) {
                return new PBShoppingOrder(this.baseInfo, this.orderInfo, buildUnknownFields());
            } else {
                // Thrown when either child is null. The exception names whichever of baseInfo and
                // orderInfo is still unset.
                throw Internal.missingRequiredFields(this.baseInfo, "baseInfo", this.orderInfo, "orderInfo");
            }
        }
    }

    private static final class ProtoAdapter_PBShoppingOrder extends ProtoAdapter<PBShoppingOrder> {
        ProtoAdapter_PBShoppingOrder() {
            super(FieldEncoding.LENGTH_DELIMITED, PBShoppingOrder.class);
        }

        public int encodedSize(PBShoppingOrder value) {
            // Each child adapter returns the size of its tag, length prefix and body. This total
            // must match what encode writes.
            return PBShoppingItemBaseInfo.ADAPTER.encodedSizeWithTag(1, value.baseInfo) + PBShoppingItemOrderInfo.ADAPTER.encodedSizeWithTag(2, value.orderInfo) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBShoppingOrder value) throws IOException {
            PBShoppingItemBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.baseInfo);
            PBShoppingItemOrderInfo.ADAPTER.encodeWithTag(writer, 2, value.orderInfo);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Each child is decoded by its own adapter within its length-delimited bounds, and build()
         * at the end rejects input that lacks either tag. If tag 2 repeats, the later order info
         * replaces the earlier one instead of merging with it.
         */
        public PBShoppingOrder decode(ProtoReader reader) throws IOException {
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
                        builder.baseInfo(PBShoppingItemBaseInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.orderInfo(PBShoppingItemOrderInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Redacts both children through their adapters before dropping this message's unknown
         * fields, so any redaction rules of PBShoppingItemBaseInfo apply as well. For the order
         * info, redaction only removes its unknown fields.
         */
        public PBShoppingOrder redact(PBShoppingOrder value) {
            Builder builder = value.newBuilder();
            builder.baseInfo = PBShoppingItemBaseInfo.ADAPTER.redact(builder.baseInfo);
            builder.orderInfo = PBShoppingItemOrderInfo.ADAPTER.redact(builder.orderInfo);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
