/*
 * Holds a required int32 status (tag 1) and a required string statusString (tag 2) as an immutable
 * Wire protobuf message. Builder.build() and the nested adapter's decode both end in the same
 * required-field check, so every built instance has both fields set. encode writes the fields in
 * tag order, followed by any unknown-field bytes kept from decoding.
 */
package com.elvetor.module.data.protobuf.forwarding;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBForwardingMission extends Message<PBForwardingMission, PBForwardingMission.Builder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<PBForwardingMission> ADAPTER = new ProtoAdapter_PBForwardingMission();

    /**
     * build() and decode do not apply the DEFAULT_ constants, so a missing status or statusString
     * is an error rather than becoming 0 or "".
     */
    public static final Integer DEFAULT_STATUS = 0;

    public static final String DEFAULT_STATUSSTRING = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer status;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String statusString;

    public PBForwardingMission(Integer status, String statusString) {
        this(status, statusString, ByteString.EMPTY);
    }

    public PBForwardingMission(Integer status, String statusString, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.status = status;
        this.statusString = statusString;
    }

    @Override
    public PBForwardingMission.Builder newBuilder() {
        PBForwardingMission.Builder builder = new PBForwardingMission.Builder();
        builder.status = status;
        builder.statusString = statusString;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBForwardingMission)) return false;
        PBForwardingMission o = (PBForwardingMission) other;
        // Equality and hashCode both include unknown fields, which keeps them consistent: equal
        // messages always produce the same hash.
        return unknownFields().equals(o.unknownFields())
                && status.equals(o.status)
                && statusString.equals(o.statusString);
    }

    @Override
    public int hashCode() {
        // Computed lazily and cached in the inherited field, with 0 meaning not yet computed. For
        // example, with unknown-field hash h, status 1 and statusString "", the result is (h*37 +
        // 1)*37 + 0, since "".hashCode() is 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + status.hashCode();
            result = result * 37 + statusString.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", status=").append(status);
        builder.append(", statusString=").append(statusString);
        // Each segment starts with ", " and those first two characters are replaced by the prefix.
        // Status 2 with "ok" gives "PBForwardingMission{status=2, statusString=ok}", with the
        // string left unquoted.
        return builder.replace(0, 2, "PBForwardingMission{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBForwardingMission,
            PBForwardingMission.Builder> {
        public Integer status;

        public String statusString;

        public Builder() {
        }

        public PBForwardingMission.Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public PBForwardingMission.Builder statusString(String statusString) {
            this.statusString = statusString;
            return this;
        }

        @Override
        public PBForwardingMission build() {
            // If either required field is still null, the helper's exception names what is missing
            // and is thrown, so no half-filled message gets out.
            if (status == null
                    || statusString == null) {
                throw Internal.missingRequiredFields(status,
                        "status",
                        statusString,
                        "statusString");
            }
            return new PBForwardingMission(status, statusString, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBForwardingMission extends ProtoAdapter<PBForwardingMission> {
        ProtoAdapter_PBForwardingMission() {
            super(FieldEncoding.LENGTH_DELIMITED, PBForwardingMission.class);
        }

        @Override
        public int encodedSize(PBForwardingMission value) {
            // This size has to equal what encode writes. For status 2 and "ok" it is 1 tag byte +
            // 1 varint byte, then 1 tag byte + 1 length byte + 2 UTF-8 bytes, giving 6 bytes.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.statusString)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBForwardingMission value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.statusString);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBForwardingMission decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.status(ProtoAdapter.INT32.decode(reader)); break;
                    // If a tag appears more than once, the later value replaces the earlier one in
                    // the Builder.
                    case 2: builder.statusString(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // An unrecognised tag is decoded raw according to its wire type and stored
                        // as an unknown field, so a later encode writes it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PBForwardingMission redact(PBForwardingMission value) {
            // No field carries a redaction marker, so only unknown fields are removed, and status
            // and statusString pass through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
