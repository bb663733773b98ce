/*
 * Wraps a repeated list of PBShotMission entries as a single protobuf message in the Wire format.
 * The Builder starts with an empty mutable list, and decode appends one element to it for each
 * tag-1 entry. build() then hands that list to the constructor, which stores the list returned by
 * Internal.immutableCopyOf. An empty list is valid: nothing is written for it, and it decodes back
 * to an empty list. Unknown tags are preserved on decode and written back after the list.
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

public final class PBShotMissionList extends Message<PBShotMissionList, PBShotMissionList.Builder> {
    public static final ProtoAdapter<PBShotMissionList> ADAPTER = new ProtoAdapter_PBShotMissionList();

    private static final long serialVersionUID = 0L;

    /**
     * Repeated field 1; it is never null once constructed, and element order is the order in which
     * entries appeared in the input.
     */
    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.shot.PBShotMission#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PBShotMission> missions;

    public PBShotMissionList(List<PBShotMission> missions) {
        this(missions, ByteString.EMPTY);
    }

    public PBShotMissionList(List<PBShotMission> missions, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The field holds the list returned by Internal.immutableCopyOf, not the list the caller
        // passed in.
        this.missions = Internal.immutableCopyOf("missions", missions);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets its own list from Internal.copyOf, because code that works on the
        // builder appends to builder.missions directly.
        builder.missions = Internal.copyOf("missions", missions);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBShotMissionList)) return false;
        PBShotMissionList o = (PBShotMissionList) other;
        return unknownFields().equals(o.unknownFields())
                && missions.equals(o.missions);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Example: unknown fields hashing to h and missions hashing to m give h*37 + m;
            // List.hashCode depends on element order, which matches equals.
            result = result * 37 + missions.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With no missions the buffer is empty and replace(0, 2, ...) only inserts the prefix,
        // giving PBShotMissionList{}.
        if (!missions.isEmpty()) builder.append(", missions=").append(missions);
        return builder.replace(0, 2, "PBShotMissionList{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBShotMissionList, Builder> {
        public List<PBShotMission> missions;

        public Builder() {
            // Starts non-null so decode can call add without going through a setter.
            missions = Internal.newMutableList();
        }

        /**
         * Rejects null elements up front, then keeps the given list itself, so later changes to
         * the caller's list before build() are what build() reads.
         */
        public Builder missions(List<PBShotMission> missions) {
            Internal.checkElementsNotNull(missions);
            this.missions = missions;
            return this;
        }

        @Override
        public PBShotMissionList build() {
            return new PBShotMissionList(missions, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBShotMissionList extends ProtoAdapter<PBShotMissionList> {
        ProtoAdapter_PBShotMissionList() {
            super(FieldEncoding.LENGTH_DELIMITED, PBShotMissionList.class);
        }

        @Override
        public int encodedSize(PBShotMissionList value) {
            // Each mission contributes its own tag, length prefix and body; an empty list
            // contributes 0 bytes.
            return PBShotMission.ADAPTER.asRepeated().encodedSizeWithTag(1, value.missions)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBShotMissionList value) throws IOException {
            PBShotMission.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.missions);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBShotMissionList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 entry is one whole mission, appended in input order.
                        builder.missions.add(PBShotMission.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PBShotMissionList redact(PBShotMissionList value) {
            Builder builder = value.newBuilder();
            // Replaces each mission in the builder's list with the form redacted by
            // PBShotMission's adapter, then drops unknown fields before rebuilding.
            Internal.redactElements(builder.missions, PBShotMission.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
