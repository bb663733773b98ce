/*
 * Wraps one required url string and converts it to and from protobuf bytes through ADAPTER. The
 * Builder refuses to build without url, and decode goes through that Builder, so bytes lacking tag
 * 1 fail to parse. Unrecognised tags are kept as unknown fields, written back by encode after url
 * and removed only by redact.
 */
package com.elvetor.module.data.protobuf.article;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBArticleSharedShortURL extends Message<PBArticleSharedShortURL, PBArticleSharedShortURL.Builder> {
    public static final ProtoAdapter<PBArticleSharedShortURL> ADAPTER = new ProtoAdapter_PBArticleSharedShortURL();
    public static final String DEFAULT_URL = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String url;

    public PBArticleSharedShortURL(String url) {
        this(url, ByteString.EMPTY);
    }

    public PBArticleSharedShortURL(String url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.url = url;
    }

    /**
     * Copies url and the unknown fields, so an unchanged builder builds a message equal to this
     * one.
     */
    @Override
    public PBArticleSharedShortURL.Builder newBuilder() {
        PBArticleSharedShortURL.Builder builder = new PBArticleSharedShortURL.Builder();
        builder.url = url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBArticleSharedShortURL)) return false;
        PBArticleSharedShortURL o = (PBArticleSharedShortURL) other;
        // Unknown fields count toward equality, so equal urls alone do not make two messages
        // equal.
        return unknownFields().equals(o.unknownFields())
                && url.equals(o.url);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field with 0 meaning not yet computed; a
        // hash that is truly 0 is recomputed each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + url.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", url=").append(url);
        // The leading ", " is replaced by the class prefix, so url "abc" prints as
        // PBArticleSharedShortURL{url=abc}.
        return builder.replace(0, 2, "PBArticleSharedShortURL{").append('}').toString();
    }

    private static final class ProtoAdapter_PBArticleSharedShortURL extends ProtoAdapter<PBArticleSharedShortURL> {
        ProtoAdapter_PBArticleSharedShortURL() {
            super(FieldEncoding.LENGTH_DELIMITED, PBArticleSharedShortURL.class);
        }

        @Override
        public int encodedSize(PBArticleSharedShortURL value) {
            // For url "abc" with no unknown fields this is one tag byte, one length byte and three
            // content bytes, 5 in all.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBArticleSharedShortURL value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
            // Unknown bytes are appended after url, so a decode and re-encode keeps them but
            // always places them last.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBArticleSharedShortURL decode(ProtoReader reader) throws IOException {
            PBArticleSharedShortURL.Builder builder = new PBArticleSharedShortURL.Builder();
            long token = reader.beginMessage();
            // Reading stops when nextTag returns -1; a repeated tag 1 leaves the last url read in
            // the builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.url(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Consumes the unrecognised field by its wire type so the next tag is read
                        // from the right offset, and stores it for re-encoding.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PBArticleSharedShortURL redact(PBArticleSharedShortURL value) {
            PBArticleSharedShortURL.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBArticleSharedShortURL, PBArticleSharedShortURL.Builder> {
        public String url;

        public Builder() {
        }

        public PBArticleSharedShortURL.Builder url(String url) {
            this.url = url;
            return this;
        }

        @Override
        public PBArticleSharedShortURL build() {
            // url is required, so decoding bytes without tag 1 ends in this exception.
            if (url == null) {
                throw Internal.missingRequiredFields(url, "url");
            }
            return new PBArticleSharedShortURL(url, super.buildUnknownFields());
        }
    }
}
