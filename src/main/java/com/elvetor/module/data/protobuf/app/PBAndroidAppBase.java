/*
 * Carries one app record as an immutable protobuf message with eight required fields under tags 1
 * to 8 and three optional ones under tags 9 to 11, encoded and decoded through the Wire library.
 * Instances come from the Builder, whose build rejects the record if any required field is unset.
 * The nested adapter decodes by filling a Builder tag by tag and calling build when the input for
 * this message ends. encode writes the required fields unconditionally and the optional ones only
 * when non-null, in tag order, followed by any unknown fields kept from decoding. newBuilder
 * copies every field back into a Builder, which redact uses to strip unknown fields.
 */
package com.elvetor.module.data.protobuf.app;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBAndroidAppBase extends Message<PBAndroidAppBase, PBAndroidAppBase.Builder> {
    public static final ProtoAdapter<PBAndroidAppBase> ADAPTER = new ProtoAdapter_PBAndroidAppBase();
    /**
     * Proto default values for each field. Builder fields start null and decode only sets tags it
     * actually sees, so a decoded message leaves an absent optional field null rather than taking
     * these values.
     */
    public static final Integer DEFAULT_AID = 0;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_ICONURL = "";
    public static final String DEFAULT_SUBTITLE = "";
    public static final String DEFAULT_PACKAGENAME = "";
    public static final Integer DEFAULT_RELEASETIME = 0;
    public static final Float DEFAULT_MONEY = 0.0F;
    public static final Boolean DEFAULT_HASANOTHER = false;
    public static final Float DEFAULT_TOTALMONEY = 0.0F;
    public static final Boolean DEFAULT_DAILYRECOMMEND = false;
    public static final Integer DEFAULT_APPTYPE = 0;
    private static final long serialVersionUID = 0;
    /**
     * REQUIRED on tags 1 to 8 is enforced in Builder.build, not in the constructor, which assigns
     * whatever it is given.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer aid;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final String name;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final String iconURL;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final String subtitle;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 5
    )
    public final String packageName;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            tag = 6
    )
    public final Integer releaseTime;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            label = WireField.Label.REQUIRED,
            tag = 7
    )
    public final Float money;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED,
            tag = 8
    )
    public final Boolean hasAnother;
    /**
     * Optional tags 9 to 11 may be null; encode and encodedSize skip them when they are, and build
     * does not check them.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 9
    )
    public final Float totalMoney;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 10
    )
    public final Boolean dailyRecommend;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 11
    )
    public final Integer appType;

    /**
     * Convenience constructor for messages with no unknown fields; it delegates with
     * ByteString.EMPTY.
     */
    public PBAndroidAppBase(Integer aid, String name, String iconURL, String subtitle, String packageName, Integer releaseTime, Float money, Boolean hasAnother, Float totalMoney, Boolean dailyRecommend, Integer appType) {
        this(aid, name, iconURL, subtitle, packageName, releaseTime, money, hasAnother, totalMoney, dailyRecommend, appType, ByteString.EMPTY);
    }

    public PBAndroidAppBase(Integer aid, String name, String iconURL, String subtitle, String packageName, Integer releaseTime, Float money, Boolean hasAnother, Float totalMoney, Boolean dailyRecommend, Integer appType, ByteString unknownFields) {
        // super stores the adapter and the unknown-field bytes; every field below is then assigned
        // directly, with no null or range check.
        super(ADAPTER, unknownFields);
        this.aid = aid;
        this.name = name;
        this.iconURL = iconURL;
        this.subtitle = subtitle;
        this.packageName = packageName;
        this.releaseTime = releaseTime;
        this.money = money;
        this.hasAnother = hasAnother;
        this.totalMoney = totalMoney;
        this.dailyRecommend = dailyRecommend;
        this.appType = appType;
    }

    /**
     * Copies all eleven fields and the unknown fields into a fresh Builder; the boxed numbers,
     * booleans and strings are immutable, so sharing them with the builder lets no edit reach this
     * message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.aid = this.aid;
        builder.name = this.name;
        builder.iconURL = this.iconURL;
        builder.subtitle = this.subtitle;
        builder.packageName = this.packageName;
        builder.releaseTime = this.releaseTime;
        builder.money = this.money;
        builder.hasAnother = this.hasAnother;
        builder.totalMoney = this.totalMoney;
        builder.dailyRecommend = this.dailyRecommend;
        builder.appType = this.appType;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBAndroidAppBase)) {
            return false;
        } else {
            PBAndroidAppBase o = (PBAndroidAppBase) other;
            // Compares unknown fields first and then each declared field in tag order; all must
            // match, so a message carrying extra unrecognised tags differs from one without them.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.aid, o.aid) && Internal.equals(this.name, o.name) && Internal.equals(this.iconURL, o.iconURL) && Internal.equals(this.subtitle, o.subtitle) && Internal.equals(this.packageName, o.packageName) && Internal.equals(this.releaseTime, o.releaseTime) && Internal.equals(this.money, o.money) && Internal.equals(this.hasAnother, o.hasAnother) && Internal.equals(this.totalMoney, o.totalMoney) && Internal.equals(this.dailyRecommend, o.dailyRecommend) && Internal.equals(this.appType, o.appType);
        }
    }

    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not computed. Each step
        // multiplies by 37 and adds the field's hash, using 0 for null, and int overflow simply
        // wraps. For example, with unknown-fields hash u and aid 5 the result after aid is 37u +
        // 5, and a null name then gives 37(37u + 5) = 1369u + 185.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.aid != null ? this.aid.hashCode() : 0);
            result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 37 + (this.iconURL != null ? this.iconURL.hashCode() : 0);
            result = result * 37 + (this.subtitle != null ? this.subtitle.hashCode() : 0);
            result = result * 37 + (this.packageName != null ? this.packageName.hashCode() : 0);
            result = result * 37 + (this.releaseTime != null ? this.releaseTime.hashCode() : 0);
            result = result * 37 + (this.money != null ? this.money.hashCode() : 0);
            result = result * 37 + (this.hasAnother != null ? this.hasAnother.hashCode() : 0);
            result = result * 37 + (this.totalMoney != null ? this.totalMoney.hashCode() : 0);
            result = result * 37 + (this.dailyRecommend != null ? this.dailyRecommend.hashCode() : 0);
            result = result * 37 + (this.appType != null ? this.appType.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.aid != null) {
            builder.append(", aid=").append(this.aid);
        }

        if (this.name != null) {
            builder.append(", name=").append(this.name);
        }

        if (this.iconURL != null) {
            builder.append(", iconURL=").append(this.iconURL);
        }

        if (this.subtitle != null) {
            builder.append(", subtitle=").append(this.subtitle);
        }

        if (this.packageName != null) {
            builder.append(", packageName=").append(this.packageName);
        }

        if (this.releaseTime != null) {
            builder.append(", releaseTime=").append(this.releaseTime);
        }

        if (this.money != null) {
            builder.append(", money=").append(this.money);
        }

        if (this.hasAnother != null) {
            builder.append(", hasAnother=").append(this.hasAnother);
        }

        if (this.totalMoney != null) {
            builder.append(", totalMoney=").append(this.totalMoney);
        }

        if (this.dailyRecommend != null) {
            builder.append(", dailyRecommend=").append(this.dailyRecommend);
        }

        if (this.appType != null) {
            builder.append(", appType=").append(this.appType);
        }

        // Null fields are left out, and the leading ", " of the first appended field is replaced
        // by "PBAndroidAppBase{"; a message whose only non-null field is aid 7 would print
        // "PBAndroidAppBase{aid=7}".
        return builder.replace(0, 2, "PBAndroidAppBase{").append('}').toString();
    }

    /**
     * Mutable holder filled by setters or by decode. Fields start null, and each setter overwrites
     * the previous value, so a tag seen twice during decode keeps its last value.
     */
    public static final class Builder extends Message.Builder<PBAndroidAppBase, Builder> {
        public Integer aid;
        public String name;
        public String iconURL;
        public String subtitle;
        public String packageName;
        public Integer releaseTime;
        public Float money;
        public Boolean hasAnother;
        public Float totalMoney;
        public Boolean dailyRecommend;
        public Integer appType;

        public Builder() {
        }

        /**
         * Setters return the builder for chaining and accept null; for a required field, that
         * defers the failure to build.
         */
        public Builder aid(Integer aid) {
            this.aid = aid;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder iconURL(String iconURL) {
            this.iconURL = iconURL;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder releaseTime(Integer releaseTime) {
            this.releaseTime = releaseTime;
            return this;
        }

        public Builder money(Float money) {
            this.money = money;
            return this;
        }

        public Builder hasAnother(Boolean hasAnother) {
            this.hasAnother = hasAnother;
            return this;
        }

        public Builder totalMoney(Float totalMoney) {
            this.totalMoney = totalMoney;
            return this;
        }

        public Builder dailyRecommend(Boolean dailyRecommend) {
            this.dailyRecommend = dailyRecommend;
            return this;
        }

        public Builder appType(Integer appType) {
            this.appType = appType;
            return this;
        }

        public PBAndroidAppBase build() {
            // All eight required fields must be non-null. The three optional ones pass through
            // unchanged, and buildUnknownFields turns the fields gathered by addUnknownField into
            // the bytes the message keeps.
            if (this.aid != null && this.name != null && this.iconURL != null && this.subtitle != null && this.packageName != null && this.releaseTime != null && this.money != null && this.hasAnother != null) {
                return new PBAndroidAppBase(this.aid, this.name, this.iconURL, this.subtitle, this.packageName, this.releaseTime, this.money, this.hasAnother, this.totalMoney, this.dailyRecommend, this.appType, this.buildUnknownFields());
            } else {
                // Internal.missingRequiredFields builds the exception thrown here from the
                // value/name pairs of the required fields. Input that lacks, say, tag 3 therefore
                // fails only at the end-of-message step of decode.
                throw Internal.missingRequiredFields(this.aid, "aid", this.name, "name", this.iconURL, "iconURL", this.subtitle, "subtitle", this.packageName, "packageName", this.releaseTime, "releaseTime", this.money, "money", this.hasAnother, "hasAnother");
            }
        }
    }

    private static final class ProtoAdapter_PBAndroidAppBase extends ProtoAdapter<PBAndroidAppBase> {
        ProtoAdapter_PBAndroidAppBase() {
            super(FieldEncoding.LENGTH_DELIMITED, PBAndroidAppBase.class);
        }

        public int encodedSize(PBAndroidAppBase value) {
            // Sum of the tag-plus-value sizes that encode writes: required fields are always
            // counted, optional fields only when non-null, and the preserved unknown bytes at
            // their raw length. It must stay in step with encode whenever a field is added or
            // changed.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.aid) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.iconURL) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.subtitle) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.packageName) + ProtoAdapter.INT32.encodedSizeWithTag(6, value.releaseTime) + ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.money) + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.hasAnother) + (value.totalMoney != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.totalMoney) : 0) + (value.dailyRecommend != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.dailyRecommend) : 0) + (value.appType != null ? ProtoAdapter.INT32.encodedSizeWithTag(11, value.appType) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBAndroidAppBase value) throws IOException {
            // Required fields are written without null checks, in tag order 1 to 8, relying on
            // build having made sure they are set.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.aid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.iconURL);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subtitle);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.packageName);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.releaseTime);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.money);
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.hasAnother);
            // Optional fields are left out entirely when null, so a reader sees them as absent
            // rather than as a default value.
            if (value.totalMoney != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.totalMoney);
            }

            if (value.dailyRecommend != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.dailyRecommend);
            }

            if (value.appType != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 11, value.appType);
            }

            // Unknown fields kept from decoding are appended after the known ones, so a
            // decode-then-encode round trip keeps tags this class does not define.
            writer.writeBytes(value.unknownFields());
        }

        public PBAndroidAppBase decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token bounding this message. nextTag yields -1 at its end,
            // where endMessage(token) closes the frame and build enforces the required fields.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                switch (tag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    case 1:
                        // Each case decodes one value with the field's scalar adapter and assigns
                        // it through the setter; a repeated tag overwrites the earlier value.
                        builder.aid(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.iconURL(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.subtitle(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.packageName(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.releaseTime(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 7:
                        builder.money(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 8:
                        builder.hasAnother(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 9:
                        builder.totalMoney(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 10:
                        builder.dailyRecommend(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 11:
                        builder.appType(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are decoded raw according to their wire encoding and
                        // stored as unknown fields rather than ending the decode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        public PBAndroidAppBase redact(PBAndroidAppBase value) {
            // Redaction here only drops unknown fields; every declared field is kept as it is.
            // build runs again, so the required-field check applies to the copy.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
