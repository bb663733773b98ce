/*
 * Defines the Wire protobuf request message that pairs a required nested user-login message with
 * an optional integer app id. Instances come from the nested Builder, whose build() refuses a
 * missing login message. The adapter decodes by filling that Builder and calling build(), and
 * encodes the login first, then the app id when present, then any unknown fields it kept.
 */
package com.elvetor.module.data.protobuf.daily_mission;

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

public final class PBDailyMissionParams extends Message<PBDailyMissionParams, PBDailyMissionParams.Builder> {
    /**
     * 用户登录信息
     */
    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final PBUserTokenParams loginInfo;
    /**
     * Android 应用id
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer androidAppId;
    public static final ProtoAdapter<PBDailyMissionParams> ADAPTER = new ProtoAdapter_PBDailyMissionParams();
    private static final long serialVersionUID = 0L;
    /**
     * Proto default for androidAppId; decode and build leave an absent id as null rather than 0.
     */
    public static final Integer DEFAULT_ANDROIDAPPID = Integer.valueOf(0);

    /**
     * Neither constructor checks that loginInfo is set; only Builder.build() does.
     */
    public PBDailyMissionParams(PBUserTokenParams loginInfo, Integer androidAppId) {
        this(loginInfo, androidAppId, ByteString.EMPTY);
    }

    public PBDailyMissionParams(PBUserTokenParams loginInfo, Integer androidAppId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.loginInfo = loginInfo;
        this.androidAppId = androidAppId;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.loginInfo = this.loginInfo;
        builder.androidAppId = this.androidAppId;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBDailyMissionParams)) {
            return false;
        } else {
            PBDailyMissionParams o = (PBDailyMissionParams)other;
            // Unknown fields count toward equality, and Internal.equals treats two nulls as equal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.loginInfo, o.loginInfo) && Internal.equals(this.androidAppId, o.androidAppId);
        }
    }

    public int hashCode() {
        // Cached in the inherited hashCode field, 0 meaning not yet computed; each field adds as
        // result*37 plus its hash, so an androidAppId of 5 contributes 5 in the last step.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.loginInfo != null ? this.loginInfo.hashCode() : 0);
            result = result * 37 + (this.androidAppId != null ? this.androidAppId.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Present fields are appended with a leading comma and space; replace(0, 2, ...) turns
        // that first separator into the PBDailyMissionParams{ prefix, giving
        // PBDailyMissionParams{} when nothing is set.
        if (this.loginInfo != null) {
            builder.append(", loginInfo=").append(this.loginInfo);
        }

        if (this.androidAppId != null) {
            builder.append(", androidAppId=").append(this.androidAppId);
        }

        return builder.replace(0, 2, "PBDailyMissionParams{").append('}').toString();
    }

    private static final class ProtoAdapter_PBDailyMissionParams extends ProtoAdapter<PBDailyMissionParams> {
        ProtoAdapter_PBDailyMissionParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBDailyMissionParams.class);
        }

        public int encodedSize(PBDailyMissionParams value) {
            // Has to agree with encode. An androidAppId of 5 costs a one-byte key (tag 2, varint)
            // plus a one-byte value, 2 bytes in all, while a negative id takes 11 because int32
            // negatives are encoded as ten-byte varints.
            return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo) + (value.androidAppId != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.androidAppId) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBDailyMissionParams value) throws IOException {
            // The login message is written without a null check, since Builder.build() only yields
            // messages where it is set.
            PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
            if (value.androidAppId != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.androidAppId);
            }

            writer.writeBytes(value.unknownFields());
        }

        public PBDailyMissionParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token bounds reading to this message so nextTag returns -1 at its end; build()
            // then throws if tag 1 never appeared.
            long token = reader.beginMessage();

            while(true) {
                while(true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    // A repeated tag overwrites the earlier value; unrecognized tags are kept as
                    // unknown fields so encode writes them back.
                    switch(tag) {
                        case 1:
                            builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.androidAppId(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        public PBDailyMissionParams redact(PBDailyMissionParams value) {
            // Redaction copies the message, redacts the nested login through its own adapter,
            // keeps androidAppId as it is and drops unknown fields.
            Builder builder = value.newBuilder();
            if (builder.loginInfo != null) {
                builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBDailyMissionParams, Builder> {
        /**
         * Public so the adapter can assign them directly in redact; both stay null until set.
         */
        public PBUserTokenParams loginInfo;
        public Integer androidAppId;

        public Builder() {
        }

        public Builder loginInfo(PBUserTokenParams loginInfo) {
            this.loginInfo = loginInfo;
            return this;
        }

        public Builder androidAppId(Integer androidAppId) {
            this.androidAppId = androidAppId;
            return this;
        }

        public PBDailyMissionParams build() {
            // Only loginInfo is required; androidAppId may be null.
            if (this.loginInfo == null) {
                throw Internal.missingRequiredFields(this.loginInfo, "loginInfo");
            } else {
                return new PBDailyMissionParams(this.loginInfo, this.androidAppId, this.buildUnknownFields());
            }
        }
    }
}
