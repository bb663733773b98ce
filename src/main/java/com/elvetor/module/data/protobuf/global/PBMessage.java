/*
 * Holds a notice with a required int idx and optional title, content and url strings under tags 1
 * to 4, read and written by ADAPTER. decode() passes each tag to a Builder setter and keeps
 * unknown tags as raw data. build() throws when idx is missing, so every built or decoded notice
 * has an idx. encode() always writes idx, writes each string only when it is non-null, then the
 * unknown bytes, and encodedSize() adds up the same parts. The message cannot be changed in place;
 * newBuilder() copies its state out for edits.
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

/**
 * A system notice.
 */
public final class PBMessage extends Message<PBMessage, PBMessage.Builder> {
    /**
     * Shared codec, created with the class and given to the Message base class by each
     * constructor.
     */
    public static final ProtoAdapter<PBMessage> ADAPTER = new ProtoAdapter_PBMessage();

    private static final long serialVersionUID = 0L;

    /**
     * Not filled in by decode() or build(); a missing title, content or url stays null.
     */
    public static final Integer DEFAULT_IDX = 0;

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_CONTENT = "";

    public static final String DEFAULT_URL = "";

    /**
     * Required: build() refuses a null idx, so built and decoded notices always have one.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer idx;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String content;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String url;

    public PBMessage(Integer idx, String title, String content, String url) {
        // The unknown fields are left empty.
        this(idx, title, content, url, ByteString.EMPTY);
    }

    public PBMessage(Integer idx, String title, String content, String url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.idx = idx;
        this.title = title;
        this.content = content;
        this.url = url;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.idx = idx;
        builder.title = title;
        builder.content = content;
        builder.url = url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBMessage)) return false;
        PBMessage o = (PBMessage) other;
        // idx is compared directly, while the strings go through Internal.equals, where two nulls
        // are equal.
        return unknownFields().equals(o.unknownFields())
                && idx.equals(o.idx)
                && Internal.equals(title, o.title)
                && Internal.equals(content, o.content)
                && Internal.equals(url, o.url);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Cached in the inherited hashCode field with 0 meaning not computed; a null string
            // adds 0.
            result = unknownFields().hashCode();
            result = result * 37 + idx.hashCode();
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Example: idx 7 with only title "Hi" set gives ", idx=7, title=Hi", which the replace
        // below turns into PBMessage{idx=7, title=Hi}.
        builder.append(", idx=").append(idx);
        if (title != null) builder.append(", title=").append(title);
        if (content != null) builder.append(", content=").append(content);
        if (url != null) builder.append(", url=").append(url);
        return builder.replace(0, 2, "PBMessage{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBMessage, Builder> {
        public Integer idx;

        public String title;

        public String content;

        public String url;

        public Builder() {
        }

        public Builder idx(Integer idx) {
            this.idx = idx;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        @Override
        public PBMessage build() {
            // Only idx is checked; the exception from missingRequiredFields names it.
            if (idx == null) {
                throw Internal.missingRequiredFields(idx, "idx");
            }
            return new PBMessage(idx, title, content, url, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBMessage extends ProtoAdapter<PBMessage> {
        ProtoAdapter_PBMessage() {
            super(FieldEncoding.LENGTH_DELIMITED, PBMessage.class);
        }

        @Override
        public int encodedSize(PBMessage value) {
            // Example: idx 300 and title "Hi" give 1 tag byte plus a 2-byte varint for idx, then 1
            // tag byte, 1 length byte and 2 text bytes, so 7 plus the unknown bytes.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx)
                    + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
                    + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.content) : 0)
                    + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.url) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBMessage value) throws IOException {
            // Written even when idx is 0, since it is required.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
            if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content);
            if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBMessage decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Runs until nextTag() returns -1; if a tag repeats, the setter runs again and the
            // last value wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.content(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.url(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // The wire type read here decides how the unknown value is parsed, so
                        // encode() can write it back as it came.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws when no tag-1 record appeared, so input without idx does not decode.
            return builder.build();
        }

        @Override
        public PBMessage redact(PBMessage value) {
            // Keeps every declared field and removes only the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
