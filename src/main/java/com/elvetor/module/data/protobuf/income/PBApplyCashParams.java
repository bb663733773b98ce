/*
 * Carries a request made of a nested PBUserTokenParams login, a float amount, an int type code and
 * two optional strings, and converts it to and from protobuf bytes with the Wire library.
 * Builder.build() rejects a null loginInfo, money or cashType. The adapter's decode collects tags
 * into a Builder and then calls build(), so input missing tag 1, 2 or 3 fails. Field 1 is encoded,
 * decoded and redacted by PBUserTokenParams.ADAPTER. Unknown tags are kept across decode,
 * newBuilder and encode, and take part in equals and hashCode.
 */
package com.elvetor.module.data.protobuf.income;

import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBApplyCashParams extends Message<PBApplyCashParams, PBApplyCashParams.Builder> {
    public static final ProtoAdapter<PBApplyCashParams> ADAPTER = new ProtoAdapter_PBApplyCashParams();

    private static final long serialVersionUID = 0L;

    /**
     * Decode does not apply these defaults: absent fields stay null, and for the required ones
     * build() then throws.
     */
    public static final Float DEFAULT_MONEY = 0F;

    public static final Integer DEFAULT_CASHTYPE = 0;

    public static final String DEFAULT_ALIPAYACCOUNT = "";

    public static final String DEFAULT_ALIPAYNAME = "";

    /**
     * Required, and written as a length-delimited nested message under tag 1.
     */
    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final PBUserTokenParams loginInfo;

    /**
     * Stored as a Float, so encode writes a fixed four-byte value after the tag whatever the
     * amount.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            label = WireField.Label.REQUIRED
    )
    public final Float money;

    /**
     * Encoded as a varint: a small non-negative code takes one byte, while a negative one is
     * sign-extended to ten bytes.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer cashType;

    /**
     * Optional, like alipayName below: null means the tag is neither counted by encodedSize nor
     * written by encode.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String alipayAccount;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String alipayName;

    public PBApplyCashParams(PBUserTokenParams loginInfo, Float money, Integer cashType, String alipayAccount, String alipayName) {
        this(loginInfo, money, cashType, alipayAccount, alipayName, ByteString.EMPTY);
    }

    /**
     * Performs no null checks, but equals and hashCode dereference loginInfo, money and cashType.
     * Those three must be non-null, which build() ensures.
     */
    public PBApplyCashParams(PBUserTokenParams loginInfo, Float money, Integer cashType, String alipayAccount, String alipayName, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.loginInfo = loginInfo;
        this.money = money;
        this.cashType = cashType;
        this.alipayAccount = alipayAccount;
        this.alipayName = alipayName;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.loginInfo = loginInfo;
        builder.money = money;
        builder.cashType = cashType;
        builder.alipayAccount = alipayAccount;
        builder.alipayName = alipayName;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBApplyCashParams)) return false;
        PBApplyCashParams o = (PBApplyCashParams) other;
        // money uses Float.equals, which compares bit patterns: two NaN amounts are equal, while
        // 0.0f and -0.0f are not. The optional strings go through Internal.equals because either
        // side may be null.
        return unknownFields().equals(o.unknownFields())
               && loginInfo.equals(o.loginInfo)
               && money.equals(o.money)
               && cashType.equals(o.cashType)
               && Internal.equals(alipayAccount, o.alipayAccount)
               && Internal.equals(alipayName, o.alipayName);
    }

    @Override
    public int hashCode() {
        // Cached in the hashCode field inherited from Message, where 0 marks not yet computed.
        // Each step multiplies the running value by 37 before adding the next field's hash, and a
        // null optional field adds 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + loginInfo.hashCode();
            result = result * 37 + money.hashCode();
            result = result * 37 + cashType.hashCode();
            result = result * 37 + (alipayAccount != null ? alipayAccount.hashCode() : 0);
            result = result * 37 + (alipayName != null ? alipayName.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", loginInfo=").append(loginInfo);
        builder.append(", money=").append(money);
        builder.append(", cashType=").append(cashType);
        if (alipayAccount != null) builder.append(", alipayAccount=").append(alipayAccount);
        if (alipayName != null) builder.append(", alipayName=").append(alipayName);
        // With loginInfo L, money 1.5, cashType 2 and no optional strings, the builder holds ",
        // loginInfo=L, money=1.5, cashType=2". Replacing the first two characters gives
        // "PBApplyCashParams{loginInfo=L, money=1.5, cashType=2}".
        return builder.replace(0, 2, "PBApplyCashParams{").append('}').toString();
    }

    private static final class ProtoAdapter_PBApplyCashParams extends ProtoAdapter<PBApplyCashParams> {
        ProtoAdapter_PBApplyCashParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBApplyCashParams.class);
        }

        @Override
        public int encodedSize(PBApplyCashParams value) {
            // Must match encode byte for byte. Money takes 1 tag byte plus 4 float bytes, 5 in
            // all, and cashType 2 takes 1 tag byte plus 1 varint byte, 2 in all. alipayAccount
            // "abc" takes tag, length and 3 data bytes, 5 in all. The nested loginInfo adds its
            // own encoded size plus its tag and length prefix.
            return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
                   + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.money)
                   + ProtoAdapter.INT32.encodedSizeWithTag(3, value.cashType)
                   + (value.alipayAccount != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.alipayAccount) : 0)
                   + (value.alipayName != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.alipayName) : 0)
                   + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBApplyCashParams value) throws IOException {
            // Fields are written in tag order with unknown fields appended last, while decode
            // accepts the tags in any order.
            PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.money);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cashType);
            if (value.alipayAccount != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.alipayAccount);
            if (value.alipayName != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.alipayName);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBApplyCashParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag returns -1 at the end of this message. A repeated tag replaces
            // the earlier value through the setter, so the last occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // If tag 1 occurs twice, the second nested message replaces the first
                        // rather than being merged into it.
                        builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.money(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 3:
                        builder.cashType(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.alipayAccount(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.alipayName(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are decoded with the raw adapter for their wire type
                        // and kept on the builder for later re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PBApplyCashParams redact(PBApplyCashParams value) {
            Builder builder = value.newBuilder();
            // Whatever PBUserTokenParams.ADAPTER.redact returns replaces loginInfo before this
            // message's own unknown fields are cleared. build() then checks it again as a required
            // field.
            builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBApplyCashParams, Builder> {
        public PBUserTokenParams loginInfo;

        public Float money;

        public Integer cashType;

        public String alipayAccount;

        public String alipayName;

        public Builder loginInfo(PBUserTokenParams loginInfo) {
            this.loginInfo = loginInfo;
            return this;
        }

        public Builder money(Float money) {
            this.money = money;
            return this;
        }

        public Builder cashType(Integer cashType) {
            this.cashType = cashType;
            return this;
        }

        public Builder alipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
            return this;
        }

        public Builder alipayName(String alipayName) {
            this.alipayName = alipayName;
            return this;
        }

        @Override
        public PBApplyCashParams build() {
            // All three required fields are tested before the exception is created, so its message
            // can list every one that is null.
            if (loginInfo == null
                || money == null
                || cashType == null) {
                throw Internal.missingRequiredFields(loginInfo, "loginInfo",
                        money, "money",
                        cashType, "cashType");
            }
            return new PBApplyCashParams(loginInfo, money, cashType, alipayAccount, alipayName, super.buildUnknownFields());
        }
    }
}
