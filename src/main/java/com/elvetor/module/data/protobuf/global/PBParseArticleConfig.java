/*
 * Holds three protobuf fields: a repeated list of nested Link messages under tag 1, one optional
 * tutorial URL string under tag 2 and a repeated list of host strings under tag 3. The nested Link
 * type has optional title and url strings. Each type pairs an immutable message with a mutable
 * Builder and a private ProtoAdapter. The outer adapter hands each tag-1 record to Link.ADAPTER,
 * so decoding, encoding, sizing and redacting the outer message all run through the nested one.
 * Tags that neither adapter knows are kept as unknown fields and written back after the known
 * ones.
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
import java.util.List;

import okio.ByteString;

/**
 * Settings of the article link submission: the sites to open, the tutorial and the hosts whose links the server takes.
 */
public final class PBParseArticleConfig extends Message<PBParseArticleConfig, PBParseArticleConfig.Builder> {
    public static final ProtoAdapter<PBParseArticleConfig> ADAPTER = new ProtoAdapter_PBParseArticleConfig();

    private static final long serialVersionUID = 0L;

    /**
     * Decoding never applies this value: a config without tag 2 keeps tutorialURL null, and encode
     * then writes nothing for it.
     */
    public static final String DEFAULT_TUTORIALURL = "";

    /**
     * "$Link" is the binary name of the nested class, which Wire's reflective lookup of ADAPTER
     * needs.
     */
    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.global.PBParseArticleConfig$Link#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<Link> link;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tutorialURL;

    /**
     * Each host is its own tag-3 record on the wire, since strings are not packed; a list of three
     * hosts means three records.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> parsedHost;

    public PBParseArticleConfig(List<Link> link, String tutorialURL, List<String> parsedHost) {
        this(link, tutorialURL, parsedHost, ByteString.EMPTY);
    }

    public PBParseArticleConfig(List<Link> link, String tutorialURL, List<String> parsedHost, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Both lists are stored as immutable lists. tutorialURL may be null, which stands for an
        // absent field.
        this.link = Internal.immutableCopyOf("link", link);
        this.tutorialURL = tutorialURL;
        this.parsedHost = Internal.immutableCopyOf("parsedHost", parsedHost);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.link = Internal.copyOf("link", link);
        builder.tutorialURL = tutorialURL;
        // copyOf gives the builder mutable lists of its own, so edits to the builder leave this
        // config unchanged.
        builder.parsedHost = Internal.copyOf("parsedHost", parsedHost);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBParseArticleConfig)) return false;
        PBParseArticleConfig o = (PBParseArticleConfig) other;
        return unknownFields().equals(o.unknownFields())
                && link.equals(o.link)
                && Internal.equals(tutorialURL, o.tutorialURL)
                && parsedHost.equals(o.parsedHost);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + link.hashCode();
            // A null URL adds 0 at this step, the same as a string whose hash is 0.
            result = result * 37 + (tutorialURL != null ? tutorialURL.hashCode() : 0);
            result = result * 37 + parsedHost.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!link.isEmpty()) builder.append(", link=").append(link);
        if (tutorialURL != null) builder.append(", tutorialURL=").append(tutorialURL);
        if (!parsedHost.isEmpty()) builder.append(", parsedHost=").append(parsedHost);
        // This strips the leading ", " of the first appended field. With only a URL "u" set, the
        // result is "PBParseArticleConfig{tutorialURL=u}".
        return builder.replace(0, 2, "PBParseArticleConfig{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBParseArticleConfig, Builder> {
        public List<Link> link;

        public String tutorialURL;

        public List<String> parsedHost;

        /**
         * The lists start empty and mutable so that the decoder can append to them directly.
         */
        public Builder() {
            link = Internal.newMutableList();
            parsedHost = Internal.newMutableList();
        }

        public Builder link(List<Link> link) {
            Internal.checkElementsNotNull(link);
            // The list is kept as given, not copied, until build; checkElementsNotNull rejects a
            // null element here.
            this.link = link;
            return this;
        }

        public Builder tutorialURL(String tutorialURL) {
            this.tutorialURL = tutorialURL;
            return this;
        }

        public Builder parsedHost(List<String> parsedHost) {
            Internal.checkElementsNotNull(parsedHost);
            this.parsedHost = parsedHost;
            return this;
        }

        @Override
        public PBParseArticleConfig build() {
            return new PBParseArticleConfig(link, tutorialURL, parsedHost, super.buildUnknownFields());
        }
    }

    /**
     * A site that articles can be submitted from.
     */
    public static final class Link extends Message<Link, Link.Builder> {
        public static final ProtoAdapter<Link> ADAPTER = new ProtoAdapter_Link();

        private static final long serialVersionUID = 0L;

        /**
         * Like the outer default, this is not applied: a Link decoded without tag 1 or 2 keeps
         * that field null.
         */
        public static final String DEFAULT_TITLE = "";

        public static final String DEFAULT_URL = "";

        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String title;

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String url;

        public Link(String title, String url) {
            this(title, url, ByteString.EMPTY);
        }

        public Link(String title, String url, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.title = title;
            this.url = url;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.title = title;
            builder.url = url;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Link)) return false;
            Link o = (Link) other;
            return unknownFields().equals(o.unknownFields())
                    && Internal.equals(title, o.title)
                    && Internal.equals(url, o.url);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (title != null ? title.hashCode() : 0);
                result = result * 37 + (url != null ? url.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (title != null) builder.append(", title=").append(title);
            if (url != null) builder.append(", url=").append(url);
            return builder.replace(0, 2, "Link{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<Link, Builder> {
            public String title;

            public String url;

            public Builder() {
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Builder url(String url) {
                this.url = url;
                return this;
            }

            @Override
            public Link build() {
                return new Link(title, url, super.buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_Link extends ProtoAdapter<Link> {
            ProtoAdapter_Link() {
                super(FieldEncoding.LENGTH_DELIMITED, Link.class);
            }

            @Override
            public int encodedSize(Link value) {
                // Sizing example: a title of "ab" costs 1 tag byte, 1 length byte and 2 bytes, and
                // a url of "xyz" costs 1, 1 and 3. That is 9 bytes in all before unknown fields.
                return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
                        + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.url) : 0)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, Link value) throws IOException {
                if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
                if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url);
                // Unknown fields go last, after the known ones, as the raw bytes they were read
                // as.
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public Link decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        // A repeated tag 1 or 2 overwrites the earlier value, so the last one on
                        // the wire wins.
                        case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                        case 2: builder.url(ProtoAdapter.STRING.decode(reader)); break;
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
            public Link redact(Link value) {
                Builder builder = value.newBuilder();
                // Link holds no nested messages, so redacting it only drops its unknown fields and
                // keeps title and url.
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    private static final class ProtoAdapter_PBParseArticleConfig extends ProtoAdapter<PBParseArticleConfig> {
        ProtoAdapter_PBParseArticleConfig() {
            super(FieldEncoding.LENGTH_DELIMITED, PBParseArticleConfig.class);
        }

        @Override
        public int encodedSize(PBParseArticleConfig value) {
            // Each Link is length-delimited, so the 9-byte Link from the example above gains a tag
            // byte and a length byte and costs 11 bytes. The tutorial URL counts only when it is
            // non-null, matching encode.
            return Link.ADAPTER.asRepeated().encodedSizeWithTag(1, value.link)
                    + (value.tutorialURL != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.tutorialURL) : 0)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.parsedHost)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBParseArticleConfig value) throws IOException {
            // Fields go out in tag order 1, 2, 3, but decode accepts them in any order, even
            // interleaved.
            Link.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.link);
            if (value.tutorialURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tutorialURL);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.parsedHost);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBParseArticleConfig decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Records are appended to the builder's lists directly rather than through the
                    // setters, so each record adds one element in wire order.
                    case 1: builder.link.add(Link.ADAPTER.decode(reader)); break;
                    case 2: builder.tutorialURL(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.parsedHost.add(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Any other tag is read raw by its wire type and kept so that encode can
                        // write it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // endMessage takes the token from beginMessage to close this message's span, so the
            // two calls must stay paired.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PBParseArticleConfig redact(PBParseArticleConfig value) {
            Builder builder = value.newBuilder();
            // Each Link is passed through Link.ADAPTER.redact, which strips its unknown fields;
            // the host strings and the URL are left as they are.
            Internal.redactElements(builder.link, Link.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
