/*
 * Defines an immutable Wire protobuf message that carries the completion flags of a set of daily
 * tasks (article, app install, reading, forwarding, invite) plus optional app details. Values are
 * assembled through the nested Builder, whose build() rejects a message lacking any of the four
 * required flags. The adapter's decode loop fills that same Builder field by field and ends by
 * calling build(), so incomplete input fails there. Encoding goes the other way through the
 * adapter: it writes known fields in tag order and then appends any unknown fields kept from
 * decoding, so tags this class has no case for survive a decode and re-encode.
 */
package com.elvetor.module.data.protobuf.daily_mission;

import com.elvetor.module.data.protobuf.app.PBAndroidAppBase;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBDailyMission extends Message<PBDailyMission, PBDailyMission.Builder> {
    /**
     * 文章任务状态
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean articleStatus;
    /**
     * 安装app任务状态
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean appInstallStatus;
    /**
     * 阅读任务状态
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean readingStatus;
    /**
     * 转发任务状态
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean forwardingStatus;
    /**
     * Optional nested message with no REQUIRED label: build() accepts null here, encode skips it
     * when null, and redact replaces it with its redacted form.
     */
    @WireField(
            tag = 5,
            adapter = "com.elvetor.module.data.protobuf.app.PBAndroidAppBase#ADAPTER"
    )
    public final PBAndroidAppBase appInfo;
    /**
     * 邀请任务状态
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean inviteStatus;
    /**
     * Shared codec handed to the superclass by every constructor, so size, encode, decode and
     * redact for any instance all go through ProtoAdapter_PBDailyMission below.
     */
    public static final ProtoAdapter<PBDailyMission> ADAPTER = new ProtoAdapter_PBDailyMission();
    private static final long serialVersionUID = 0L;
    /**
     * Proto default values for the flags; nothing in this class substitutes them for null, so an
     * absent inviteStatus decodes to null, not false.
     */
    public static final Boolean DEFAULT_ARTICLESTATUS = Boolean.valueOf(false);
    public static final Boolean DEFAULT_APPINSTALLSTATUS = Boolean.valueOf(false);
    public static final Boolean DEFAULT_READINGSTATUS = Boolean.valueOf(false);
    public static final Boolean DEFAULT_FORWARDINGSTATUS = Boolean.valueOf(false);
    public static final Boolean DEFAULT_INVITESTATUS = Boolean.valueOf(false);

    /**
     * Convenience constructor with no unknown fields; like the full constructor it does no
     * required-field check, so only Builder.build() enforces that the four flags are non-null.
     */
    public PBDailyMission(Boolean articleStatus, Boolean appInstallStatus, Boolean readingStatus, Boolean forwardingStatus, PBAndroidAppBase appInfo, Boolean inviteStatus) {
        this(articleStatus, appInstallStatus, readingStatus, forwardingStatus, appInfo, inviteStatus, ByteString.EMPTY);
    }

    public PBDailyMission(Boolean articleStatus, Boolean appInstallStatus, Boolean readingStatus, Boolean forwardingStatus, PBAndroidAppBase appInfo, Boolean inviteStatus, ByteString unknownFields) {
        // The unknown-field bytes are held by the superclass and read back through unknownFields()
        // in encode, equals, hashCode and newBuilder.
        super(ADAPTER, unknownFields);
        this.articleStatus = articleStatus;
        this.appInstallStatus = appInstallStatus;
        this.readingStatus = readingStatus;
        this.forwardingStatus = forwardingStatus;
        this.appInfo = appInfo;
        this.inviteStatus = inviteStatus;
    }

    /**
     * Copies every field reference and the unknown-field bytes into a fresh Builder, so changing
     * the copy and calling build() yields a new message while this one stays as it was.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.articleStatus = this.articleStatus;
        builder.appInstallStatus = this.appInstallStatus;
        builder.readingStatus = this.readingStatus;
        builder.forwardingStatus = this.forwardingStatus;
        builder.appInfo = this.appInfo;
        builder.inviteStatus = this.inviteStatus;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBDailyMission)) {
            return false;
        } else {
            PBDailyMission o = (PBDailyMission)other;
            // Unknown fields take part in equality, so two messages with the same known values but
            // different preserved extra bytes are not equal; Internal.equals compares nulls
            // without throwing.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.articleStatus, o.articleStatus) && Internal.equals(this.appInstallStatus, o.appInstallStatus) && Internal.equals(this.readingStatus, o.readingStatus) && Internal.equals(this.forwardingStatus, o.forwardingStatus) && Internal.equals(this.appInfo, o.appInfo) && Internal.equals(this.inviteStatus, o.inviteStatus);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field with 0 meaning not yet computed; a
        // result that happens to be 0 is simply recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each field folds in as result*37 plus its hash, null counting as 0; for example,
            // with articleStatus true (Boolean hash 1231) a running value r becomes 37r + 1231.
            result = result * 37 + (this.articleStatus != null ? this.articleStatus.hashCode() : 0);
            result = result * 37 + (this.appInstallStatus != null ? this.appInstallStatus.hashCode() : 0);
            result = result * 37 + (this.readingStatus != null ? this.readingStatus.hashCode() : 0);
            result = result * 37 + (this.forwardingStatus != null ? this.forwardingStatus.hashCode() : 0);
            result = result * 37 + (this.appInfo != null ? this.appInfo.hashCode() : 0);
            result = result * 37 + (this.inviteStatus != null ? this.inviteStatus.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is appended with a leading comma and space; the final replace swaps
        // the first two characters for the class-name prefix, so one field gives
        // PBDailyMission{articleStatus=true} and no fields gives PBDailyMission{}.
        if (this.articleStatus != null) {
            builder.append(", articleStatus=").append(this.articleStatus);
        }

        if (this.appInstallStatus != null) {
            builder.append(", appInstallStatus=").append(this.appInstallStatus);
        }

        if (this.readingStatus != null) {
            builder.append(", readingStatus=").append(this.readingStatus);
        }

        if (this.forwardingStatus != null) {
            builder.append(", forwardingStatus=").append(this.forwardingStatus);
        }

        if (this.appInfo != null) {
            builder.append(", appInfo=").append(this.appInfo);
        }

        if (this.inviteStatus != null) {
            builder.append(", inviteStatus=").append(this.inviteStatus);
        }

        return builder.replace(0, 2, "PBDailyMission{").append('}').toString();
    }

    private static final class ProtoAdapter_PBDailyMission extends ProtoAdapter<PBDailyMission> {
        ProtoAdapter_PBDailyMission() {
            // LENGTH_DELIMITED is the wire type used when this message is nested inside another
            // message's field.
            super(FieldEncoding.LENGTH_DELIMITED, PBDailyMission.class);
        }

        public int encodedSize(PBDailyMission value) {
            // Must mirror encode exactly, field by field and with the same null checks, or the
            // length prefix written for nested copies will not match the bytes. Each bool field
            // costs one key byte plus one value byte, so the four required flags take 8 bytes and
            // inviteStatus adds 2 when set.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.articleStatus) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.appInstallStatus) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.readingStatus) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.forwardingStatus) + (value.appInfo != null ? PBAndroidAppBase.ADAPTER.encodedSizeWithTag(5, value.appInfo) : 0) + (value.inviteStatus != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.inviteStatus) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBDailyMission value) throws IOException {
            // Tags 1 to 4 are written with no null check because Builder.build() only produces
            // messages where they are set; the optional fields below are written only when
            // non-null.
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.articleStatus);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.appInstallStatus);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.readingStatus);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.forwardingStatus);
            if (value.appInfo != null) {
                PBAndroidAppBase.ADAPTER.encodeWithTag(writer, 5, value.appInfo);
            }

            if (value.inviteStatus != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.inviteStatus);
            }

            // Unknown fields captured during decode are written back after the known ones, so data
            // under tags this class does not handle is not lost.
            writer.writeBytes(value.unknownFields());
        }

        public PBDailyMission decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes, so nextTag returns -1 at
            // its end rather than reading on into an enclosing message.
            long token = reader.beginMessage();

            while(true) {
                while(true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        // build() runs the required-field check, so input lacking any of tags 1 to
                        // 4 throws here, after the whole message has been read.
                        return builder.build();
                    }

                    // Setters just assign, so if a tag appears twice the later value wins.
                    switch(tag) {
                        case 1:
                            builder.articleStatus(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 2:
                            builder.appInstallStatus(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 3:
                            builder.readingStatus(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 4:
                            builder.forwardingStatus(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 5:
                            builder.appInfo(PBAndroidAppBase.ADAPTER.decode(reader));
                            break;
                        case 6:
                            builder.inviteStatus(ProtoAdapter.BOOL.decode(reader));
                            break;
                        default:
                            // An unrecognized tag is decoded with the raw adapter for its wire
                            // type and stored on the builder instead of being dropped, which is
                            // how encode can re-emit it.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        public PBDailyMission redact(PBDailyMission value) {
            // Redaction works on a copy: it redacts the nested app message through its own adapter
            // and drops unknown fields, while the boolean flags pass through unchanged.
            Builder builder = value.newBuilder();
            if (builder.appInfo != null) {
                builder.appInfo = PBAndroidAppBase.ADAPTER.redact(builder.appInfo);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBDailyMission, Builder> {
        /**
         * Public and mutable so the adapter can read and assign them directly; any of them may be
         * null until build().
         */
        public Boolean articleStatus;
        public Boolean appInstallStatus;
        public Boolean readingStatus;
        public Boolean forwardingStatus;
        public PBAndroidAppBase appInfo;
        public Boolean inviteStatus;

        public Builder() {
        }

        public Builder articleStatus(Boolean articleStatus) {
            this.articleStatus = articleStatus;
            return this;
        }

        public Builder appInstallStatus(Boolean appInstallStatus) {
            this.appInstallStatus = appInstallStatus;
            return this;
        }

        public Builder readingStatus(Boolean readingStatus) {
            this.readingStatus = readingStatus;
            return this;
        }

        public Builder forwardingStatus(Boolean forwardingStatus) {
            this.forwardingStatus = forwardingStatus;
            return this;
        }

        public Builder appInfo(PBAndroidAppBase appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public Builder inviteStatus(Boolean inviteStatus) {
            this.inviteStatus = inviteStatus;
            return this;
        }

        public PBDailyMission build() {
            // Only the four REQUIRED flags are checked; appInfo and inviteStatus may stay null.
            // The exception from missingRequiredFields is built from this list of value and name
            // pairs.
            if (this.articleStatus != null && this.appInstallStatus != null && this.readingStatus != null && this.forwardingStatus != null) {
                return new PBDailyMission(this.articleStatus, this.appInstallStatus, this.readingStatus, this.forwardingStatus, this.appInfo, this.inviteStatus, this.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.articleStatus, "articleStatus", this.appInstallStatus, "appInstallStatus", this.readingStatus, "readingStatus", this.forwardingStatus, "forwardingStatus");
            }
        }
    }
}
