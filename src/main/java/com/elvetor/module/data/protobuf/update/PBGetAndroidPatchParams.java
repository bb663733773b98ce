/*
 * Carries the two required values of a patch query, a version name string and an integer patch
 * number, as an immutable Wire protobuf message. Instances come from the Builder, whose build()
 * rejects a missing field, or from the nested adapter, which reads tags from a ProtoReader into a
 * Builder and then calls that same build(). The adapter writes field 1, then field 2, then any
 * unknown fields kept from decoding, so decoding and re-encoding carries those bytes through.
 * equals and hashCode cover both fields plus the unknown-field bytes.
 */
package com.elvetor.module.data.protobuf.update;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBGetAndroidPatchParams extends Message<PBGetAndroidPatchParams, PBGetAndroidPatchParams.Builder> {
    /**
     * 版本名
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String versionName;

    /**
     * 补丁号
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer patchVer;

    /**
     * One shared adapter instance; both constructors pass it to Message, so encoding any instance
     * goes through the nested adapter below.
     */
    public static final ProtoAdapter<PBGetAndroidPatchParams> ADAPTER = new PBGetAndroidPatchParams.ProtoAdapter_PBGetAndroidPatchParams();

    private static final long serialVersionUID = 0L;

    /**
     * Proto default values; build() never falls back to them, so an unset field still makes it
     * throw.
     */
    public static final String DEFAULT_VERSIONNAME = "";

    public static final Integer DEFAULT_PATCHVER = 0;

    public PBGetAndroidPatchParams(String versionName, Integer patchVer) {
        this(versionName, patchVer, ByteString.EMPTY);
    }

    public PBGetAndroidPatchParams(String versionName, Integer patchVer, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.versionName = versionName;
        this.patchVer = patchVer;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.versionName = versionName;
        builder.patchVer = patchVer;
        // The unknown-field bytes are copied as well, so a message rebuilt from this builder
        // re-encodes them unless they are cleared first, as redact does.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetAndroidPatchParams)) return false;
        PBGetAndroidPatchParams o = (PBGetAndroidPatchParams) other;
        // Unknown fields count toward equality, so two messages with the same version name and
        // patch number but different extra bytes from decoding are unequal.
        return unknownFields().equals(o.unknownFields())
                && versionName.equals(o.versionName)
                && patchVer.equals(o.patchVer);
    }

    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
        // hash that happens to be 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + versionName.hashCode();
            result = result * 37 + patchVer.hashCode();
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", versionName=").append(versionName);
        builder.append(", patchVer=").append(patchVer);
        // Every field is appended with a leading ", " and the first two characters are then
        // replaced by the class prefix; for versionName "1.2" and patchVer 3 this gives
        // PBGetAndroidPatchParams{versionName=1.2, patchVer=3}.
        return builder.replace(0, 2, "PBGetAndroidPatchParams{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBGetAndroidPatchParams, Builder> {
        public String versionName;

        public Integer patchVer;

        /**
         * 版本名
         */
        public Builder versionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        /**
         * 补丁号
         */
        public Builder patchVer(Integer patchVer) {
            this.patchVer = patchVer;
            return this;
        }

        @Override
        public PBGetAndroidPatchParams build() {
            // Both fields are required, and Internal.missingRequiredFields builds an exception
            // naming whichever are unset; decode ends here too, so input lacking tag 1 or 2 is
            // rejected.
            if (versionName == null
                    || patchVer == null) {
                throw Internal.missingRequiredFields(versionName, "versionName",
                        patchVer, "patchVer");
            }
            return new PBGetAndroidPatchParams(versionName, patchVer, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBGetAndroidPatchParams extends ProtoAdapter<PBGetAndroidPatchParams> {
        ProtoAdapter_PBGetAndroidPatchParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBGetAndroidPatchParams.class);
        }

        @Override
        public int encodedSize(PBGetAndroidPatchParams value) {
            // Must count exactly what encode writes: field 1 as a length-prefixed string, field 2
            // as a varint, then the raw unknown-field bytes, so a new field has to be added to
            // both methods.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.versionName)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.patchVer)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBGetAndroidPatchParams value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.versionName);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.patchVer);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBGetAndroidPatchParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; a repeated tag just overwrites the
            // builder's value, so its last occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.versionName(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.patchVer(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Tags other than 1 and 2 are read with the raw adapter for their wire
                        // type and kept as unknown fields rather than dropped.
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
        public PBGetAndroidPatchParams redact(PBGetAndroidPatchParams value) {
            // Neither field is marked redacted, so redaction removes only the unknown fields and
            // keeps both values.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
