/*
 * A Wire protobuf message for an article category with two required fields: id (tag 1, int32) and
 * name (tag 2, string). The adapter writes them in tag order and then any unknown fields. Decode
 * fills a Builder whose build refuses a message that lacks either field. Tags other than 1 and 2
 * are kept as unknown fields, so they pass through re-encoding.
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

/**
 * One article category of the home article tab.
 */
public final class PBArticleCategory extends Message<PBArticleCategory, PBArticleCategory.Builder> {
    public static final ProtoAdapter<PBArticleCategory> ADAPTER = new ProtoAdapter_PBArticleCategory();

    private static final long serialVersionUID = 0L;

    /**
     * Build does not use these defaults: it throws on a missing field and never fills one in.
     */
    public static final Integer DEFAULT_ID = 0;

    public static final String DEFAULT_NAME = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String name;

    /**
     * This constructor checks nothing, while equals and hashCode dereference id and name, so both
     * must be non-null.
     */
    public PBArticleCategory(Integer id, String name) {
        this(id, name, ByteString.EMPTY);
    }

    public PBArticleCategory(Integer id, String name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.name = name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBArticleCategory)) return false;
        PBArticleCategory o = (PBArticleCategory) other;
        return unknownFields().equals(o.unknownFields())
                && id.equals(o.id)
                && name.equals(o.name);
    }

    @Override
    public int hashCode() {
        // 0 in Wire's cached hashCode field means not yet computed, so the value is worked out
        // once and then reused; the fields are final, so it cannot go stale.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + id.hashCode();
            result = result * 37 + name.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each field is prefixed with ", ", and replace then swaps the first two characters for
        // the class name: id 3 and name "News" give PBArticleCategory{id=3, name=News}.
        builder.append(", id=").append(id);
        builder.append(", name=").append(name);
        return builder.replace(0, 2, "PBArticleCategory{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBArticleCategory, Builder> {
        public Integer id;

        public String name;

        public Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public PBArticleCategory build() {
            // Internal.missingRequiredFields names each null field in the exception thrown here,
            // so bytes lacking id or name fail to decode and never give a half-filled category.
            if (id == null
                    || name == null) {
                throw Internal.missingRequiredFields(id, "id",
                        name, "name");
            }
            return new PBArticleCategory(id, name, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBArticleCategory extends ProtoAdapter<PBArticleCategory> {
        ProtoAdapter_PBArticleCategory() {
            super(FieldEncoding.LENGTH_DELIMITED, PBArticleCategory.class);
        }

        @Override
        public int encodedSize(PBArticleCategory value) {
            // This sum must match exactly what encode writes: each tagged field plus the
            // unknown-field bytes.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBArticleCategory value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBArticleCategory decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // A repeated tag overwrites the earlier value, so the last id or name in the bytes
            // wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // endMessage closes the length-delimited span that beginMessage opened, before build
            // checks the required fields.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PBArticleCategory redact(PBArticleCategory value) {
            // newBuilder copies id and name, so redaction only drops the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
