/*
 * Wire protobuf message wrapping a repeated list of PBActionParams under tag 1, used as a batch of
 * action records. Each element is encoded through PBActionParams.ADAPTER as a length-delimited
 * nested message, so the element rules (required action, kept unknown fields) apply to every
 * entry. Unknown fields of the list message itself are kept the same way as in PBActionParams.
 */
package com.elvetor.module.statistics.protobuf;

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

public final class PBActionParamses extends Message<PBActionParamses, PBActionParamses.PBActionParamsesBuilder> {
    public static final ProtoAdapter<PBActionParamses> ADAPTER = new PBActionParamses.PBActionParamsesAdapter();
    private static final long serialVersionUID = 0L;
    @WireField(
        adapter = "com.elvetor.module.statistics.protobuf.PBActionParams#ADAPTER",
        label = WireField.Label.REPEATED,
        tag = 1
    )
    public final List<PBActionParams> actions;

    public PBActionParamses(List<PBActionParams> actions) {
        this(actions, ByteString.EMPTY);
    }

    public PBActionParamses(List<PBActionParams> actions, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stored through Internal.immutableCopyOf so the field stays read-only even when it is
        // built from the builder's mutable list.
        this.actions = Internal.immutableCopyOf("actions", actions);
    }

    public PBActionParamses.PBActionParamsesBuilder newBuilder() {
        PBActionParamses.PBActionParamsesBuilder builder = new PBActionParamses.PBActionParamsesBuilder();
        // The builder gets its own list from Internal.copyOf, which redact then edits in place
        // without touching this message.
        builder.actions = Internal.copyOf("actions", this.actions);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean result;
        if(other == this) {
            result = true;
        } else {
            if(!(other instanceof PBActionParamses)) {
                result = false;
                return result;
            }

            PBActionParamses o = (PBActionParamses)other;
            // Lists compare element by element, so order matters.
            if(this.unknownFields().equals(o.unknownFields()) && this.actions.equals(o.actions)) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    public int hashCode() {
        // Cached like PBActionParams.hashCode, where 0 means not computed yet.
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.actions.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With no actions the builder stays empty, and replace(0, 2, ...) on an empty builder just
        // inserts the prefix, giving PBActionParamses{}.
        if(!this.actions.isEmpty()) {
            builder.append((", actions=")).append(this.actions);
        }

        return builder.replace(0, 2, "PBActionParamses{").append('}').toString();
    }

    private static final class PBActionParamsesAdapter extends ProtoAdapter<PBActionParamses> {
        PBActionParamsesAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PBActionParamses.class);
        }

        public int encodedSize(PBActionParamses value) {
            // Each element costs a tag byte, a length varint and its own size; for example, one
            // element with action=1 (2 bytes) gives 1 + 1 + 2 = 4 bytes.
            int size = PBActionParams.ADAPTER.asRepeated().encodedSizeWithTag(1, value.actions);
            size += value.unknownFields().size();
            return size;
        }

        public void encode(ProtoWriter writer, PBActionParamses value) throws IOException {
            PBActionParams.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.actions);
            writer.writeBytes(value.unknownFields());
        }

        public PBActionParamses decode(ProtoReader reader) throws IOException {
            PBActionParamses.PBActionParamsesBuilder builder = new PBActionParamses.PBActionParamsesBuilder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                case 1:
                    // Each tag-1 field is one element, appended in arrival order; an element
                    // without action makes the nested decode throw.
                    builder.actions.add(PBActionParams.ADAPTER.decode(reader));
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        public PBActionParamses redact(PBActionParamses value) {
            PBActionParamses.PBActionParamsesBuilder builder = value.newBuilder();
            // Replaces every element with its redacted form, which strips the elements' unknown
            // fields too.
            Internal.redactElements(builder.actions, PBActionParams.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class PBActionParamsesBuilder extends Message.Builder<PBActionParamses, PBActionParamses.PBActionParamsesBuilder> {
        /**
         * Starts as an empty mutable list so decode can add to it directly.
         */
        public List<PBActionParams> actions = Internal.newMutableList();

        public PBActionParamses.PBActionParamsesBuilder actions(List<PBActionParams> actions) {
            // Rejects null elements, then stores the caller's list itself rather than a copy until
            // build.
            Internal.checkElementsNotNull(actions);
            this.actions = actions;
            return this;
        }

        public PBActionParamses build() {
            // Nothing is required at this level, so an empty list builds an empty message that
            // encodes to only its unknown fields.
            return new PBActionParamses(this.actions, super.buildUnknownFields());
        }
    }
}
