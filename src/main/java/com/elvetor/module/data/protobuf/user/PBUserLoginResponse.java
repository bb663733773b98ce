/*
 * A Wire protobuf message that holds a user and a session token, both of them required. Instances
 * are immutable. The nested Builder gathers the fields, and its build() refuses to run if one is
 * missing. The private adapter turns instances into wire bytes and back. It decodes through the
 * Builder, so parsed input gets the same required-field check. Tags this class does not know are
 * kept as raw bytes in unknownFields and written back on encode, so they survive a round trip;
 * redact is the one step that drops them.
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
 * The answer to a login or a registration: the user and the session token.
 */
public final class PBUserLoginResponse extends Message<PBUserLoginResponse, PBUserLoginResponse.Builder> {
    /**
     * The one shared codec. Every constructor passes it to Message, and Message uses it to encode
     * the instance and to serialize it.
     */
    public static final ProtoAdapter<PBUserLoginResponse> ADAPTER = new ProtoAdapter_PBUserLoginResponse();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TOKEN = "";

    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.user.PBUser#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final PBUser user;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String token;

    public PBUserLoginResponse(PBUser user, String token) {
        // Starts with an empty unknown-field set, so the instance carries only the two known
        // fields.
        this(user, token, ByteString.EMPTY);
    }

    public PBUserLoginResponse(PBUser user, String token, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user = user;
        this.token = token;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user = user;
        builder.token = token;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBUserLoginResponse)) return false;
        PBUserLoginResponse o = (PBUserLoginResponse) other;
        // Unknown fields count too, so two responses with the same user and token but different
        // unrecognised tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && user.equals(o.user)
                && token.equals(o.token);
    }

    @Override
    public int hashCode() {
        // The hash is cached in Message's hashCode field, where 0 means "not computed yet". A hash
        // that really comes out as 0 is simply worked out again on every call. Caching is sound
        // because every field is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + user.hashCode();
            result = result * 37 + token.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", user=").append(user);
        builder.append(", token=").append(token);
        // Each field adds a leading ", ". Replacing the first two characters with the class name
        // and a brace gives, for example, "PBUserLoginResponse{user=..., token=abc}".
        return builder.replace(0, 2, "PBUserLoginResponse{").append('}').toString();
    }

    /**
     * The fields are public and mutable, and nothing checks them until build().
     */
    public static final class Builder extends Message.Builder<PBUserLoginResponse, Builder> {
        public PBUser user;

        public String token;

        public Builder() {
        }

        public Builder user(PBUser user) {
            this.user = user;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        @Override
        public PBUserLoginResponse build() {
            // Throws the exception that Internal.missingRequiredFields builds, naming whichever of
            // user and token is null.
            if (user == null
                    || token == null) {
                throw Internal.missingRequiredFields(user, "user",
                        token, "token");
            }
            // buildUnknownFields carries over the tags added through addUnknownField or
            // addUnknownFields: either those copied by newBuilder or those kept during decode.
            return new PBUserLoginResponse(user, token, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBUserLoginResponse extends ProtoAdapter<PBUserLoginResponse> {
        ProtoAdapter_PBUserLoginResponse() {
            // LENGTH_DELIMITED because a message nested in another is written as a length prefix
            // followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, PBUserLoginResponse.class);
        }

        @Override
        public int encodedSize(PBUserLoginResponse value) {
            // Adds the tag, length and payload bytes of each field to the raw unknown bytes. This
            // total must match what encode writes, because the length prefix of an embedded
            // message is taken from it.
            return PBUser.ADAPTER.encodedSizeWithTag(1, value.user)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.token)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBUserLoginResponse value) throws IOException {
            PBUser.ADAPTER.encodeWithTag(writer, 1, value.user);
            // Writes the fields in tag order, then copies the unknown bytes unchanged after them.
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBUserLoginResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage needs to restore the reader's limit
            // after this message. nextTag returns -1 once the message ends.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.user(PBUser.ADAPTER.decode(reader)); break;
                    case 2: builder.token(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read with the raw adapter for its wire encoding
                        // and kept, so encoding the message again writes it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // A payload that lacks tag 1 or tag 2 fails here in build, so no half-filled response
            // is returned.
            return builder.build();
        }

        @Override
        public PBUserLoginResponse redact(PBUserLoginResponse value) {
            // The nested user goes through its own adapter's redact. Neither field here is marked
            // redacted, so the token is kept and only the unknown fields are cleared.
            Builder builder = value.newBuilder();
            if (builder.user != null) builder.user = PBUser.ADAPTER.redact(builder.user);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
