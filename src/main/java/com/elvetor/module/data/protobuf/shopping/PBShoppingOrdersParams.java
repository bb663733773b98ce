/*
 * Holds a request with optional login info and three required int32 fields (type, status, page),
 * and converts it to and from protobuf bytes through the shared ADAPTER. Instances are immutable.
 * To change a value, call newBuilder(), set fields, and call build(), which rejects a null type,
 * status or page. The adapter writes tags 1 to 4 in order and then any unknown fields kept from
 * decoding, so tags this class does not know survive a decode and re-encode. Decoding fills a
 * Builder and ends with build(), so input missing a required field fails to decode.
 */
package com.elvetor.module.data.protobuf.shopping;

import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBShoppingOrdersParams extends Message<PBShoppingOrdersParams, PBShoppingOrdersParams.Builder> {
    /**
     * One shared codec instance, passed to the superclass by every constructor. The nested adapter
     * class below maps the fields to tags 1 to 4.
     */
    public static final ProtoAdapter<PBShoppingOrdersParams> ADAPTER = new ProtoAdapter_PBShoppingOrdersParams();

    private static final long serialVersionUID = 0L;

    /**
     * These zero defaults are not applied by the Builder or the constructors, so an unset field
     * stays null.
     */
    public static final Integer DEFAULT_TYPE = 0;

    public static final Integer DEFAULT_STATUS = 0;

    public static final Integer DEFAULT_PAGE = 0;

    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER"
    )
    public final PBUserTokenParams loginInfo;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer status;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer page;

    /**
     * Starts with no unknown fields. Neither constructor checks for null, yet equals, hashCode and
     * the adapter dereference type, status and page; Builder.build() is what ensures those are
     * non-null.
     */
    public PBShoppingOrdersParams( PBUserTokenParams loginInfo, Integer type, Integer status, Integer page) {
        this(loginInfo, type, status, page, ByteString.EMPTY);
    }

    public PBShoppingOrdersParams( PBUserTokenParams loginInfo, Integer type, Integer status, Integer page, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.loginInfo = loginInfo;
        this.type = type;
        this.status = status;
        this.page = page;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.loginInfo = loginInfo;
        builder.type = type;
        builder.status = status;
        builder.page = page;
        // Copies the unknown fields too, so a modified copy still re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBShoppingOrdersParams)) return false;
        PBShoppingOrdersParams o = (PBShoppingOrdersParams) other;
        // loginInfo is optional, so it goes through Internal.equals, which accepts null on both
        // sides; the required ints are compared directly.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(loginInfo, o.loginInfo)
                && type.equals(o.type)
                && status.equals(o.status)
                && page.equals(o.page);
    }

    @Override
    public int hashCode() {
        // The cache is the inherited hashCode field, and zero means not yet computed. A result
        // that happens to be zero is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (loginInfo != null ? loginInfo.hashCode() : 0);
            result = result * 37 + type.hashCode();
            result = result * 37 + status.hashCode();
            result = result * 37 + page.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part begins with ", ", and the replace below swaps the first two characters for
        // the class prefix. With no loginInfo and type 1, status 2, page 3 the result is
        // PBShoppingOrdersParams{type=1, status=2, page=3}.
        if (loginInfo != null) builder.append(", loginInfo=").append(loginInfo);
        builder.append(", type=").append(type);
        builder.append(", status=").append(status);
        builder.append(", page=").append(page);
        return builder.replace(0, 2, "PBShoppingOrdersParams{").append('}').toString();
    }

    private static final class ProtoAdapter_PBShoppingOrdersParams extends ProtoAdapter<PBShoppingOrdersParams> {
        ProtoAdapter_PBShoppingOrdersParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBShoppingOrdersParams.class);
        }

        @Override
        public int encodedSize(PBShoppingOrdersParams value) {
            // Must equal what encode writes. A null loginInfo adds nothing. Each int32 costs a
            // one-byte key plus its varint, so page 0 takes 2 bytes and page 300 takes 3. A
            // negative value takes 11, because int32 is sign-extended to a 10-byte varint.
            return (value.loginInfo != null ? PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo) : 0)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.type)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.status)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.page)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBShoppingOrdersParams value) throws IOException {
            if (value.loginInfo != null) {
                PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
            }
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.page);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBShoppingOrdersParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. A tag seen twice overwrites the
            // earlier value in the builder.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
                    case 2: builder.type(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.status(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.page(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Any other tag is read with the raw adapter for its wire type and kept as
                        // an unknown field, so encode writes it back.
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
        public PBShoppingOrdersParams redact(PBShoppingOrdersParams value) {
            // Redacts the nested loginInfo through its own adapter, keeps the int fields, and
            // drops unknown fields because their content is not known.
            Builder builder = value.newBuilder();
            if (builder.loginInfo != null) builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object with public fields. Setters return this for chaining, and build() is
     * the only place the required fields are checked.
     */
    public static final class Builder extends Message.Builder<PBShoppingOrdersParams, Builder> {
        public PBUserTokenParams loginInfo;

        public Integer type;

        public Integer status;

        public Integer page;

        public Builder() {
        }

        public Builder loginInfo(PBUserTokenParams loginInfo) {
            this.loginInfo = loginInfo;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder page(Integer page) {
            this.page = page;
            return this;
        }

        @Override
        public PBShoppingOrdersParams build() {
            if (type == null
                    || status == null
                    || page == null) {
                // The exception names each listed field that is null.
                throw Internal.missingRequiredFields(type, "type",
                        status, "status",
                        page, "page");
            }
            return new PBShoppingOrdersParams(loginInfo, type, status, page, super.buildUnknownFields());
        }
    }
}
