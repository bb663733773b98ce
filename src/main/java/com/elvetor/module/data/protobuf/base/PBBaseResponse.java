/*
 * Holds a response made of an integer code, a message string and an optional opaque byte payload,
 * encoded with Wire protobuf. code and message are required: build() throws when either is null.
 * decode() routes through build(), so bytes missing either field fail to decode. A null data is
 * left out of the encoded bytes and the string form, adds 0 to the hash, and equals another null.
 * Unrecognised tags are kept as unknown fields and written back after the known ones.
 */
package com.elvetor.module.data.protobuf.base;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBBaseResponse extends Message<PBBaseResponse, PBBaseResponse.Builder> {
    /**
     * Shared adapter passed to Message by each constructor and used for all reads and writes of
     * this type.
     */
    public static final ProtoAdapter<PBBaseResponse> ADAPTER = new ProtoAdapter_PBBaseResponse();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CODE = 0;

    public static final String DEFAULT_MESSAGE = "";

    /**
     * Builder does not apply this value: an unset data stays null, and tag 3 is then not written
     * at all.
     */
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer code;

    /**
     * 返回的消息
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String message;

    /**
     * 业务数据区域
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString data;

    public PBBaseResponse(Integer code, String message, ByteString data) {
        this(code, message, data, ByteString.EMPTY);
    }

    /**
     * Does no null checks; a null code or message passed here makes equals and hashCode throw,
     * since both dereference those fields.
     */
    public PBBaseResponse(Integer code, String message, ByteString data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.message = message;
        this.data = data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.code = code;
        builder.message = message;
        builder.data = data;
        // Keeps unknown fields through newBuilder, so an edited copy still re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBBaseResponse)) return false;
        PBBaseResponse o = (PBBaseResponse) other;
        // code and message are compared directly, while data uses Internal.equals so that null
        // matches null.
        return unknownFields().equals(o.unknownFields())
                && code.equals(o.code)
                && message.equals(o.message)
                && Internal.equals(data, o.data);
    }

    @Override
    public int hashCode() {
        // 0 is the "not yet computed" marker, so a hash that really equals 0 is computed again on
        // each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + code.hashCode();
            result = result * 37 + message.hashCode();
            // A missing payload adds 0, so a null data and a payload whose hash is 0 give the same
            // hash.
            result = result * 37 + (data != null ? data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", code=").append(code);
        builder.append(", message=").append(message);
        if (data != null) builder.append(", data=").append(data);
        // The leading ", " of the first append becomes the class name and brace. For example, code
        // 0 and message ok with no data give "PBBaseResponse{code=0, message=ok}".
        return builder.replace(0, 2, "PBBaseResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBBaseResponse, Builder> {
        public Integer code;

        public String message;

        public ByteString data;

        public Builder() {
        }

        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        /**
         * 返回的消息
         */
        public Builder message(String message) {
            this.message = message;
            return this;
        }

        /**
         * 业务数据区域
         */
        public Builder data(ByteString data) {
            this.data = data;
            return this;
        }

        @Override
        public PBBaseResponse build() {
            // data is not checked, so a response with only code and message is valid.
            if (code == null
                    || message == null) {
                throw Internal.missingRequiredFields(code, "code",
                        message, "message");
            }
            return new PBBaseResponse(code, message, data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBBaseResponse extends ProtoAdapter<PBBaseResponse> {
        ProtoAdapter_PBBaseResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, PBBaseResponse.class);
        }

        @Override
        public int encodedSize(PBBaseResponse value) {
            // Must equal what encode writes, since it becomes the length prefix when this message
            // is nested; the data term mirrors the null check in encode.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.code)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                    + (value.data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBBaseResponse value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
            if (value.data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBBaseResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1 at this message's end. A tag sent twice keeps the
            // last value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.code(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
                    // A zero-length payload on the wire decodes to an empty, non-null value,
                    // unlike an absent one, which stays null.
                    case 3: builder.data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read with the adapter for its wire type and
                        // stored, so encode writes it back.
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
        public PBBaseResponse redact(PBBaseResponse value) {
            Builder builder = value.newBuilder();
            // No field is masked here; only the unknown fields are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
