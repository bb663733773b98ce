/*
 * Pairs one PBShotMission with its url and content text, plus an optional PBShotMissionUserInfo
 * and an optional linkString, as an immutable Wire protobuf message. Builder.build() checks the
 * first three fields as required. The last two may be null, and every method treats null as
 * absent: equals and hashCode tolerate it, while toString and encode skip it. The adapter
 * delegates the mission and user info to their own adapters, so decoding a detail decodes them
 * too, and redact recurses into both before dropping unknown fields.
 */
package com.elvetor.module.data.protobuf.shot;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBShotMissionDetail extends Message<PBShotMissionDetail, PBShotMissionDetail.Builder> {
    public static final ProtoAdapter<PBShotMissionDetail> ADAPTER = new ProtoAdapter_PBShotMissionDetail();
    public static final String DEFAULT_URL = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_LINKSTRING = "";
    private static final long serialVersionUID = 0L;
    /**
     * Nested message written as a length-delimited block through PBShotMission.ADAPTER; decoding
     * it also enforces all of PBShotMission's required fields.
     */
    @WireField(
        tag = 1,
        adapter = "com.elvetor.module.data.protobuf.shot.PBShotMission#ADAPTER",
        label = WireField.Label.REQUIRED
    )
    public final PBShotMission mission;
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String url;
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String content;
    /**
     * No label means optional: null is allowed and stands for a field absent on the wire.
     */
    @WireField(
        tag = 4,
        adapter = "com.elvetor.module.data.protobuf.shot.PBShotMissionUserInfo#ADAPTER"
    )
    public final PBShotMissionUserInfo userMission;
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String linkString;

    /**
     * Builds with no unknown fields attached.
     */
    public PBShotMissionDetail(PBShotMission mission, String url, String content, PBShotMissionUserInfo userMission, String linkString) {
        this(mission, url, content, userMission, linkString, ByteString.EMPTY);
    }

    public PBShotMissionDetail(PBShotMission mission, String url, String content, PBShotMissionUserInfo userMission, String linkString, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.mission = mission;
        this.url = url;
        this.content = content;
        this.userMission = userMission;
        this.linkString = linkString;
    }

    public PBShotMissionDetail.Builder newBuilder() {
        PBShotMissionDetail.Builder builder = new PBShotMissionDetail.Builder();
        builder.mission = this.mission;
        builder.url = this.url;
        builder.content = this.content;
        builder.userMission = this.userMission;
        builder.linkString = this.linkString;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Required fields are compared directly, while the two optional ones go through
     * Internal.equals, so a null compares equal only to another null.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBShotMissionDetail)) {
            return false;
        } else {
            PBShotMissionDetail o = (PBShotMissionDetail) other;
            return this.unknownFields().equals(o.unknownFields()) && this.mission.equals(o.mission) && this.url.equals(o.url) && this.content.equals(o.content) && Internal.equals(this.userMission, o.userMission) && Internal.equals(this.linkString, o.linkString);
        }
    }

    /**
     * Cached like PBShotMission's hash, with 0 meaning not yet computed; an absent optional field
     * contributes 0 before the next multiply by 37.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.mission.hashCode();
            result = result * 37 + this.url.hashCode();
            result = result * 37 + this.content.hashCode();
            result = result * 37 + (this.userMission != null ? this.userMission.hashCode() : 0);
            result = result * 37 + (this.linkString != null ? this.linkString.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Optional fields appear only when set, so a detail with neither shows just mission, url and
     * content; the leading ", " is then replaced by "PBShotMissionDetail{".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", mission=").append(this.mission);
        builder.append(", url=").append(this.url);
        builder.append(", content=").append(this.content);
        if (this.userMission != null) {
            builder.append(", userMission=").append(this.userMission);
        }

        if (this.linkString != null) {
            builder.append(", linkString=").append(this.linkString);
        }

        return builder.replace(0, 2, "PBShotMissionDetail{").append('}').toString();
    }

    /**
     * Setters store values without checks; validation happens only in build().
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PBShotMissionDetail, PBShotMissionDetail.Builder> {
        public PBShotMission mission;
        public String url;
        public String content;
        public PBShotMissionUserInfo userMission;
        public String linkString;

        public Builder() {
        }

        public PBShotMissionDetail.Builder mission(PBShotMission mission) {
            this.mission = mission;
            return this;
        }

        public PBShotMissionDetail.Builder url(String url) {
            this.url = url;
            return this;
        }

        public PBShotMissionDetail.Builder content(String content) {
            this.content = content;
            return this;
        }

        public PBShotMissionDetail.Builder userMission(PBShotMissionUserInfo userMission) {
            this.userMission = userMission;
            return this;
        }

        public PBShotMissionDetail.Builder linkString(String linkString) {
            this.linkString = linkString;
            return this;
        }

        /**
         * Only mission, url and content are checked; e.g. a builder with mission and url but no
         * content throws for content, while a missing userMission or linkString is accepted.
         */
        public PBShotMissionDetail build() {
            if (this.mission != null && this.url != null && this.content != null) {
                return new PBShotMissionDetail(this.mission, this.url, this.content, this.userMission, this.linkString, this.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.mission, "mission", this.url, "url", this.content, "content");
            }
        }
    }

    private static final class ProtoAdapter_PBShotMissionDetail extends ProtoAdapter<PBShotMissionDetail> {
        ProtoAdapter_PBShotMissionDetail() {
            super(FieldEncoding.LENGTH_DELIMITED, PBShotMissionDetail.class);
        }

        /**
         * Optional fields add 0 bytes when null, mirroring the null checks in encode so the
         * computed size matches the bytes actually written.
         */
        public int encodedSize(PBShotMissionDetail value) {
            return PBShotMission.ADAPTER.encodedSizeWithTag(1, value.mission) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.url) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.content) + (value.userMission != null ? PBShotMissionUserInfo.ADAPTER.encodedSizeWithTag(4, value.userMission) : 0) + (value.linkString != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.linkString) : 0) + value.unknownFields().size();
        }

        /**
         * Writes required tags 1 to 3, then tags 4 and 5 only when present, then the kept
         * unknown-field bytes.
         */
        public void encode(ProtoWriter writer, PBShotMissionDetail value) throws IOException {
            PBShotMission.ADAPTER.encodeWithTag(writer, 1, value.mission);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content);
            if (value.userMission != null) {
                PBShotMissionUserInfo.ADAPTER.encodeWithTag(writer, 4, value.userMission);
            }

            if (value.linkString != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.linkString);
            }

            writer.writeBytes(value.unknownFields());
        }

        /**
         * Each known tag hands the reader to that field's adapter, which for tags 1 and 4 means
         * decoding a whole nested message. After the -1 end marker, build() fails if any of tags 1
         * to 3 never arrived.
         */
        public PBShotMissionDetail decode(ProtoReader reader) throws IOException {
            PBShotMissionDetail.Builder builder = new PBShotMissionDetail.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.mission(PBShotMission.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.content(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.userMission(PBShotMissionUserInfo.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.linkString(ProtoAdapter.STRING.decode(reader));
                        break;
                    // Unrecognized tags are kept raw as unknown fields so encode can write them
                    // back.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Replaces each nested message in the builder with its redacted form, so mission also
         * loses its unknown fields through PBShotMission's redact; userMission is left alone when
         * null.
         */
        public PBShotMissionDetail redact(PBShotMissionDetail value) {
            PBShotMissionDetail.Builder builder = value.newBuilder();
            builder.mission = PBShotMission.ADAPTER.redact(builder.mission);
            if (builder.userMission != null) {
                builder.userMission = PBShotMissionUserInfo.ADAPTER.redact(builder.userMission);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
