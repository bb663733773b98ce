/*
 * Holds an ordered list of PBArticle messages under tag 1 and moves it to and from protobuf bytes
 * through ADAPTER. Decoding fills a Builder, appending one article per tag-1 record and saving any
 * other tag as raw unknown data. build() then places an unmodifiable copy of the list in the
 * message. Encoding writes the articles in list order followed by the saved unknown bytes, which
 * keeps fields this class does not define across a round trip. The message is never changed in
 * place, and edits go through newBuilder() and build().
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
 * A page of articles.
 */
public final class PBArticleList extends Message<PBArticleList, PBArticleList.Builder> {
    /**
     * Created once with the class and passed to the Message base class by each constructor.
     */
    public static final ProtoAdapter<PBArticleList> ADAPTER = new ProtoAdapter_PBArticleList();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.article.PBArticle#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PBArticle> article;

    public PBArticleList(List<PBArticle> article) {
        // A list built this way carries no unknown fields.
        this(article, ByteString.EMPTY);
    }

    public PBArticleList(List<PBArticle> article, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The copy is unmodifiable, so changing the passed list afterwards, for example a
        // Builder's, cannot change this message.
        this.article = Internal.immutableCopyOf("article", article);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copied again into a mutable list, so the builder can add articles without touching this
        // message.
        builder.article = Internal.copyOf("article", article);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBArticleList)) return false;
        PBArticleList o = (PBArticleList) other;
        return unknownFields().equals(o.unknownFields())
                && article.equals(o.article);
    }

    @Override
    public int hashCode() {
        // Computed once into the inherited hashCode field; 0 doubles as "not computed", so a real
        // hash of 0 is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + article.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!article.isEmpty()) builder.append(", article=").append(article);
        // The leading ", " is replaced by the class prefix; an empty list appends nothing, and the
        // prefix is inserted into the empty builder, giving PBArticleList{}.
        return builder.replace(0, 2, "PBArticleList{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBArticleList, Builder> {
        public List<PBArticle> article;

        public Builder() {
            article = Internal.newMutableList();
        }

        public Builder article(List<PBArticle> article) {
            Internal.checkElementsNotNull(article);
            // Only checks that no element is null; the list itself is kept, and build() copies it.
            this.article = article;
            return this;
        }

        @Override
        public PBArticleList build() {
            return new PBArticleList(article, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBArticleList extends ProtoAdapter<PBArticleList> {
        ProtoAdapter_PBArticleList() {
            super(FieldEncoding.LENGTH_DELIMITED, PBArticleList.class);
        }

        @Override
        public int encodedSize(PBArticleList value) {
            return PBArticle.ADAPTER.asRepeated().encodedSizeWithTag(1, value.article)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBArticleList value) throws IOException {
            // Writes each article as its own tag-1 record, in list order; an empty list writes
            // nothing.
            PBArticle.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.article);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBArticleList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag() returns -1 at the message end; every tag-1 record adds one
            // decoded article.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.article.add(PBArticle.ADAPTER.decode(reader)); break;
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
        public PBArticleList redact(PBArticleList value) {
            Builder builder = value.newBuilder();
            // Each article is redacted by PBArticle.ADAPTER before the unknown fields are cleared.
            Internal.redactElements(builder.article, PBArticle.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
