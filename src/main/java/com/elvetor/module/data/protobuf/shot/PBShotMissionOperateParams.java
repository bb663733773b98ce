/*
 * Carries a request with required login token parameters, a required integer mid, a repeated list
 * of strings qas and optional raw bytes screenshotsData, encoded to and from protobuf with Wire.
 * The Builder gathers values, starting with an empty qas list, and build() refuses to run unless
 * both loginInfo and mid are set. decode feeds each tag into a Builder and ends with build(), so a
 * payload missing tag 1 or tag 2 fails to decode. encode and encodedSize write the fields in tag
 * order with identical null handling, followed by any unknown tags kept from decoding. newBuilder
 * copies a message back into a Builder, and redact uses it to strip nested token data.
 */
package com.elvetor.module.data.protobuf.shot;

import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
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

public final class PBShotMissionOperateParams extends Message<PBShotMissionOperateParams, PBShotMissionOperateParams.Builder> {
    public static final ProtoAdapter<PBShotMissionOperateParams> ADAPTER = new ProtoAdapter_PBShotMissionOperateParams();

    public static final Integer DEFAULT_MID = 0;

    /**
     * Listed as the default for field 4, but build() leaves a null screenshotsData null, and a
     * null value is simply omitted on the wire.
     */
    public static final ByteString DEFAULT_SCREENSHOTSDATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * Required field 1; the methods below use it without null checks and rely on build() having
     * rejected a null value.
     */
    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final PBUserTokenParams loginInfo;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer mid;

    /**
     * Repeated field 3; each string is a separate tag-3 entry on the wire.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> qas;

    /**
     * Optional field 4 holding raw bytes; null means the field is absent.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString screenshotsData;

    public PBShotMissionOperateParams(PBUserTokenParams loginInfo, Integer mid, List<String> qas, ByteString screenshotsData) {
        this(loginInfo, mid, qas, screenshotsData, ByteString.EMPTY);
    }

    public PBShotMissionOperateParams(PBUserTokenParams loginInfo, Integer mid, List<String> qas, ByteString screenshotsData, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.loginInfo = loginInfo;
        this.mid = mid;
        // Only qas goes through Internal.immutableCopyOf; the other fields keep the references
        // passed in.
        this.qas = Internal.immutableCopyOf("qas", qas);
        this.screenshotsData = screenshotsData;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.loginInfo = loginInfo;
        builder.mid = mid;
        // Gives the builder a separate list, so appending to builder.qas does not touch this
        // message's list.
        builder.qas = Internal.copyOf("qas", qas);
        builder.screenshotsData = screenshotsData;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBShotMissionOperateParams)) return false;
        PBShotMissionOperateParams o = (PBShotMissionOperateParams) other;
        // loginInfo and mid use plain equals because build() guarantees both are set;
        // screenshotsData may be null, so it goes through Internal.equals.
        return unknownFields().equals(o.unknownFields())
                && loginInfo.equals(o.loginInfo)
                && mid.equals(o.mid)
                && qas.equals(o.qas)
                && Internal.equals(screenshotsData, o.screenshotsData);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + loginInfo.hashCode();
            result = result * 37 + mid.hashCode();
            result = result * 37 + qas.hashCode();
            // Fields fold in tag order with multiplier 37, and a null screenshotsData adds 0; a
            // final result of exactly 0 is recomputed on every call instead of being cached.
            result = result * 37 + (screenshotsData != null ? screenshotsData.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // loginInfo and mid are always appended, so the leading ", " that replace(0, 2, ...)
        // removes is always present.
        builder.append(", loginInfo=").append(loginInfo);
        builder.append(", mid=").append(mid);
        if (!qas.isEmpty()) builder.append(", qas=").append(qas);
        if (screenshotsData != null) builder.append(", screenshotsData=").append(screenshotsData);
        return builder.replace(0, 2, "PBShotMissionOperateParams{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBShotMissionOperateParams, Builder> {
        public PBUserTokenParams loginInfo;

        public Integer mid;

        public List<String> qas;

        public ByteString screenshotsData;

        public Builder() {
            // Non-null from the start, so decode can append qas entries directly.
            qas = Internal.newMutableList();
        }

        public Builder loginInfo(PBUserTokenParams loginInfo) {
            this.loginInfo = loginInfo;
            return this;
        }

        public Builder mid(Integer mid) {
            this.mid = mid;
            return this;
        }

        /**
         * Throws on null elements, then keeps the caller's list itself, so a later add to that
         * list before build() is visible.
         */
        public Builder qas(List<String> qas) {
            Internal.checkElementsNotNull(qas);
            this.qas = qas;
            return this;
        }

        public Builder screenshotsData(ByteString screenshotsData) {
            this.screenshotsData = screenshotsData;
            return this;
        }

        @Override
        public PBShotMissionOperateParams build() {
            // Both required fields are checked together, so one exception names every missing
            // field.
            if (loginInfo == null
                    || mid == null) {
                throw Internal.missingRequiredFields(loginInfo, "loginInfo",
                        mid, "mid");
            }
            return new PBShotMissionOperateParams(loginInfo, mid, qas, screenshotsData, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBShotMissionOperateParams extends ProtoAdapter<PBShotMissionOperateParams> {
        ProtoAdapter_PBShotMissionOperateParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBShotMissionOperateParams.class);
        }

        @Override
        public int encodedSize(PBShotMissionOperateParams value) {
            // Must stay in step with encode. Example: mid 7, qas ["ab"] and a null screenshotsData
            // add 2 bytes for mid plus 4 for the string (tag, length 2, two bytes), on top of
            // loginInfo's tag, length and body.
            return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.mid)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.qas)
                    + (value.screenshotsData != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.screenshotsData) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBShotMissionOperateParams value) throws IOException {
            PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.mid);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.qas);
            // Skipped when null, matching the zero size counted in encodedSize.
            if (value.screenshotsData != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.screenshotsData);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBShotMissionOperateParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.mid(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        // Each tag-3 entry is one string, appended in input order; repeated tags
                        // 1, 2 or 4 overwrite instead, so the last one wins.
                        builder.qas.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.screenshotsData(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are kept raw, so encode writes them back after the
                        // known fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            // Throws when tag 1 or tag 2 never appeared in the input.
            return builder.build();
        }

        @Override
        public PBShotMissionOperateParams redact(PBShotMissionOperateParams value) {
            Builder builder = value.newBuilder();
            // No null check is needed because build() ensured loginInfo is present; mid, qas and
            // screenshotsData pass through unchanged, and unknown fields are cleared.
            builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
