/*
 * Immutable protobuf message pairing two required strings, a package name under tag 1 and a share
 * key under tag 2. Builder.build() refuses to create an instance unless both are set.
 * ADAPTER.decode ends in build(), so decoding bytes that lack either tag fails. The adapter writes
 * both strings unconditionally, then any unknown-field bytes kept from decoding.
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

public final class PBAndroidShareKeyPlatform extends Message<PBAndroidShareKeyPlatform, PBAndroidShareKeyPlatform.Builder> {
    public static final ProtoAdapter<PBAndroidShareKeyPlatform> ADAPTER = new ADAPTER_PBAndroidShareKeyPlatform();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_PACKAGENAME = "";

    public static final String DEFAULT_SHAREKEY = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String packageName;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String shareKey;

    public PBAndroidShareKeyPlatform(String packageName, String shareKey) {
        this(packageName, shareKey, ByteString.EMPTY);
    }

    /**
     * Does not check the strings for null; only Builder.build() enforces the required fields.
     */
    public PBAndroidShareKeyPlatform(String packageName, String shareKey, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.packageName = packageName;
        this.shareKey = shareKey;
    }

    @Override
    public PBAndroidShareKeyPlatform.Builder newBuilder() {
        PBAndroidShareKeyPlatform.Builder builder = new PBAndroidShareKeyPlatform.Builder();
        builder.packageName = packageName;
        builder.shareKey = shareKey;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBAndroidShareKeyPlatform)) return false;
        PBAndroidShareKeyPlatform o = (PBAndroidShareKeyPlatform) other;
        // Required fields are compared with a direct equals call, which relies on them being
        // non-null, as build() ensures for the instances it creates.
        return unknownFields().equals(o.unknownFields())
                && packageName.equals(o.packageName)
                && shareKey.equals(o.shareKey);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + packageName.hashCode();
            result = result * 37 + shareKey.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Both fields are always printed, even when empty. The leading ", " is swapped for the
        // prefix below, for example "PBAndroidShareKeyPlatform{packageName=a, shareKey=b}".
        builder.append(", packageName=").append(packageName);
        builder.append(", shareKey=").append(shareKey);
        return builder.replace(0, 2, "PBAndroidShareKeyPlatform{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBAndroidShareKeyPlatform, Builder> {
        public String packageName;

        public String shareKey;

        public Builder() {
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder shareKey(String shareKey) {
            this.shareKey = shareKey;
            return this;
        }

        @Override
        public PBAndroidShareKeyPlatform build() {
            // Example: a builder with only shareKey set throws here, and the exception names
            // packageName. This is also how decode rejects bytes without tag 1.
            if (packageName == null
                    || shareKey == null) {
                throw Internal.missingRequiredFields(packageName, "packageName",
                        shareKey, "shareKey");
            }
            return new PBAndroidShareKeyPlatform(packageName, shareKey, super.buildUnknownFields());
        }
    }

    private static final class ADAPTER_PBAndroidShareKeyPlatform extends ProtoAdapter<PBAndroidShareKeyPlatform> {
        ADAPTER_PBAndroidShareKeyPlatform() {
            super(FieldEncoding.LENGTH_DELIMITED, PBAndroidShareKeyPlatform.class);
        }

        @Override
        public int encodedSize(PBAndroidShareKeyPlatform value) {
            // Each string costs a 1-byte key, a varint length and its UTF-8 bytes. A packageName
            // of "ab" and a shareKey of "c" give 4 + 3 = 7 bytes, plus any unknown bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.packageName)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.shareKey)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBAndroidShareKeyPlatform value) throws IOException {
            // Written without a null check; build() ensures both are set on the instances it
            // creates.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.shareKey);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBAndroidShareKeyPlatform decode(ProtoReader reader) throws IOException {
            PBAndroidShareKeyPlatform.Builder builder = new PBAndroidShareKeyPlatform.Builder();
            long token = reader.beginMessage();
            // Fields may arrive in any order or repeat; the setter keeps the last value read for
            // each tag.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        builder.packageName(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 2: {
                        builder.shareKey(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    default: {
                        // Other tags are kept as unknown fields, decoded by the raw adapter for
                        // their wire type, so re-encoding preserves them.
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
        public PBAndroidShareKeyPlatform redact(PBAndroidShareKeyPlatform value) {
            // Neither field is marked redacted, so only unknown fields are dropped, and build()
            // still runs its required-field check.
            PBAndroidShareKeyPlatform.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
