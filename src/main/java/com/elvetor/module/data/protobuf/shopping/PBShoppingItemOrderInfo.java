/*
 * Holds one order's status record as an immutable Wire protobuf message with seven required
 * fields: an order number string, a status code with its display string, and four int32 time
 * values. Instances come from the Builder, whose build() refuses to create a message while any
 * field is null. The nested adapter converts messages to bytes and back, and it routes every
 * decoded field through that same Builder, so decoded messages pass the same check. Tags not
 * listed here survive decoding as unknown fields and are written back out after the known ones, so
 * a round trip keeps them. equals and hashCode cover those unknown fields too, but toString prints
 * only the seven declared fields.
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

public final class PBShoppingItemOrderInfo extends Message<PBShoppingItemOrderInfo, PBShoppingItemOrderInfo.Builder> {
    private static final long serialVersionUID = 0L;
    /**
     * Shared codec used by the Message base class and by parent messages, such as PBShoppingOrder
     * for its nested tag 2.
     */
    public static final ProtoAdapter<PBShoppingItemOrderInfo> ADAPTER = new ProtoAdapter_PBShoppingItemOrderInfo();
    /**
     * build() never falls back to these constants, so a builder field left null still fails
     * instead of taking the default.
     */
    public static final String DEFAULT_ORDERNO = "";
    public static final Integer DEFAULT_ORDERSTATUS = 0;
    public static final String DEFAULT_ORDERSTATUSSTRING = "";
    public static final Integer DEFAULT_APPLYTIME = 0;
    public static final Integer DEFAULT_CONFIRMTIME = 0;
    public static final Integer DEFAULT_FINISHTIME = 0;
    public static final Integer DEFAULT_EXPIRETIME = 0;

    /**
     * Each tag is the field's wire number, and changing one breaks compatibility with bytes
     * already encoded. The REQUIRED label is enforced when decode calls build().
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String orderNO;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer orderStatus;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String orderStatusString;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer applyTime;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer confirmTime;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer finishTime;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer expireTime;

    /**
     * Neither constructor checks for null, so callers that bypass the Builder must pass all seven
     * values themselves, because equals and hashCode call methods on every field.
     */
    public PBShoppingItemOrderInfo(String orderNO, Integer orderStatus, String orderStatusString, Integer applyTime, Integer confirmTime, Integer finishTime, Integer expireTime) {
        this(orderNO, orderStatus, orderStatusString, applyTime, confirmTime, finishTime, expireTime, ByteString.EMPTY);
    }

    public PBShoppingItemOrderInfo(String orderNO, Integer orderStatus, String orderStatusString, Integer applyTime, Integer confirmTime, Integer finishTime, Integer expireTime, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.orderNO = orderNO;
        this.orderStatus = orderStatus;
        this.orderStatusString = orderStatusString;
        this.applyTime = applyTime;
        this.confirmTime = confirmTime;
        this.finishTime = finishTime;
        this.expireTime = expireTime;
    }

    /**
     * Copies each field reference and the unknown fields into a fresh Builder, so editing the
     * builder produces a new message and leaves this one unchanged.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.orderNO = this.orderNO;
        builder.orderStatus = this.orderStatus;
        builder.orderStatusString = this.orderStatusString;
        builder.applyTime = this.applyTime;
        builder.confirmTime = this.confirmTime;
        builder.finishTime = this.finishTime;
        builder.expireTime = this.expireTime;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBShoppingItemOrderInfo)) {
            return false;
        } else {
            PBShoppingItemOrderInfo o = (PBShoppingItemOrderInfo) other;
            // Compares unknown fields first and then each field in declaration order, so two
            // messages with equal fields but different unrecognized tags are not equal.
            return this.unknownFields().equals(o.unknownFields()) && this.orderNO.equals(o.orderNO) && this.orderStatus.equals(o.orderStatus) && this.orderStatusString.equals(o.orderStatusString) && this.applyTime.equals(o.applyTime) && this.confirmTime.equals(o.confirmTime) && this.finishTime.equals(o.finishTime) && this.expireTime.equals(o.expireTime);
        }
    }

    public int hashCode() {
        // Caches the result in the inherited hashCode field and uses 0 to mean "not yet computed".
        // A hash that really works out to 0 is simply recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Folds each field as result*37+field hash. For example, with an unknown-fields hash
            // h, this step gives h*37 plus the orderNO hash, and the next step multiplies that by
            // 37 again.
            result = result * 37 + this.orderNO.hashCode();
            result = result * 37 + this.orderStatus.hashCode();
            result = result * 37 + this.orderStatusString.hashCode();
            result = result * 37 + this.applyTime.hashCode();
            result = result * 37 + this.confirmTime.hashCode();
            result = result * 37 + this.finishTime.hashCode();
            result = result * 37 + this.expireTime.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each field is appended with a leading ", ". replace(0, 2, ...) then swaps the first ", "
        // for the class prefix, giving for example "PBShoppingItemOrderInfo{orderNO=A1,
        // orderStatus=2, ...}".
        builder.append(", orderNO=").append(this.orderNO);
        builder.append(", orderStatus=").append(this.orderStatus);
        builder.append(", orderStatusString=").append(this.orderStatusString);
        builder.append(", applyTime=").append(this.applyTime);
        builder.append(", confirmTime=").append(this.confirmTime);
        builder.append(", finishTime=").append(this.finishTime);
        builder.append(", expireTime=").append(this.expireTime);
        return builder.replace(0, 2, "PBShoppingItemOrderInfo{").append('}').toString();
    }

    /**
     * Mutable staging area. Its public fields may be set directly or through the chaining setters,
     * and nothing is validated until build().
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PBShoppingItemOrderInfo, Builder> {
        public String orderNO;
        public Integer orderStatus;
        public String orderStatusString;
        public Integer applyTime;
        public Integer confirmTime;
        public Integer finishTime;
        public Integer expireTime;

        public Builder() {
        }

        public Builder orderNO(String orderNO) {
            this.orderNO = orderNO;
            return this;
        }

        public Builder orderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
            return this;
        }

        public Builder orderStatusString(String orderStatusString) {
            this.orderStatusString = orderStatusString;
            return this;
        }

        public Builder applyTime(Integer applyTime) {
            this.applyTime = applyTime;
            return this;
        }

        public Builder confirmTime(Integer confirmTime) {
            this.confirmTime = confirmTime;
            return this;
        }

        public Builder finishTime(Integer finishTime) {
            this.finishTime = finishTime;
            return this;
        }

        public Builder expireTime(Integer expireTime) {
            this.expireTime = expireTime;
            return this;
        }

        public PBShoppingItemOrderInfo build() {
            // All seven values must be non-null. Otherwise Internal.missingRequiredFields builds
            // an exception naming each field still null, for example only "expireTime" if that
            // alone was never set.
            if (this.orderNO != null && this.orderStatus != null && this.orderStatusString != null && this.applyTime != null && this.confirmTime != null && this.finishTime != null && this.expireTime != null) {
                return new PBShoppingItemOrderInfo(this.orderNO, this.orderStatus, this.orderStatusString, this.applyTime, this.confirmTime, this.finishTime, this.expireTime, buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.orderNO, "orderNO", this.orderStatus, "orderStatus", this.orderStatusString, "orderStatusString", this.applyTime, "applyTime", this.confirmTime, "confirmTime", this.finishTime, "finishTime", this.expireTime, "expireTime");
            }
        }
    }

    private static final class ProtoAdapter_PBShoppingItemOrderInfo extends ProtoAdapter<PBShoppingItemOrderInfo> {
        ProtoAdapter_PBShoppingItemOrderInfo() {
            // LENGTH_DELIMITED is the framing used when this message is nested inside another, as
            // PBShoppingOrder does under tag 2.
            super(FieldEncoding.LENGTH_DELIMITED, PBShoppingItemOrderInfo.class);
        }

        public int encodedSize(PBShoppingItemOrderInfo value) {
            // Must agree with encode: the same tags and adapters, plus the raw byte length of the
            // retained unknown fields.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderNO) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.orderStatus) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.orderStatusString) + ProtoAdapter.INT32.encodedSizeWithTag(4, value.applyTime) + ProtoAdapter.INT32.encodedSizeWithTag(5, value.confirmTime) + ProtoAdapter.INT32.encodedSizeWithTag(6, value.finishTime) + ProtoAdapter.INT32.encodedSizeWithTag(7, value.expireTime) + value.unknownFields().size();
        }

        /**
         * Writes tags 1 to 7 in order, then appends the unknown-field bytes unchanged after the
         * known fields.
         */
        public void encode(ProtoWriter writer, PBShoppingItemOrderInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderNO);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.orderStatus);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orderStatusString);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.applyTime);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.confirmTime);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.finishTime);
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.expireTime);
            writer.writeBytes(value.unknownFields());
        }

        public PBShoppingItemOrderInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks this message's bounds. endMessage(token) must be called with it once
            // nextTag returns -1, which signals the end of this message.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    // build() runs here, so input that lacks any of the seven tags throws rather
                    // than yielding a partial message.
                    return builder.build();
                }

                // A tag that appears twice just calls the setter again, so the last value read
                // wins.
                switch (tag) {
                    case 1:
                        builder.orderNO(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.orderStatus(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.orderStatusString(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.applyTime(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.confirmTime(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.finishTime(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 7:
                        builder.expireTime(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are read with the raw adapter for their wire type and
                        // kept, so re-encoding reproduces them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * None of the seven fields carries redaction, so redacting only strips the unknown fields.
         * build() still requires all seven values to be non-null.
         */
        public PBShoppingItemOrderInfo redact(PBShoppingItemOrderInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
