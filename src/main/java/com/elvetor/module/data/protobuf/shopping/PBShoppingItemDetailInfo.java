/*
 * Holds one shopping item detail record as an immutable protobuf message for the Square Wire
 * runtime. It has eleven required fields (tags 1 to 11) and two optional nested messages (tags 12
 * and 13). Values come in through the Builder, whose build() rejects any null required field, or
 * through the nested adapter's decode, which fills a Builder tag by tag and then calls that same
 * build(). encode and encodedSize walk the fields in the same tag order and must agree byte for
 * byte, including skipping the optional messages when they are null. Unrecognized tags read during
 * decode are kept in unknownFields, written back after the known fields, and included in equals,
 * hashCode and newBuilder, so a decode and encode round trip keeps them.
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

/**
 * Instances are immutable; to change one, call newBuilder(), set fields on the copy and build a
 * new message.
 */
public final class PBShoppingItemDetailInfo extends Message<PBShoppingItemDetailInfo, PBShoppingItemDetailInfo.Builder> {
    /**
     * Shared codec for this type, passed to the superclass by the full constructor; it is declared
     * first so it is initialized before any instance can be created.
     */
    public static final ProtoAdapter<PBShoppingItemDetailInfo> ADAPTER = new ProtoAdapter_PBShoppingItemDetailInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Declared default values for the scalar fields, exposed as public constants; decode and
     * build() below leave an absent field null rather than substituting these.
     */
    public static final Float DEFAULT_REFUNDMONEY = 0.0F;

    public static final String DEFAULT_PORTALSTRING = "";

    public static final Integer DEFAULT_APPLYCOUNT = 0;

    public static final Integer DEFAULT_CONFIRMCOUNT = 0;

    public static final Integer DEFAULT_FINISHCOUNT = 0;

    public static final Float DEFAULT_DEPOSIT = 0.0F;

    public static final String DEFAULT_MISSIONSTEP = "";

    public static final String DEFAULT_MISSIONREQUIRE = "";

    public static final Boolean DEFAULT_ISNORMAL = false;

    public static final Integer DEFAULT_NEXTBUYTIME = 0;

    /**
     * Required fields (tags 1 to 11) are used without null checks by equals, hashCode, encode,
     * encodedSize and redact, so every instance must hold non-null values for them, which build()
     * enforces.
     */
    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.shopping.PBShoppingItemBaseInfo#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final PBShoppingItemBaseInfo baseInfo;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            label = WireField.Label.REQUIRED
    )
    public final Float refundMoney;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String portalString;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer applyCount;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer confirmCount;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer finishCount;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            label = WireField.Label.REQUIRED
    )
    public final Float deposit;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String missionStep;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String missionRequire;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean isNormal;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer nextBuyTime;

    /**
     * Optional nested message where null means absent; every method below tests it for null before
     * use.
     */
    @WireField(
            tag = 12,
            adapter = "com.elvetor.module.data.protobuf.shopping.PBShoppingItemMoreInfo#ADAPTER"
    )
    public final PBShoppingItemMoreInfo moreInfo;

    @WireField(
            tag = 13,
            adapter = "com.elvetor.module.data.protobuf.shopping.PBShoppingItemOrderInfo#ADAPTER"
    )
    public final PBShoppingItemOrderInfo orderInfo;

    /**
     * Shortcut for a message with no unknown fields; like the full constructor it does no
     * required-field check, unlike Builder.build().
     */
    public PBShoppingItemDetailInfo(PBShoppingItemBaseInfo baseInfo, Float refundMoney, String portalString, Integer applyCount, Integer confirmCount, Integer finishCount, Float deposit, String missionStep, String missionRequire, Boolean isNormal, Integer nextBuyTime, PBShoppingItemMoreInfo moreInfo, PBShoppingItemOrderInfo orderInfo) {
        this(baseInfo, refundMoney, portalString, applyCount, confirmCount, finishCount, deposit, missionStep, missionRequire, isNormal, nextBuyTime, moreInfo, orderInfo, ByteString.EMPTY);
    }

    public PBShoppingItemDetailInfo(PBShoppingItemBaseInfo baseInfo, Float refundMoney, String portalString, Integer applyCount, Integer confirmCount, Integer finishCount, Float deposit, String missionStep, String missionRequire, Boolean isNormal, Integer nextBuyTime, PBShoppingItemMoreInfo moreInfo, PBShoppingItemOrderInfo orderInfo, ByteString unknownFields) {
        // Stores the references as given; unknownFields holds the already-encoded bytes of
        // unrecognized tags.
        super(ADAPTER, unknownFields);
        this.baseInfo = baseInfo;
        this.refundMoney = refundMoney;
        this.portalString = portalString;
        this.applyCount = applyCount;
        this.confirmCount = confirmCount;
        this.finishCount = finishCount;
        this.deposit = deposit;
        this.missionStep = missionStep;
        this.missionRequire = missionRequire;
        this.isNormal = isNormal;
        this.nextBuyTime = nextBuyTime;
        this.moreInfo = moreInfo;
        this.orderInfo = orderInfo;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown bytes so that build() on an unchanged copy yields a
        // message equal to this one.
        Builder builder = new Builder();
        builder.baseInfo = baseInfo;
        builder.refundMoney = refundMoney;
        builder.portalString = portalString;
        builder.applyCount = applyCount;
        builder.confirmCount = confirmCount;
        builder.finishCount = finishCount;
        builder.deposit = deposit;
        builder.missionStep = missionStep;
        builder.missionRequire = missionRequire;
        builder.isNormal = isNormal;
        builder.nextBuyTime = nextBuyTime;
        builder.moreInfo = moreInfo;
        builder.orderInfo = orderInfo;
        // Without this step, unrecognized tags would be lost on a newBuilder().build() round trip.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Same reference is trivially equal; then only another PBShoppingItemDetailInfo can match.
        if (other == this) return true;
        if (!(other instanceof PBShoppingItemDetailInfo)) return false;
        PBShoppingItemDetailInfo o = (PBShoppingItemDetailInfo) other;
        // Float and Boolean are compared with equals, which for Float compares bit patterns: two
        // NaN values are equal, while 0.0F and -0.0F are not. Optional messages go through
        // Internal.equals so two nulls match.
        return unknownFields().equals(o.unknownFields())
                && baseInfo.equals(o.baseInfo)
                && refundMoney.equals(o.refundMoney)
                && portalString.equals(o.portalString)
                && applyCount.equals(o.applyCount)
                && confirmCount.equals(o.confirmCount)
                && finishCount.equals(o.finishCount)
                && deposit.equals(o.deposit)
                && missionStep.equals(o.missionStep)
                && missionRequire.equals(o.missionRequire)
                && isNormal.equals(o.isNormal)
                && nextBuyTime.equals(o.nextBuyTime)
                && Internal.equals(moreInfo, o.moreInfo)
                && Internal.equals(orderInfo, o.orderInfo);
    }

    @Override
    public int hashCode() {
        // hashCode is a field inherited from Message, where 0 means not yet computed; a hash that
        // truly comes out as 0 is simply recomputed on each call, giving the same value because
        // all fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash,
            // wrapping on int overflow; for example, a running value of 2 and a baseInfo hash of 5
            // give 2 * 37 + 5 = 79.
            result = result * 37 + baseInfo.hashCode();
            result = result * 37 + refundMoney.hashCode();
            result = result * 37 + portalString.hashCode();
            result = result * 37 + applyCount.hashCode();
            result = result * 37 + confirmCount.hashCode();
            result = result * 37 + finishCount.hashCode();
            result = result * 37 + deposit.hashCode();
            result = result * 37 + missionStep.hashCode();
            result = result * 37 + missionRequire.hashCode();
            result = result * 37 + isNormal.hashCode();
            result = result * 37 + nextBuyTime.hashCode();
            // Absent optional messages add 0, which keeps the hash consistent with equals treating
            // two nulls as equal.
            result = result * 37 + (moreInfo != null ? moreInfo.hashCode() : 0);
            result = result * 37 + (orderInfo != null ? orderInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Every field is appended with a leading ", " so that optional fields can be skipped
        // without tracking whether a separator is needed.
        StringBuilder builder = new StringBuilder();
        builder.append(", baseInfo=").append(baseInfo);
        builder.append(", refundMoney=").append(refundMoney);
        builder.append(", portalString=").append(portalString);
        builder.append(", applyCount=").append(applyCount);
        builder.append(", confirmCount=").append(confirmCount);
        builder.append(", finishCount=").append(finishCount);
        builder.append(", deposit=").append(deposit);
        builder.append(", missionStep=").append(missionStep);
        builder.append(", missionRequire=").append(missionRequire);
        builder.append(", isNormal=").append(isNormal);
        builder.append(", nextBuyTime=").append(nextBuyTime);
        // Optional messages appear only when present, so a null moreInfo leaves no moreInfo= entry
        // at all.
        if (moreInfo != null) builder.append(", moreInfo=").append(moreInfo);
        if (orderInfo != null) builder.append(", orderInfo=").append(orderInfo);
        // Replaces the first two characters, the leading ", ", with the class name and brace; for
        // example ", baseInfo=B, refundMoney=1.5, ..." becomes
        // "PBShoppingItemDetailInfo{baseInfo=B, refundMoney=1.5, ...}".
        return builder.replace(0, 2, "PBShoppingItemDetailInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_PBShoppingItemDetailInfo extends ProtoAdapter<PBShoppingItemDetailInfo> {
        ProtoAdapter_PBShoppingItemDetailInfo() {
            // LENGTH_DELIMITED tells Wire that, when this message is nested in another, it is
            // written as a length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, PBShoppingItemDetailInfo.class);
        }

        @Override
        public int encodedSize(PBShoppingItemDetailInfo value) {
            // Must mirror encode exactly, since writers use this size for the length prefix of a
            // nested message. Required fields are always counted, optional ones only when
            // non-null, and unknownFields adds its raw byte count because those bytes are copied
            // out unchanged.
            return PBShoppingItemBaseInfo.ADAPTER.encodedSizeWithTag(1, value.baseInfo)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.refundMoney)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.portalString)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.applyCount)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.confirmCount)
                    + ProtoAdapter.INT32.encodedSizeWithTag(6, value.finishCount)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.deposit)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.missionStep)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.missionRequire)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.isNormal)
                    + ProtoAdapter.INT32.encodedSizeWithTag(11, value.nextBuyTime)
                    + (value.moreInfo != null ? PBShoppingItemMoreInfo.ADAPTER.encodedSizeWithTag(12, value.moreInfo) : 0)
                    + (value.orderInfo != null ? PBShoppingItemOrderInfo.ADAPTER.encodedSizeWithTag(13, value.orderInfo) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBShoppingItemDetailInfo value) throws IOException {
            // Fields are written in ascending tag order; the required ones are written
            // unconditionally, relying on build() having rejected nulls.
            PBShoppingItemBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.baseInfo);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.refundMoney);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.portalString);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.applyCount);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.confirmCount);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.finishCount);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.deposit);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.missionStep);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.missionRequire);
            ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.isNormal);
            ProtoAdapter.INT32.encodeWithTag(writer, 11, value.nextBuyTime);
            // A null optional message writes nothing, so decode sees the tag as absent and leaves
            // the field null.
            if (value.moreInfo != null) PBShoppingItemMoreInfo.ADAPTER.encodeWithTag(writer, 12, value.moreInfo);
            if (value.orderInfo != null) PBShoppingItemOrderInfo.ADAPTER.encodeWithTag(writer, 13, value.orderInfo);
            // Unrecognized fields from an earlier decode are appended verbatim after the known
            // fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBShoppingItemDetailInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned here must be handed to endMessage, which closes this nested
            // message's bounds in the reader.
            long token = reader.beginMessage();
            // nextTag returns -1 once the bytes of this message are used up, ending the loop.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A tag that appears twice keeps the later value, because each setter
                    // overwrites the field rather than merging.
                    case 1: builder.baseInfo(PBShoppingItemBaseInfo.ADAPTER.decode(reader)); break;
                    case 2: builder.refundMoney(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 3: builder.portalString(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.applyCount(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.confirmCount(ProtoAdapter.INT32.decode(reader)); break;
                    case 6: builder.finishCount(ProtoAdapter.INT32.decode(reader)); break;
                    case 7: builder.deposit(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 8: builder.missionStep(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.missionRequire(ProtoAdapter.STRING.decode(reader)); break;
                    case 10: builder.isNormal(ProtoAdapter.BOOL.decode(reader)); break;
                    case 11: builder.nextBuyTime(ProtoAdapter.INT32.decode(reader)); break;
                    case 12: builder.moreInfo(PBShoppingItemMoreInfo.ADAPTER.decode(reader)); break;
                    case 13: builder.orderInfo(PBShoppingItemOrderInfo.ADAPTER.decode(reader)); break;
                    default: {
                        // Unknown tags are decoded with the raw adapter for their wire encoding
                        // and kept by tag, so they can be re-encoded without knowing their schema.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Must come before build() so the reader is back at the enclosing message's position
            // even if build() then throws.
            reader.endMessage(token);
            // Input that lacks any of tags 1 to 11 makes build() throw instead of returning a
            // partly filled message.
            return builder.build();
        }

        @Override
        public PBShoppingItemDetailInfo redact(PBShoppingItemDetailInfo value) {
            // Starts from a copy so the input message is left untouched.
            Builder builder = value.newBuilder();
            // The required baseInfo is redacted without a null check; the scalar and string fields
            // are kept as they are.
            builder.baseInfo = PBShoppingItemBaseInfo.ADAPTER.redact(builder.baseInfo);
            // Nested optional messages are redacted only when present, so absent ones stay null.
            if (builder.moreInfo != null) builder.moreInfo = PBShoppingItemMoreInfo.ADAPTER.redact(builder.moreInfo);
            if (builder.orderInfo != null) builder.orderInfo = PBShoppingItemOrderInfo.ADAPTER.redact(builder.orderInfo);
            // Unknown bytes are dropped, since their content cannot be inspected for redaction.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area for one message; its fields are public so the adapter's redact can
     * assign them directly, and every setter returns this for chaining.
     */
    public static final class Builder extends Message.Builder<PBShoppingItemDetailInfo, Builder> {
        public PBShoppingItemBaseInfo baseInfo;

        public Float refundMoney;

        public String portalString;

        public Integer applyCount;

        public Integer confirmCount;

        public Integer finishCount;

        public Float deposit;

        public String missionStep;

        public String missionRequire;

        public Boolean isNormal;

        public Integer nextBuyTime;

        public PBShoppingItemMoreInfo moreInfo;

        public PBShoppingItemOrderInfo orderInfo;

        public Builder() {
        }

        /**
         * Setters assign without validation; null is accepted here and rejected only at build()
         * for the required fields.
         */
        public Builder baseInfo(PBShoppingItemBaseInfo baseInfo) {
            this.baseInfo = baseInfo;
            return this;
        }

        public Builder refundMoney(Float refundMoney) {
            this.refundMoney = refundMoney;
            return this;
        }

        public Builder portalString(String portalString) {
            this.portalString = portalString;
            return this;
        }

        public Builder applyCount(Integer applyCount) {
            this.applyCount = applyCount;
            return this;
        }

        public Builder confirmCount(Integer confirmCount) {
            this.confirmCount = confirmCount;
            return this;
        }

        public Builder finishCount(Integer finishCount) {
            this.finishCount = finishCount;
            return this;
        }

        public Builder deposit(Float deposit) {
            this.deposit = deposit;
            return this;
        }

        public Builder missionStep(String missionStep) {
            this.missionStep = missionStep;
            return this;
        }

        public Builder missionRequire(String missionRequire) {
            this.missionRequire = missionRequire;
            return this;
        }

        public Builder isNormal(Boolean isNormal) {
            this.isNormal = isNormal;
            return this;
        }

        public Builder nextBuyTime(Integer nextBuyTime) {
            this.nextBuyTime = nextBuyTime;
            return this;
        }

        /**
         * Setting null removes the optional message, and build() permits that.
         */
        public Builder moreInfo(PBShoppingItemMoreInfo moreInfo) {
            this.moreInfo = moreInfo;
            return this;
        }

        /**
         * Same as moreInfo: null means the field is absent and nothing is written for tag 13.
         */
        public Builder orderInfo(PBShoppingItemOrderInfo orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        @Override
        public PBShoppingItemDetailInfo build() {
            // Checks only the eleven required fields; moreInfo and orderInfo may stay null.
            if (baseInfo == null
                    || refundMoney == null
                    || portalString == null
                    || applyCount == null
                    || confirmCount == null
                    || finishCount == null
                    || deposit == null
                    || missionStep == null
                    || missionRequire == null
                    || isNormal == null
                    || nextBuyTime == null) {
                // Internal.missingRequiredFields takes value and name pairs and builds an
                // exception naming every null one, so several missing fields are reported in a
                // single error; it is thrown here rather than returned.
                throw Internal.missingRequiredFields(baseInfo, "baseInfo",
                        refundMoney, "refundMoney",
                        portalString, "portalString",
                        applyCount, "applyCount",
                        confirmCount, "confirmCount",
                        finishCount, "finishCount",
                        deposit, "deposit",
                        missionStep, "missionStep",
                        missionRequire, "missionRequire",
                        isNormal, "isNormal",
                        nextBuyTime, "nextBuyTime");
            }
            // buildUnknownFields gathers the bytes added through addUnknownField or
            // addUnknownFields into the ByteString stored in the new message.
            return new PBShoppingItemDetailInfo(baseInfo, refundMoney, portalString, applyCount, confirmCount, finishCount, deposit, missionStep, missionRequire, isNormal, nextBuyTime, moreInfo, orderInfo, super.buildUnknownFields());
        }
    }
}
