/*
 * Wraps a two-field protobuf message for the Wire runtime: a required int32 at tag 1 and a
 * required string at tag 2. The Builder gathers both values, and build() throws unless both are
 * set. The nested adapter encodes them in tag order and decodes through the same Builder, so a
 * byte stream missing either tag fails too. Unknown tags are kept as raw bytes and carried through
 * encode, newBuilder, equals and hashCode.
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

public final class PBCheckUpdateParams extends Message<PBCheckUpdateParams, PBCheckUpdateParams.Builder> {
    public static final ProtoAdapter<PBCheckUpdateParams> ADAPTER = new ProtoAdapter_PBCheckUpdateParams();
    public static final String DEFAULT_PACKAGENAME = "";
    public static final Integer DEFAULT_VERCODE = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * Declared in the opposite order to its tag: packageName is tag 2 and verCode is tag 1. The
     * adapter and the constructors both follow tag order.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String packageName;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 1)
    public final Integer verCode;

    public static final class Builder extends com.squareup.wire.Message.Builder<PBCheckUpdateParams, Builder> {
        public String packageName;
        public Integer verCode;

        public Builder verCode(Integer verCode) {
            this.verCode = verCode;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * Both fields are required; leaving either one null, for example setting only packageName,
         * throws from Internal.missingRequiredFields instead of producing a message.
         */
        public PBCheckUpdateParams build() {
            if (this.verCode == null || this.packageName == null) {
                throw Internal.missingRequiredFields(this.verCode, "verCode", this.packageName, "packageName");
            }
            return new PBCheckUpdateParams(this.verCode, this.packageName, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBCheckUpdateParams extends ProtoAdapter<PBCheckUpdateParams> {
        ProtoAdapter_PBCheckUpdateParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBCheckUpdateParams.class);
        }

        /**
         * Has to match encode(): both fields always count, plus the byte length of the unknown
         * fields.
         */
        public int encodedSize(PBCheckUpdateParams params) {
            return (ProtoAdapter.INT32.encodedSizeWithTag(1, params.verCode) + ProtoAdapter.STRING.encodedSizeWithTag(2, params.packageName)) + params.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, PBCheckUpdateParams params) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, params.verCode);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, params.packageName);
            protoWriter.writeBytes(params.unknownFields());
        }

        /**
         * Loops until nextTag returns -1 at the end of the message. A repeated tag overwrites the
         * earlier value, other tags are stored as unknown fields for re-encoding, and a missing
         * tag makes build() throw.
         */
        public PBCheckUpdateParams decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                }
                switch (nextTag) {
                    case 1:
                        builder.verCode(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    case 2:
                        builder.packageName(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    default:
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
        }

        /**
         * Removes the unknown fields only; both known values stay, and build() checks them again.
         */
        public PBCheckUpdateParams redact(PBCheckUpdateParams params) {
            Builder newBuilder = params.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public PBCheckUpdateParams(Integer verCode, String packageName) {
        this(verCode, packageName, ByteString.EMPTY);
    }

    /**
     * Performs no null checks here; the required rule is enforced only in Builder.build().
     */
    public PBCheckUpdateParams(Integer verCode, String packageName, ByteString byteString) {
        super(ADAPTER, byteString);
        this.verCode = verCode;
        this.packageName = packageName;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.verCode = this.verCode;
        builder.packageName = this.packageName;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBCheckUpdateParams)) {
            return false;
        }
        PBCheckUpdateParams params = (PBCheckUpdateParams) obj;
        // Both fields are compared with their own equals, since build() refuses null in either of
        // them; the unknown-field bytes must match as well.
        if (unknownFields().equals(params.unknownFields()) && this.verCode.equals(params.verCode) && this.packageName.equals(params.packageName)) {
            return true;
        }
        return false;
    }

    /**
     * Caches the result in the inherited hashCode field, with 0 meaning not yet computed. It
     * combines the unknown fields, verCode and packageName in that order using the factor 37.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = (((unknownFields().hashCode() * 37) + this.verCode.hashCode()) * 37) + this.packageName.hashCode();
        this.hashCode = i;
        return i;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", verCode=");
        stringBuilder.append(this.verCode);
        stringBuilder.append(", packageName=");
        stringBuilder.append(this.packageName);
        // The string was built with a leading ", " separator, and the first two characters are now
        // swapped for the class prefix. For example, verCode 3 and packageName p give
        // PBCheckUpdateParams{verCode=3, packageName=p}.
        StringBuilder replace = stringBuilder.replace(0, 2, "PBCheckUpdateParams{");
        replace.append('}');
        return replace.toString();
    }
}
