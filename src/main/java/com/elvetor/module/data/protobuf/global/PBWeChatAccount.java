/*
 * Holds a key/secret pair with an optional weight, and converts it to and from protobuf bytes
 * through the Wire library. Instances come from the constructors or from Builder.build(), which
 * rejects a null key or secret. The nested adapter's decode fills a Builder tag by tag and ends
 * with build(), so bytes without tag 1 or 2 fail to decode. Tags the adapter does not know are
 * kept as unknown fields. newBuilder() carries them over, encode writes them after the known
 * fields, and equals and hashCode include them.
 */
package com.elvetor.module.data.protobuf.global;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBWeChatAccount extends Message<PBWeChatAccount, PBWeChatAccount.Builder> {
    public static final ProtoAdapter<PBWeChatAccount> ADAPTER = new ProtoAdapter_PBWeChatAccount();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_KEY = "";

    public static final String DEFAULT_SECRET = "";

    /**
     * Decode does not apply this value: a message without tag 3 yields weight null, not 0.
     */
    public static final Integer DEFAULT_WEIGHT = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String key;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String secret;

    /**
     * Optional: null means absent, and encode then writes no tag 3 bytes at all.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer weight;

    public PBWeChatAccount(String key, String secret, Integer weight) {
        this(key, secret, weight, ByteString.EMPTY);
    }

    /**
     * Does not check key or secret for null, but equals and hashCode call methods on both. Callers
     * of the constructors must therefore pass non-null values, as build() guarantees.
     */
    public PBWeChatAccount(String key, String secret, Integer weight, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.key = key;
        this.secret = secret;
        this.weight = weight;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.key = key;
        builder.secret = secret;
        builder.weight = weight;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBWeChatAccount)) return false;
        PBWeChatAccount o = (PBWeChatAccount) other;
        return unknownFields().equals(o.unknownFields())
               && key.equals(o.key)
               && secret.equals(o.secret)
               && Internal.equals(weight, o.weight);
    }

    @Override
    public int hashCode() {
        // The hashCode field inherited from Message caches the result, with 0 meaning not yet
        // computed. A combination that itself comes out as 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + key.hashCode();
            result = result * 37 + secret.hashCode();
            result = result * 37 + (weight != null ? weight.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", key=").append(key);
        builder.append(", secret=").append(secret);
        if (weight != null) builder.append(", weight=").append(weight);
        // Every field part starts with ", ", so replacing the first two characters swaps the
        // leading separator for the class prefix. For key=a, secret=b and weight null, ", key=a,
        // secret=b" becomes "PBWeChatAccount{key=a, secret=b}".
        return builder.replace(0, 2, "PBWeChatAccount{").append('}').toString();
    }

    private static final class ProtoAdapter_PBWeChatAccount extends ProtoAdapter<PBWeChatAccount> {
        ProtoAdapter_PBWeChatAccount() {
            super(FieldEncoding.LENGTH_DELIMITED, PBWeChatAccount.class);
        }

        @Override
        public int encodedSize(PBWeChatAccount value) {
            // Must equal the byte count that encode writes, so the null test for weight mirrors
            // encode's. For key "ab", tag 1 costs one tag byte, one length byte and two data
            // bytes, 4 in all.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                   + ProtoAdapter.STRING.encodedSizeWithTag(2, value.secret)
                   + (value.weight != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.weight) : 0)
                   + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBWeChatAccount value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.secret);
            if (value.weight != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.weight);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBWeChatAccount decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the bytes between beginMessage and endMessage are used up. A
            // tag seen twice overwrites the earlier value through the setter, so the last
            // occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.secret(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.weight(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Unknown tags are read with the raw adapter for their wire type and
                        // stored on the builder, so re-encoding passes them through.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PBWeChatAccount redact(PBWeChatAccount value) {
            // No field of this message is redacted, only the unknown fields are dropped. key and
            // secret stay set, so build() still finds both required fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBWeChatAccount, Builder> {
        public String key;

        public String secret;

        public Integer weight;

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder secret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder weight(Integer weight) {
            this.weight = weight;
            return this;
        }

        @Override
        public PBWeChatAccount build() {
            // Both required fields are tested before the exception is created, so it can name
            // every missing one at once.
            if (key == null || secret == null) {
                throw Internal.missingRequiredFields(key, "key",
                        secret, "secret");
            }
            return new PBWeChatAccount(key, secret, weight, super.buildUnknownFields());
        }
    }
}
