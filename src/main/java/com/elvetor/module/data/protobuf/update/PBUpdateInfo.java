/*
 * Holds the details of an available update as an immutable Wire protobuf message with three
 * required strings: a download address, a version name and an update description. A Builder
 * gathers the values, and its build() throws if any is unset; the nested adapter decodes tags 1 to
 * 3 into that Builder and encodes them back in tag order, followed by any unknown fields kept from
 * decoding. Unlike its sibling patch-query message, equals, hashCode and toString here all
 * tolerate null fields, which can only arise through the public constructors, since build()
 * refuses them.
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

public final class PBUpdateInfo extends Message<PBUpdateInfo, PBUpdateInfo.Builder> {
    /**
     * 下载地址
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String downloadUrl;

    /**
     * 版本号
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String verName;

    /**
     * 更新说明
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String instru;

    /**
     * One shared adapter instance; both constructors hand it to Message, so encoding an instance
     * is routed through the nested adapter below.
     */
    public static final ProtoAdapter<PBUpdateInfo> ADAPTER = new PBUpdateInfo.ProtoAdapter_PBUpdateInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults only; none of the code here substitutes them for a null, and build() throws
     * instead.
     */
    public static final String DEFAULT_DOWNLOADURL = "";

    public static final String DEFAULT_VERNAME = "";

    public static final String DEFAULT_INSTRU = "";

    public PBUpdateInfo(String downloadUrl, String verName, String instru) {
        // ByteString.EMPTY gives a hand-built message no unknown fields.
        this(downloadUrl, verName, instru, ByteString.EMPTY);
    }

    public PBUpdateInfo(String downloadUrl, String verName, String instru, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.downloadUrl = downloadUrl;
        this.verName = verName;
        this.instru = instru;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.downloadUrl = downloadUrl;
        builder.verName = verName;
        builder.instru = instru;
        // Unknown-field bytes travel with the builder, so building again keeps them unless
        // clearUnknownFields runs, as in redact.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBUpdateInfo)) return false;
        PBUpdateInfo o = (PBUpdateInfo) other;
        // Internal.equals compares with null allowed on either side, so a message made through the
        // constructor with null fields can still be compared; unknown bytes take part as well.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(downloadUrl, o.downloadUrl)
                && Internal.equals(verName, o.verName)
                && Internal.equals(instru, o.instru);
    }

    public int hashCode() {
        int result = hashCode;
        // The inherited hashCode field caches the result with 0 meaning not yet computed; a null
        // field contributes 0 before the next multiply by 37.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (downloadUrl != null ? downloadUrl.hashCode() : 0);
            result = result * 37 + (verName != null ? verName.hashCode() : 0);
            result = result * 37 + (instru != null ? instru.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are left out entirely; with all three null the buffer is empty and the
        // replace below still works, yielding PBUpdateInfo{}.
        if (downloadUrl != null) builder.append(", downloadUrl=").append(downloadUrl);
        if (verName != null) builder.append(", verName=").append(verName);
        if (instru != null) builder.append(", instru=").append(instru);
        // The leading ", " of the first appended field is swapped for the prefix, so verName "2.0"
        // alone gives PBUpdateInfo{verName=2.0}.
        return builder.replace(0, 2, "PBUpdateInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBUpdateInfo, Builder> {
        public String downloadUrl;

        public String verName;

        public String instru;

        /**
         * 下载地址
         */
        public Builder downloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        /**
         * 版本号
         */
        public Builder verName(String verName) {
            this.verName = verName;
            return this;
        }

        /**
         * 更新说明
         */
        public Builder instru(String instru) {
            this.instru = instru;
            return this;
        }

        @Override
        public PBUpdateInfo build() {
            // All three strings are required; if any is null the exception names each unset field,
            // and decoded input missing tag 1, 2 or 3 fails here as well.
            if (downloadUrl == null
                    || verName == null
                    || instru == null) {
                throw Internal.missingRequiredFields(downloadUrl, "downloadUrl",
                        verName, "verName",
                        instru, "instru");
            }
            return new PBUpdateInfo(downloadUrl, verName, instru, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBUpdateInfo extends ProtoAdapter<PBUpdateInfo> {
        ProtoAdapter_PBUpdateInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PBUpdateInfo.class);
        }

        @Override
        public int encodedSize(PBUpdateInfo value) {
            // Must match encode byte for byte: each string is sized with its tag and length
            // prefix, and the stored unknown bytes are added as is, so any new field belongs in
            // both methods.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.downloadUrl)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.verName)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.instru)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBUpdateInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.downloadUrl);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.verName);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.instru);
            // Unknown fields are written after the known ones, exactly as stored when they were
            // decoded.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBUpdateInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag signals the end of this message with -1; a tag that appears twice overwrites
            // the earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.downloadUrl(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.verName(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.instru(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Any tag beyond 1 to 3 is decoded with the raw adapter for its wire type
                        // and stored as an unknown field, so it survives a later encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // The token from beginMessage must be passed back here to close this nested read
            // before build() checks the required fields.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PBUpdateInfo redact(PBUpdateInfo value) {
            // No field is marked redacted, so the result keeps all three strings and loses only
            // the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
