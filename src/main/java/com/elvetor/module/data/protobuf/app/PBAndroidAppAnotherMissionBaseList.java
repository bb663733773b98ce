/*
 * Holds two ordered lists of PBAndroidAppMissionBase messages, one under tag 1 for executable
 * entries and one under tag 2 for unexecutable ones, and converts them to and from the protobuf
 * wire format through the Wire library. The nested adapter writes every element as its own tagged,
 * length-delimited entry. On reading, it appends each entry to the matching Builder list in the
 * order it arrives, so entries of the two tags may interleave in the input. Built messages hold
 * fixed lists; newBuilder copies them back into a Builder for edits, and build passes them through
 * the constructor again. Unrecognised tags are kept in unknownFields and written after the known
 * fields.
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
import java.util.List;

import okio.ByteString;

public final class PBAndroidAppAnotherMissionBaseList extends Message<PBAndroidAppAnotherMissionBaseList, PBAndroidAppAnotherMissionBaseList.Builder> {
    /**
     * Single codec instance for this type; the constructor passes it to the Message base, and the
     * Builder and the element lists all flow through it when encoding or decoding.
     */
    public static final ProtoAdapter<PBAndroidAppAnotherMissionBaseList> ADAPTER = new ProtoAdapter_PBAndroidAppAnotherMissionBaseList();
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.elvetor.module.data.protobuf.app.PBAndroidAppMissionBase#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<PBAndroidAppMissionBase> executableMissionBase;
    @WireField(
            adapter = "com.elvetor.module.data.protobuf.app.PBAndroidAppMissionBase#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 2
    )
    public final List<PBAndroidAppMissionBase> unexecutableMissionBase;

    /**
     * Convenience form for callers that have no unknown fields; it delegates with
     * ByteString.EMPTY.
     */
    public PBAndroidAppAnotherMissionBaseList(List<PBAndroidAppMissionBase> executableMissionBase, List<PBAndroidAppMissionBase> unexecutableMissionBase) {
        this(executableMissionBase, unexecutableMissionBase, ByteString.EMPTY);
    }

    public PBAndroidAppAnotherMissionBaseList(List<PBAndroidAppMissionBase> executableMissionBase, List<PBAndroidAppMissionBase> unexecutableMissionBase, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Both lists pass through Internal.immutableCopyOf, so the public final fields are fixed
        // once the message exists, and any edit has to go through newBuilder.
        this.executableMissionBase = Internal.immutableCopyOf("executableMissionBase", executableMissionBase);
        this.unexecutableMissionBase = Internal.immutableCopyOf("unexecutableMissionBase", unexecutableMissionBase);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // Internal.copyOf hands the Builder lists it can change; redact depends on this when it
        // rewrites the elements of the builder's lists in place.
        builder.executableMissionBase = Internal.copyOf("executableMissionBase", this.executableMissionBase);
        builder.unexecutableMissionBase = Internal.copyOf("unexecutableMissionBase", this.unexecutableMissionBase);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBAndroidAppAnotherMissionBaseList)) {
            return false;
        } else {
            PBAndroidAppAnotherMissionBaseList o = (PBAndroidAppAnotherMissionBaseList) other;
            // Unknown fields take part in equality, so two messages with the same lists but
            // different unrecognised tags compare unequal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.executableMissionBase, o.executableMissionBase) && Internal.equals(this.unexecutableMissionBase, o.unexecutableMissionBase);
        }
    }

    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // An empty List has hashCode 1, so with both lists empty and unknown-fields hash u the
        // result is (37u + 1) * 37 + 1 = 1369u + 38; a null list adds the same 1 as an empty one.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.executableMissionBase != null ? this.executableMissionBase.hashCode() : 1);
            result = result * 37 + (this.unexecutableMissionBase != null ? this.unexecutableMissionBase.hashCode() : 1);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.executableMissionBase != null) {
            builder.append(", executableMissionBase=").append(this.executableMissionBase);
        }

        if (this.unexecutableMissionBase != null) {
            builder.append(", unexecutableMissionBase=").append(this.unexecutableMissionBase);
        }

        // Each present field is appended with a leading ", ", and replacing the first two
        // characters turns that prefix into the type name and brace. For example, ",
        // executableMissionBase=[]" becomes
        // "PBAndroidAppAnotherMissionBaseList{executableMissionBase=[]}". If nothing was appended,
        // replace clamps to the empty buffer and the result is
        // "PBAndroidAppAnotherMissionBaseList{}".
        return builder.replace(0, 2, "PBAndroidAppAnotherMissionBaseList{").append('}').toString();
    }

    private static final class ProtoAdapter_PBAndroidAppAnotherMissionBaseList extends ProtoAdapter<PBAndroidAppAnotherMissionBaseList> {
        ProtoAdapter_PBAndroidAppAnotherMissionBaseList() {
            super(FieldEncoding.LENGTH_DELIMITED, PBAndroidAppAnotherMissionBaseList.class);
        }

        public int encodedSize(PBAndroidAppAnotherMissionBaseList value) {
            // Must agree with what encode writes: for each tag, the repeated adapter sums one
            // tagged entry per element, and the preserved unknown bytes are added at their raw
            // length.
            return PBAndroidAppMissionBase.ADAPTER.asRepeated().encodedSizeWithTag(1, value.executableMissionBase) + PBAndroidAppMissionBase.ADAPTER.asRepeated().encodedSizeWithTag(2, value.unexecutableMissionBase) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBAndroidAppAnotherMissionBaseList value) throws IOException {
            if (value.executableMissionBase != null) {
                PBAndroidAppMissionBase.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.executableMissionBase);
            }

            if (value.unexecutableMissionBase != null) {
                PBAndroidAppMissionBase.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.unexecutableMissionBase);
            }

            writer.writeBytes(value.unknownFields());
        }

        public PBAndroidAppAnotherMissionBaseList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage bounds this message's bytes; nextTag returns -1 once
            // they are consumed, and endMessage(token) closes the frame before build.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                switch (tag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    case 1:
                        // Each tag-1 entry decodes one whole PBAndroidAppMissionBase and appends
                        // it, so the list keeps wire order.
                        builder.executableMissionBase.add(PBAndroidAppMissionBase.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.unexecutableMissionBase.add(PBAndroidAppMissionBase.ADAPTER.decode(reader));
                        break;
                    default:
                        // Tags other than 1 and 2 are read with the raw adapter for their wire
                        // encoding and kept as unknown fields, so re-encoding reproduces them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        public PBAndroidAppAnotherMissionBaseList redact(PBAndroidAppAnotherMissionBaseList value) {
            Builder builder = value.newBuilder();
            // Each element is replaced by its own adapter's redacted copy, then unknown fields are
            // dropped; the result is a new message, and value itself is untouched.
            Internal.redactElements(builder.executableMissionBase, PBAndroidAppMissionBase.ADAPTER);
            Internal.redactElements(builder.unexecutableMissionBase, PBAndroidAppMissionBase.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Starts with empty mutable lists, so decode can append directly without calling the list
     * setters first.
     */
    public static final class Builder extends Message.Builder<PBAndroidAppAnotherMissionBaseList, Builder> {
        public List<PBAndroidAppMissionBase> executableMissionBase = Internal.newMutableList();
        public List<PBAndroidAppMissionBase> unexecutableMissionBase = Internal.newMutableList();

        public Builder() {
        }

        /**
         * The given list is stored as is once Internal.checkElementsNotNull has run over it; the
         * constructor wraps it again when build is called.
         */
        public Builder executableMissionBase(List<PBAndroidAppMissionBase> executableMissionBase) {
            Internal.checkElementsNotNull(executableMissionBase);
            this.executableMissionBase = executableMissionBase;
            return this;
        }

        public Builder unexecutableMissionBase(List<PBAndroidAppMissionBase> unexecutableMissionBase) {
            Internal.checkElementsNotNull(unexecutableMissionBase);
            this.unexecutableMissionBase = unexecutableMissionBase;
            return this;
        }

        public PBAndroidAppAnotherMissionBaseList build() {
            return new PBAndroidAppAnotherMissionBaseList(this.executableMissionBase, this.unexecutableMissionBase, this.buildUnknownFields());
        }
    }
}
