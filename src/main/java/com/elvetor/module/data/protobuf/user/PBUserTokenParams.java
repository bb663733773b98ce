/*
 * A Wire protobuf message that pairs an int32 user id with a token, both of them required. The
 * Builder collects the two values and build() throws if either is null. The private adapter
 * encodes and decodes the message, and decoding goes through that same Builder, so bytes that lack
 * a field are rejected as well. Unrecognised tags are kept as raw bytes and written back on
 * encode, and redact removes them.
 */
package com.elvetor.module.data.protobuf.user;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * The logged-in user's id and token, sent with every call that acts for the user.
 */
public final class PBUserTokenParams extends Message<PBUserTokenParams, PBUserTokenParams.Builder> {
    public static final ProtoAdapter<PBUserTokenParams> ADAPTER = new ProtoAdapter_PBUserTokenParams();

    private static final long serialVersionUID = 0L;

    /**
     * This constant is never assigned to uid here. Both fields are required, so a built message
     * always carries values that were actually set.
     */
    public static final Integer DEFAULT_UID = 0;

    public static final String DEFAULT_TOKEN = "";

    /**
     * int32 is encoded as a varint. Small non-negative ids take one or two bytes, while any
     * negative id takes ten.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer uid;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String token;

    public PBUserTokenParams(Integer uid, String token) {
        this(uid, token, ByteString.EMPTY);
    }

    public PBUserTokenParams(Integer uid, String token, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.token = token;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.token = token;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBUserTokenParams)) return false;
        PBUserTokenParams o = (PBUserTokenParams) other;
        // Integer is compared with equals, so uids match by value rather than by identity.
        return unknownFields().equals(o.unknownFields())
                && uid.equals(o.uid)
                && token.equals(o.token);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero is the "not cached" marker. Because every field is final, the cached value stays
        // valid for the life of the instance.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + uid.hashCode();
            result = result * 37 + token.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", uid=").append(uid);
        builder.append(", token=").append(token);
        // With uid 5 and token "abc" this yields "PBUserTokenParams{uid=5, token=abc}".
        return builder.replace(0, 2, "PBUserTokenParams{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBUserTokenParams, Builder> {
        public Integer uid;

        public String token;

        public Builder() {
        }

        public Builder uid(Integer uid) {
            this.uid = uid;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        @Override
        public PBUserTokenParams build() {
            // Throws the exception built by Internal.missingRequiredFields, which names each
            // required field that is still null.
            if (uid == null
                    || token == null) {
                throw Internal.missingRequiredFields(uid, "uid",
                        token, "token");
            }
            return new PBUserTokenParams(uid, token, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBUserTokenParams extends ProtoAdapter<PBUserTokenParams> {
        ProtoAdapter_PBUserTokenParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBUserTokenParams.class);
        }

        @Override
        public int encodedSize(PBUserTokenParams value) {
            // Example: uid 5 and token "abc", with no unknown fields. uid takes 1 tag byte and 1
            // varint byte; token takes 1 tag byte, 1 length byte and 3 bytes of text. The total is
            // 7 bytes.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.uid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.token)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBUserTokenParams value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.uid);
            // The unknown bytes follow the known fields, matching the order that encodedSize
            // counts.
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBUserTokenParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The reader token from beginMessage must go back to endMessage once nextTag reports
            // -1.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.uid(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.token(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // An unknown tag is kept along with its field encoding, so re-encoding
                        // reproduces it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // If tag 1 or tag 2 never appeared, build throws instead of returning a partial
            // message.
            return builder.build();
        }

        @Override
        public PBUserTokenParams redact(PBUserTokenParams value) {
            // Neither field is marked redacted, so uid and token stay as they are and only the
            // unknown fields are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
