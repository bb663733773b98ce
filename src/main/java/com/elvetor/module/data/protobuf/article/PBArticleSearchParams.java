/*
 * Holds a search request made of a keyword, a page and a size, and converts it to and from
 * protobuf bytes through ADAPTER. Instances come from the Builder, which will not build until all
 * three required fields are set. The adapter's decode fills a Builder tag by tag and then calls
 * build, so parsed bytes pass the same check. Unrecognised tags are kept as unknown-field bytes,
 * carried by newBuilder, written back by encode and counted in equals and hashCode; redact is the
 * one path that drops them.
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

public final class PBArticleSearchParams extends Message<PBArticleSearchParams, PBArticleSearchParams.Builder> {
    public static final ProtoAdapter<PBArticleSearchParams> ADAPTER = new ProtoAdapter_PBArticleSearchParams();
    public static final String DEFAULT_KEYWORD = "";
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_SIZE = 0;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String keyword;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 2)
    public final Integer page;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 3)
    public final Integer size;

    public PBArticleSearchParams(String keyword, Integer page, Integer size) {
        this(keyword, page, size, ByteString.EMPTY);
    }

    public PBArticleSearchParams(String keyword, Integer page, Integer size, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.keyword = keyword;
        this.page = page;
        this.size = size;
    }

    /**
     * Copies all three fields and the unknown-field bytes, so building the returned builder
     * unchanged gives a message equal to this one.
     */
    @Override
    public PBArticleSearchParams.Builder newBuilder() {
        PBArticleSearchParams.Builder builder = new PBArticleSearchParams.Builder();
        builder.keyword = keyword;
        builder.page = page;
        builder.size = size;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBArticleSearchParams)) return false;
        PBArticleSearchParams o = (PBArticleSearchParams) other;
        // Unknown fields take part in equality, so two messages with the same keyword, page and
        // size differ if only one carries extra unknown tags.
        return unknownFields().equals(o.unknownFields())
                && keyword.equals(o.keyword)
                && page.equals(o.page)
                && size.equals(o.size);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that really works out to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + keyword.hashCode();
            result = result * 37 + page.hashCode();
            result = result * 37 + size.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", keyword=").append(keyword);
        builder.append(", page=").append(page);
        builder.append(", size=").append(size);
        // Each field is appended after ", ", and replacing the first two characters turns that
        // leading separator into the class prefix: keyword "abc", page 1 and size 20 give
        // PBArticleSearchParams{keyword=abc, page=1, size=20}.
        return builder.replace(0, 2, "PBArticleSearchParams{").append('}').toString();
    }

    private static final class ProtoAdapter_PBArticleSearchParams extends ProtoAdapter<PBArticleSearchParams> {
        ProtoAdapter_PBArticleSearchParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBArticleSearchParams.class);
        }

        @Override
        public int encodedSize(PBArticleSearchParams value) {
            // Adds each field's tag and payload size to the raw unknown bytes; for keyword "abc",
            // page 1, size 20 and no unknown fields that is 1+1+3 for the string plus 2 for page
            // plus 2 for size, 9 bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.keyword)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.page)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.size)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBArticleSearchParams value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.keyword);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.size);
            // Unknown-field bytes go after the known fields, so re-encoding keeps them but places
            // them last whatever their original position.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBArticleSearchParams decode(ProtoReader reader) throws IOException {
            PBArticleSearchParams.Builder builder = new PBArticleSearchParams.Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up; if a tag appears twice,
            // the builder setter lets the later value replace the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.keyword(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.page(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.size(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Reads the unrecognised field by its wire type, which keeps the reader
                        // aligned on the next tag and lets the value be written back on encode.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PBArticleSearchParams redact(PBArticleSearchParams value) {
            // No field is marked for redaction, so only the unknown fields are removed and
            // keyword, page and size pass through unchanged.
            PBArticleSearchParams.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBArticleSearchParams, PBArticleSearchParams.Builder> {
        public String keyword;
        public Integer page;
        public Integer size;

        public Builder() {
        }

        public PBArticleSearchParams.Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public PBArticleSearchParams.Builder page(Integer page) {
            this.page = page;
            return this;
        }

        public PBArticleSearchParams.Builder size(Integer size) {
            this.size = size;
            return this;
        }

        @Override
        public PBArticleSearchParams build() {
            // All three fields are required; the thrown exception names each one that is still
            // null, and a decode that lacked any of tags 1 to 3 fails here.
            if (keyword == null
                    || page == null
                    || size == null) {
                throw Internal.missingRequiredFields(keyword, "keyword",
                        page, "page",
                        size, "size");
            }
            return new PBArticleSearchParams(keyword, page, size, super.buildUnknownFields());
        }
    }
}
