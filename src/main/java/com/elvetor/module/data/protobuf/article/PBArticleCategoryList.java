/*
 * Holds an ordered list of PBArticleCategory messages under tag 1 and converts it to and from
 * protobuf bytes through the Wire library. ADAPTER decodes by filling a Builder, adding one
 * category per tag-1 record and keeping any other tag as raw unknown fields. build() then seals
 * the list into an unmodifiable copy inside the message. Encoding writes each category in list
 * order, then the saved unknown bytes, so a round trip keeps fields this class does not know. The
 * message is immutable, and changes go through newBuilder().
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
import java.util.List;

import okio.ByteString;

/**
 * The article categories that the server offers, in its order.
 */
public final class PBArticleCategoryList extends Message<PBArticleCategoryList, PBArticleCategoryList.Builder> {
    /**
     * One codec instance, made when the class loads and handed to the Message base class by every
     * constructor.
     */
    public static final ProtoAdapter<PBArticleCategoryList> ADAPTER = new ProtoAdapter_PBArticleCategoryList();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.article.PBArticleCategory#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PBArticleCategory> cate;

    public PBArticleCategoryList(List<PBArticleCategory> cate) {
        // With no unknown fields; the second constructor also keeps bytes that decoding could not
        // map to a field.
        this(cate, ByteString.EMPTY);
    }

    public PBArticleCategoryList(List<PBArticleCategory> cate, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Takes an unmodifiable copy, so later changes to the caller's list, such as a Builder's,
        // cannot alter this message.
        this.cate = Internal.immutableCopyOf("cate", cate);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy, so adding to builder.cate leaves this message's list untouched.
        builder.cate = Internal.copyOf("cate", cate);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBArticleCategoryList)) return false;
        PBArticleCategoryList o = (PBArticleCategoryList) other;
        return unknownFields().equals(o.unknownFields())
                && cate.equals(o.cate);
    }

    @Override
    public int hashCode() {
        // The cache is the inherited hashCode field, where 0 means not yet computed; a message
        // whose hash really is 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + cate.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!cate.isEmpty()) builder.append(", cate=").append(cate);
        // Each part starts with ", ", and replace(0, 2, ...) swaps the first separator for the
        // class prefix; with an empty list nothing was appended, so the prefix is just inserted
        // and the result is PBArticleCategoryList{}.
        return builder.replace(0, 2, "PBArticleCategoryList{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBArticleCategoryList, Builder> {
        public List<PBArticleCategory> cate;

        public Builder() {
            cate = Internal.newMutableList();
        }

        public Builder cate(List<PBArticleCategory> cate) {
            Internal.checkElementsNotNull(cate);
            // The given list is stored as it is, not copied, until build() makes its own copy.
            this.cate = cate;
            return this;
        }

        @Override
        public PBArticleCategoryList build() {
            return new PBArticleCategoryList(cate, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBArticleCategoryList extends ProtoAdapter<PBArticleCategoryList> {
        ProtoAdapter_PBArticleCategoryList() {
            super(FieldEncoding.LENGTH_DELIMITED, PBArticleCategoryList.class);
        }

        @Override
        public int encodedSize(PBArticleCategoryList value) {
            // Must count exactly what encode() writes: for each category, its tag, its length
            // prefix and its bytes, plus the unknown bytes.
            return PBArticleCategory.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cate)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBArticleCategoryList value) throws IOException {
            PBArticleCategory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cate);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBArticleCategoryList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message; each tag-1 record appends one
            // category, so three records give three categories in input order.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.cate.add(PBArticleCategory.ADAPTER.decode(reader)); break;
                    default: {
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
        public PBArticleCategoryList redact(PBArticleCategoryList value) {
            Builder builder = value.newBuilder();
            // Redacts every category through its own adapter, then drops the unknown fields.
            Internal.redactElements(builder.cate, PBArticleCategory.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
