/*
 * Holds one home-screen payload as an immutable protobuf message: repeated messages, articles,
 * shopping items and banners, plus at most one timer, along with any fields this schema does not
 * know. The nested adapter turns it into bytes and back. Decoding fills a Builder, and build()
 * hands the Builder's lists to the constructor, which freezes them into unmodifiable copies.
 * newBuilder() goes the other way, giving mutable copies so an instance can be changed into a new
 * one without altering the original. Tags 1 to 5 tie each field to its wire position and must stay
 * in step across the annotations, encodedSize, encode and decode.
 */
package com.elvetor.module.data.protobuf.global;

import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoTimer;
import com.elvetor.module.data.protobuf.shopping.PBShoppingItemBaseInfo;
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

public final class PBHomeInfo extends Message<PBHomeInfo, PBHomeInfo.Builder> {
    /**
     * Shared codec for this type; the constructor passes it to the base Message, so every instance
     * encodes through it.
     */
    public static final ProtoAdapter<PBHomeInfo> ADAPTER = new ProtoAdapter_PBHomeInfo();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.global.PBMessage#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PBMessage> message;

    @WireField(
            tag = 2,
            adapter = "com.elvetor.module.data.protobuf.article.PBArticle#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PBArticle> article;

    @WireField(
            tag = 3,
            adapter = "com.elvetor.module.data.protobuf.shopping.PBShoppingItemBaseInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PBShoppingItemBaseInfo> shoppingItem;

    @WireField(
            tag = 4,
            adapter = "com.elvetor.module.data.protobuf.envelopes.PBHongBaoTimer#ADAPTER"
    )
    public final PBHongBaoTimer hongBaoTimer;

    @WireField(
            tag = 5,
            adapter = "com.elvetor.module.data.protobuf.global.PBBanner#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PBBanner> banner;

    public PBHomeInfo(List<PBMessage> message, List<PBArticle> article,
                      List<PBShoppingItemBaseInfo> shoppingItem, PBHongBaoTimer hongBaoTimer, List<PBBanner> banner) {
        this(message, article, shoppingItem, hongBaoTimer, banner, ByteString.EMPTY);
    }

    public PBHomeInfo(List<PBMessage> message, List<PBArticle> article,
                      List<PBShoppingItemBaseInfo> shoppingItem, PBHongBaoTimer hongBaoTimer, List<PBBanner> banner, ByteString unknownFields) {
        // Each list is copied into an unmodifiable list, so later changes to the caller's or a
        // builder's list never reach this instance.
        super(ADAPTER, unknownFields);
        this.message = Internal.immutableCopyOf("message", message);
        this.article = Internal.immutableCopyOf("article", article);
        this.shoppingItem = Internal.immutableCopyOf("shoppingItem", shoppingItem);
        // The timer is the only field that may stay null; the lists are never null once
        // constructed, which equals, hashCode and toString rely on.
        this.hongBaoTimer = hongBaoTimer;
        this.banner = Internal.immutableCopyOf("banner", banner);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Mutable copies let the caller edit the builder freely while this instance keeps its own
        // frozen lists.
        builder.message = Internal.copyOf("message", message);
        builder.article = Internal.copyOf("article", article);
        builder.shoppingItem = Internal.copyOf("shoppingItem", shoppingItem);
        builder.hongBaoTimer = hongBaoTimer;
        builder.banner = Internal.copyOf("banner", banner);
        // Carries unrecognised fields over, so a message rebuilt from this builder re-encodes them
        // unchanged.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBHomeInfo)) return false;
        PBHomeInfo o = (PBHomeInfo) other;
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unrecognised bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && message.equals(o.message)
                && article.equals(o.article)
                && shoppingItem.equals(o.shoppingItem)
                && Internal.equals(hongBaoTimer, o.hongBaoTimer)
                && banner.equals(o.banner);
    }

    @Override
    public int hashCode() {
        // Uses the hash cached in the inherited field; since 0 means "not yet computed", a message
        // whose hash really is 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Folds each field in with multiplier 37 in a fixed order; a null timer contributes 0.
            result = result * 37 + message.hashCode();
            result = result * 37 + article.hashCode();
            result = result * 37 + shoppingItem.hashCode();
            result = result * 37 + (hongBaoTimer != null ? hongBaoTimer.hashCode() : 0);
            result = result * 37 + banner.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-empty fields are printed, each with a leading ", ".
        if (!message.isEmpty()) builder.append(", message=").append(message);
        if (!article.isEmpty()) builder.append(", article=").append(article);
        if (!shoppingItem.isEmpty()) builder.append(", shoppingItem=").append(shoppingItem);
        if (hongBaoTimer != null) builder.append(", hongBaoTimer=").append(hongBaoTimer);
        if (!banner.isEmpty()) builder.append(", banner=").append(banner);
        // Swaps the first two characters (the leading ", ") for the class name. With only banners
        // set, ", banner=[...]" becomes "PBHomeInfo{banner=[...]}". With nothing set, the builder
        // is empty, the end index is clamped to 0, and the result is "PBHomeInfo{}".
        return builder.replace(0, 2, "PBHomeInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_PBHomeInfo extends ProtoAdapter<PBHomeInfo> {
        ProtoAdapter_PBHomeInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PBHomeInfo.class);
        }

        @Override
        public int encodedSize(PBHomeInfo value) {
            // Must add up the same fields under the same tags as encode, or the length prefixes
            // written by an enclosing message will not match the bytes written. Empty lists and a
            // null timer add 0.
            return PBMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.message)
                    + PBArticle.ADAPTER.asRepeated().encodedSizeWithTag(2, value.article)
                    + PBShoppingItemBaseInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.shoppingItem)
                    + (value.hongBaoTimer != null ? PBHongBaoTimer.ADAPTER.encodedSizeWithTag(4, value.hongBaoTimer) : 0)
                    + PBBanner.ADAPTER.asRepeated().encodedSizeWithTag(5, value.banner)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBHomeInfo value) throws IOException {
            PBMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.message);
            PBArticle.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.article);
            PBShoppingItemBaseInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.shoppingItem);
            // A null timer is skipped so nothing is written for tag 4.
            if (value.hongBaoTimer != null)
                PBHongBaoTimer.ADAPTER.encodeWithTag(writer, 4, value.hongBaoTimer);
            PBBanner.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.banner);
            // Unknown fields are written back after the known ones, so a decode-encode round trip
            // keeps data from newer schemas.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBHomeInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage after the loop so the
            // reader checks that exactly this message's bytes were consumed.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; a tag may appear many times, in any
            // order.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each occurrence of a repeated tag appends one element, so repeated
                        // entries spread across the stream accumulate in arrival order.
                        builder.message.add(PBMessage.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.article.add(PBArticle.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.shoppingItem.add(PBShoppingItemBaseInfo.ADAPTER.decode(reader));
                        break;
                    case 4:
                        // If tag 4 appears more than once, each later value replaces the earlier
                        // one in the builder.
                        builder.hongBaoTimer(PBHongBaoTimer.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.banner.add(PBBanner.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read by its wire type and kept raw instead of
                        // being dropped or treated as an error.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PBHomeInfo redact(PBHomeInfo value) {
            // Redacts a copy; the given value is left unchanged.
            Builder builder = value.newBuilder();
            // Each nested element is redacted by its own adapter, so sensitive parts inside
            // articles, items and banners are also stripped.
            Internal.redactElements(builder.message, PBMessage.ADAPTER);
            Internal.redactElements(builder.article, PBArticle.ADAPTER);
            Internal.redactElements(builder.shoppingItem, PBShoppingItemBaseInfo.ADAPTER);
            if (builder.hongBaoTimer != null)
                builder.hongBaoTimer = PBHongBaoTimer.ADAPTER.redact(builder.hongBaoTimer);
            Internal.redactElements(builder.banner, PBBanner.ADAPTER);
            // Unknown fields are dropped, since their contents cannot be inspected for redaction.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBHomeInfo, Builder> {
        public List<PBMessage> message;

        public List<PBArticle> article;

        public List<PBShoppingItemBaseInfo> shoppingItem;

        public PBHongBaoTimer hongBaoTimer;

        public List<PBBanner> banner;

        /**
         * Starts every list empty and mutable, which decode needs so it can add elements one at a
         * time.
         */
        public Builder() {
            message = Internal.newMutableList();
            article = Internal.newMutableList();
            shoppingItem = Internal.newMutableList();
            banner = Internal.newMutableList();
        }

        public Builder message(List<PBMessage> message) {
            // Rejects null elements, but keeps the caller's list itself rather than a copy;
            // changes made to it before build() still show up, and build() then freezes it.
            Internal.checkElementsNotNull(message);
            this.message = message;
            return this;
        }

        public Builder article(List<PBArticle> article) {
            Internal.checkElementsNotNull(article);
            this.article = article;
            return this;
        }

        public Builder shoppingItem(List<PBShoppingItemBaseInfo> shoppingItem) {
            Internal.checkElementsNotNull(shoppingItem);
            this.shoppingItem = shoppingItem;
            return this;
        }

        public Builder hongBaoTimer(PBHongBaoTimer hongBaoTimer) {
            this.hongBaoTimer = hongBaoTimer;
            return this;
        }

        public Builder banner(List<PBBanner> banner) {
            Internal.checkElementsNotNull(banner);
            this.banner = banner;
            return this;
        }

        @Override
        public PBHomeInfo build() {
            // Unknown fields collected via addUnknownField or addUnknownFields are packed into
            // bytes here and stored on the new message.
            return new PBHomeInfo(message, article, shoppingItem, hongBaoTimer, banner, super.buildUnknownFields());
        }
    }
}
