/*
 * Describes a route target as an immutable Wire protobuf message: a required PBBannerType under
 * tag 1 and an optional string value under tag 2. Builder.build() requires only type, so value may
 * stay null, and the adapter then leaves tag 2 out of both the size and the output. Decoding fills
 * a Builder tag by tag. It keeps unrecognized tags, and any unmatched enum number under tag 1, as
 * unknown fields that encode writes back.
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

public final class PBRoute extends Message<PBRoute, PBRoute.Builder> {
    public static final ProtoAdapter<PBRoute> ADAPTER = new ProtoAdapter_PBRoute();
    public static final PBBannerType DEFAULT_TYPE = PBBannerType.none;
    /**
     * Neither the builder nor the decoder applies this default, so a missing value stays null.
     */
    public static final String DEFAULT_VALUE = "";
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.elvetor.module.data.protobuf.route.PBBannerType#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final PBBannerType type;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String value;

    public PBRoute(PBBannerType type, String value) {
        this(type, value, ByteString.EMPTY);
    }

    public PBRoute(PBBannerType type, String value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.value = value;
    }

    public PBRoute.Builder newBuilder() {
        PBRoute.Builder builder = new PBRoute.Builder();
        builder.type = this.type;
        builder.value = this.value;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBRoute)) {
            return false;
        } else {
            PBRoute o = (PBRoute) other;
            // type is compared with equals directly because build() keeps it non-null. value may
            // be null, so it goes through Internal.equals.
            return this.unknownFields().equals(o.unknownFields()) && this.type.equals(o.type) && Internal.equals(this.value, o.value);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // The hash is cached in the base hashCode field, where 0 means not computed. A null value
        // adds 0, so for unknown-field hash u, type hash t and no value, the result is
        // (u*37+t)*37.
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.type.hashCode();
            result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", type=").append(this.type);
        if (this.value != null) {
            builder.append(", value=").append(this.value);
        }

        // value is omitted when null, so a route with type none and no value prints as
        // PBRoute{type=none}.
        return builder.replace(0, 2, "PBRoute{").append('}').toString();
    }

    private static final class ProtoAdapter_PBRoute extends ProtoAdapter<PBRoute> {
        ProtoAdapter_PBRoute() {
            super(FieldEncoding.LENGTH_DELIMITED, PBRoute.class);
        }

        public int encodedSize(PBRoute value) {
            // A null value adds 0 bytes, matching encode, which skips tag 2 in that case.
            return PBBannerType.ADAPTER.encodedSizeWithTag(1, value.type) + (value.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.value) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PBRoute value) throws IOException {
            PBBannerType.ADAPTER.encodeWithTag(writer, 1, value.type);
            if (value.value != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
            }

            writer.writeBytes(value.unknownFields());
        }

        public PBRoute decode(ProtoReader reader) throws IOException {
            PBRoute.Builder builder = new PBRoute.Builder();
            final long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // -1 marks the end of fields, and endMessage must get the token from beginMessage
                // before build() runs.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // A number on tag 1 that matches no PBBannerType constant, such as 16, is
                        // kept as an unknown varint field under tag 1 instead of failing here.
                        // type then stays unset unless another tag 1 follows, so build() throws
                        // for a route whose only type number is unmatched.
                        try {
                            builder.type(PBBannerType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        builder.value(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
        }

        /**
         * Unknown fields are removed, including any unmatched type number kept from decoding; type
         * and value are kept.
         */
        public PBRoute redact(PBRoute value) {
            PBRoute.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBRoute, PBRoute.Builder> {
        public PBBannerType type;
        public String value;

        public Builder() {
        }

        public PBRoute.Builder type(PBBannerType type) {
            this.type = type;
            return this;
        }

        public PBRoute.Builder value(String value) {
            this.value = value;
            return this;
        }

        public PBRoute build() {
            PBBannerType type = this.type;
            // Only type is required; value is passed through even when null.
            if (type == null) {
                throw Internal.missingRequiredFields(type, "type");
            } else {
                return new PBRoute(type, this.value, super.buildUnknownFields());
            }
        }
    }
}
