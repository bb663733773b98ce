/*
 * Holds a list of PBShotMissionDetail entries as a Wire protobuf message whose only field is
 * repeated tag 1. On the wire each entry is its own tag-1 field. Decoding appends entries in
 * arrival order to the builder's list, which starts as an empty mutable list. There are no
 * required fields, so an empty list is a valid message.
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
import java.util.List;

import okio.ByteString;

public final class PBShotMissionDetailList extends Message<PBShotMissionDetailList, PBShotMissionDetailList.Builder> {
    public static final ProtoAdapter<PBShotMissionDetailList> ADAPTER = new ProtoAdapter_PBShotMissionDetailList();
    private static final long serialVersionUID = 0L;
    /**
     * REPEATED field: the list may be empty, and the order of entries is kept.
     */
    @WireField(
        tag = 1,
        adapter = "com.elvetor.module.data.protobuf.shot.PBShotMissionDetail#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<PBShotMissionDetail> details;

    public PBShotMissionDetailList(List<PBShotMissionDetail> details) {
        this(details, ByteString.EMPTY);
    }

    /**
     * Stores the result of Internal.immutableCopyOf rather than the given list; the "details"
     * label names the field if that call reports a problem.
     */
    public PBShotMissionDetailList(List<PBShotMissionDetail> details, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.details = Internal.immutableCopyOf("details", details);
    }

    /**
     * The builder's list comes from Internal.copyOf of this message's list, and redact later
     * modifies elements of that builder list in place.
     */
    public PBShotMissionDetailList.Builder newBuilder() {
        PBShotMissionDetailList.Builder builder = new PBShotMissionDetailList.Builder();
        builder.details = Internal.copyOf("details", this.details);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * List equality is order-sensitive, so the same details in a different order make an unequal
     * message; unknown-field bytes must match too.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBShotMissionDetailList)) {
            return false;
        } else {
            PBShotMissionDetailList o = (PBShotMissionDetailList) other;
            return this.unknownFields().equals(o.unknownFields()) && this.details.equals(o.details);
        }
    }

    /**
     * Cached hash, with 0 meaning not yet computed: unknown-field hash times 37 plus the list's
     * hash.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.details.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    /**
     * An empty list appends nothing, leaving an empty StringBuilder; replace(0, 2, ...) clamps its
     * end to the length, so the result is "PBShotMissionDetailList{}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.details.isEmpty()) {
            builder.append(", details=").append(this.details);
        }

        return builder.replace(0, 2, "PBShotMissionDetailList{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBShotMissionDetailList, PBShotMissionDetailList.Builder> {
        public List<PBShotMissionDetail> details;

        /**
         * Starts with an empty mutable list so decode can add to builder.details directly, without
         * going through the setter.
         */
        public Builder() {
            this.details = Internal.newMutableList();
        }

        /**
         * Checks the elements with Internal.checkElementsNotNull, then keeps a reference to the
         * caller's list rather than a list of its own.
         */
        public PBShotMissionDetailList.Builder details(List<PBShotMissionDetail> details) {
            Internal.checkElementsNotNull(details);
            this.details = details;
            return this;
        }

        /**
         * No required-field check, so any list, including an empty one, builds.
         */
        public PBShotMissionDetailList build() {
            return new PBShotMissionDetailList(this.details, this.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBShotMissionDetailList extends ProtoAdapter<PBShotMissionDetailList> {
        ProtoAdapter_PBShotMissionDetailList() {
            super(FieldEncoding.LENGTH_DELIMITED, PBShotMissionDetailList.class);
        }

        /**
         * asRepeated sizes each detail as its own tag-1 field, to which the unknown-field bytes
         * are added.
         */
        public int encodedSize(PBShotMissionDetailList value) {
            return PBShotMissionDetail.ADAPTER.asRepeated().encodedSizeWithTag(1, value.details) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBShotMissionDetailList value) throws IOException {
            PBShotMissionDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.details);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Each tag-1 occurrence decodes one full detail, including that detail's required-field
         * checks, and appends it; e.g. three tag-1 blocks produce a three-element list in the same
         * order.
         */
        public PBShotMissionDetailList decode(ProtoReader reader) throws IOException {
            PBShotMissionDetailList.Builder builder = new PBShotMissionDetailList.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.details.add(PBShotMissionDetail.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Redacts every detail in the builder's list through PBShotMissionDetail.ADAPTER, then
         * drops this list's own unknown fields.
         */
        public PBShotMissionDetailList redact(PBShotMissionDetailList value) {
            PBShotMissionDetailList.Builder builder = value.newBuilder();
            Internal.redactElements(builder.details, PBShotMissionDetail.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
