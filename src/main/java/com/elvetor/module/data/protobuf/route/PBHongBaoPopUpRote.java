/*
 * Pairs a required button title with a required PBRoute as an immutable Wire protobuf message,
 * nesting the route as a length-delimited sub-message under tag 2. Builder.build() keeps both
 * fields non-null, and equals and hashCode rely on that by dereferencing them without null checks.
 * The nested adapter hands the route to PBRoute.ADAPTER for sizing, encoding, decoding and
 * redaction. It also keeps unknown fields from decoding so that encode writes them back.
 */
package com.elvetor.module.data.protobuf.route;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBHongBaoPopUpRote extends Message<PBHongBaoPopUpRote, PBHongBaoPopUpRote.Builder> {
    public static final ProtoAdapter<PBHongBaoPopUpRote> ADAPTER = new ProtoAdapter_PBHongBaoPopUpRote();
    public static final String DEFAULT_BUTTONTITLE = "";
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String buttonTitle;
    @WireField(
            adapter = "com.elvetor.module.data.protobuf.route.PBRoute#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final PBRoute route;

    public PBHongBaoPopUpRote(String buttonTitle, PBRoute route) {
        // A message made this way has no unknown fields.
        this(buttonTitle, route, ByteString.EMPTY);
    }

    public PBHongBaoPopUpRote(String buttonTitle, PBRoute route, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.buttonTitle = buttonTitle;
        this.route = route;
    }

    public PBHongBaoPopUpRote.Builder newBuilder() {
        PBHongBaoPopUpRote.Builder builder = new PBHongBaoPopUpRote.Builder();
        builder.buttonTitle = this.buttonTitle;
        builder.route = this.route;
        // The route reference is shared with the builder, not copied.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBHongBaoPopUpRote)) {
            return false;
        } else {
            PBHongBaoPopUpRote o = (PBHongBaoPopUpRote) other;
            // Unknown fields, title and route must all match. Route equality in turn compares
            // type, value and the route's own unknown fields.
            return this.unknownFields().equals(o.unknownFields()) && this.buttonTitle.equals(o.buttonTitle) && this.route.equals(o.route);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // The hash is cached in the base class's hashCode field, where 0 means not computed. For
        // unknown-field hash u, title hash t and route hash r, the result is (u*37+t)*37+r.
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.buttonTitle.hashCode();
            result = result * 37 + this.route.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", buttonTitle=").append(this.buttonTitle);
        builder.append(", route=").append(this.route);
        // Both fields are always appended, giving PBHongBaoPopUpRote{buttonTitle=...,
        // route=PBRoute{...}}, with the route printed by its own toString.
        return builder.replace(0, 2, "PBHongBaoPopUpRote{").append('}').toString();
    }

    private static final class ProtoAdapter_PBHongBaoPopUpRote extends ProtoAdapter<PBHongBaoPopUpRote> {
        ProtoAdapter_PBHongBaoPopUpRote() {
            super(FieldEncoding.LENGTH_DELIMITED, PBHongBaoPopUpRote.class);
        }

        public int encodedSize(PBHongBaoPopUpRote value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.buttonTitle) + PBRoute.ADAPTER.encodedSizeWithTag(2, value.route) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBHongBaoPopUpRote value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.buttonTitle);
            PBRoute.ADAPTER.encodeWithTag(writer, 2, value.route);
            writer.writeBytes(value.unknownFields());
        }

        public PBHongBaoPopUpRote decode(ProtoReader reader) throws IOException {
            PBHongBaoPopUpRote.Builder builder = new PBHongBaoPopUpRote.Builder();
            // The token from beginMessage must go back to endMessage when nextTag returns -1,
            // ending this message's length-delimited region.
            final long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.buttonTitle(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // The route is decoded by PBRoute.ADAPTER, whose build() throws if the
                        // route lacks its required type, which fails this whole decode.
                        builder.route(PBRoute.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are read by wire type and kept as unknown fields, so
                        // encode writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
        }

        public PBHongBaoPopUpRote redact(PBHongBaoPopUpRote value) {
            PBHongBaoPopUpRote.Builder builder = value.newBuilder();
            // The nested route is redacted too, so its unknown fields are dropped along with this
            // message's.
            builder.route = PBRoute.ADAPTER.redact(builder.route);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBHongBaoPopUpRote, PBHongBaoPopUpRote.Builder> {
        public String buttonTitle;
        public PBRoute route;

        public Builder() {
        }

        public PBHongBaoPopUpRote.Builder buttonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
            return this;
        }

        public PBHongBaoPopUpRote.Builder route(PBRoute route) {
            this.route = route;
            return this;
        }

        public PBHongBaoPopUpRote build() {
            String buttonTitle = this.buttonTitle;
            PBRoute route = this.route;
            // Both fields are required. A null in either throws the exception from
            // missingRequiredFields, naming the missing fields.
            if (buttonTitle == null || route == null) {
                throw Internal.missingRequiredFields(buttonTitle, "buttonTitle", route, "route");
            } else {
                return new PBHongBaoPopUpRote(buttonTitle, route, super.buildUnknownFields());
            }
        }
    }
}
