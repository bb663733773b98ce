/*
 * Carries a required int32 status and a required string statusString as an immutable Wire protobuf
 * message, and converts it to and from protobuf binary form. Instances come from the constructors
 * or from Builder.build(), which refuses to finish while either field is null. newBuilder() copies
 * an instance back into a Builder for changes. The nested adapter writes tag 1, then tag 2, then
 * any unknown fields kept from decoding. It reads by filling a Builder tag by tag, so fields it
 * does not recognize survive a decode and re-encode.
 */
package com.elvetor.module.data.protobuf.reading;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBReadingMission extends Message<PBReadingMission, PBReadingMission.Builder> {
    public static final ProtoAdapter<PBReadingMission> ADAPTER = new ProtoAdapter_PBReadingMission();
    public static final Integer DEFAULT_STATUS = 0;
    public static final String DEFAULT_STATUSSTRING = "";
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer status;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final String statusString;

    public PBReadingMission(Integer status, String statusString) {
        // Delegates with ByteString.EMPTY, so a message made this way carries no unknown fields.
        this(status, statusString, ByteString.EMPTY);
    }

    public PBReadingMission(Integer status, String statusString, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.status = status;
        this.statusString = statusString;
    }

    public PBReadingMission.Builder newBuilder() {
        PBReadingMission.Builder builder = new PBReadingMission.Builder();
        builder.status = status;
        builder.statusString = statusString;
        // Unknown fields are carried into the builder so a rebuilt message keeps them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBReadingMission)) {
            return false;
        } else {
            PBReadingMission o = (PBReadingMission) other;
            // Unknown fields count toward equality, so two messages with the same status and text
            // but different extra decoded fields are not equal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.status, o.status) && Internal.equals(this.statusString, o.statusString);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // The hash is cached in the base class's hashCode field, where 0 means not yet computed,
        // so a hash that comes out as 0 is recomputed on each call. For unknown-field hash u,
        // status 5 and text hash s, the result is (u*37+5)*37+s.
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
            result = result * 37 + (this.statusString != null ? this.statusString.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.status != null) {
            builder.append(", status=").append(this.status);
        }

        if (this.statusString != null) {
            builder.append(", statusString=").append(this.statusString);
        }

        // Each part starts with ", ", and replace(0, 2, ...) swaps that first separator for the
        // prefix. Status 3 and text "ok" give PBReadingMission{status=3, statusString=ok}. With
        // both fields null, the empty builder becomes PBReadingMission{}.
        return builder.replace(0, 2, "PBReadingMission{").append('}').toString();
    }

    private static final class ProtoAdapter_PBReadingMission extends ProtoAdapter<PBReadingMission> {

        ProtoAdapter_PBReadingMission() {
            super(FieldEncoding.LENGTH_DELIMITED, PBReadingMission.class);
        }

        public int encodedSize(PBReadingMission value) {
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.status) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.statusString) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBReadingMission value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.statusString);
            writer.writeBytes(value.unknownFields());
        }

        public PBReadingMission decode(ProtoReader reader) throws IOException {
            PBReadingMission.Builder builder = new PBReadingMission.Builder();
            // The token from beginMessage must go back to endMessage once nextTag reports the end,
            // which closes this message's length-delimited region.
            final long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // -1 means no fields remain, and build() then throws if tag 1 or tag 2 never
                // appeared. A repeated tag overwrites the earlier value, so the last one wins.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.status(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.statusString(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and kept as
                        // an unknown field, so encode writes it back after the known fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
        }

        /**
         * Only the unknown fields are dropped; status and statusString are kept as they are.
         */
        public PBReadingMission redact(PBReadingMission value) {
            PBReadingMission.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBReadingMission, PBReadingMission.Builder> {
        public Integer status;
        public String statusString;

        public Builder() {
        }

        public PBReadingMission.Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public PBReadingMission.Builder statusString(String statusString) {
            this.statusString = statusString;
            return this;
        }

        public PBReadingMission build() {
            Integer status = this.status;
            String statusString = this.statusString;
            // Both fields are required. If either is null, the exception built by
            // missingRequiredFields is thrown, naming the missing ones.
            if (status == null || statusString == null) {
                throw Internal.missingRequiredFields(status, "status", statusString, "statusString");
            } else {
                return new PBReadingMission(status, statusString, this.buildUnknownFields());
            }
        }
    }
}
