/*
 * Holds a request that pairs login credentials with two integers, aid and operate, and converts it
 * to and from protobuf bytes through the Wire runtime. Callers assemble it with Builder, whose
 * build() rejects any of the three fields left null. The nested adapter's decode() feeds each tag
 * it reads into a fresh Builder and finishes with that same build(), so bytes lacking a field fail
 * to decode. Tags the adapter does not recognise are kept as unknown fields and written back after
 * the known ones on encode. Instances are immutable, and newBuilder() copies one for editing.
 */
package com.elvetor.module.data.protobuf.article;

import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBUserOperateArticleParams extends Message<PBUserOperateArticleParams, PBUserOperateArticleParams.Builder> {
    /**
     * The one adapter shared by all instances: the constructor hands it to Message, and callers
     * use it to read or write this type.
     */
    public static final ProtoAdapter<PBUserOperateArticleParams> ADAPTER = new ProtoAdapter_PBUserOperateArticleParams();

    private static final long serialVersionUID = 0L;

    /**
     * Builder never applies this value, so an unset aid stays null and build() throws instead of
     * falling back to 0.
     */
    public static final Integer DEFAULT_AID = 0;

    public static final Integer DEFAULT_OPERATE = 0;

    /**
     * 登录信息
     */
    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final PBUserTokenParams loginInfo;

    /**
     * Tag 2 on the wire; encodedSize, encode and decode all key on this number, so changing it
     * means changing all three.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer aid;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer operate;

    public PBUserOperateArticleParams(PBUserTokenParams loginInfo, Integer aid, Integer operate) {
        this(loginInfo, aid, operate, ByteString.EMPTY);
    }

    /**
     * Does no null checks, so an instance made here with a null field throws from equals or
     * hashCode, which dereference every field; Builder.build() is the checked path.
     */
    public PBUserOperateArticleParams(PBUserTokenParams loginInfo, Integer aid, Integer operate, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.loginInfo = loginInfo;
        this.aid = aid;
        this.operate = operate;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.loginInfo = loginInfo;
        builder.aid = aid;
        builder.operate = operate;
        // Unknown fields are carried over, so a decode, edit and re-encode keeps the tags this
        // class does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBUserOperateArticleParams)) return false;
        PBUserOperateArticleParams o = (PBUserOperateArticleParams) other;
        return unknownFields().equals(o.unknownFields())
                && loginInfo.equals(o.loginInfo)
                && aid.equals(o.aid)
                && operate.equals(o.operate);
    }

    @Override
    public int hashCode() {
        // hashCode is Message's cached slot, and 0 means not yet computed, so a message whose hash
        // really is 0 gets recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field folds in as result * 37 + hash, so order matters: swapping the aid and
            // operate values gives a different hash.
            result = result * 37 + loginInfo.hashCode();
            result = result * 37 + aid.hashCode();
            result = result * 37 + operate.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", loginInfo=").append(loginInfo);
        builder.append(", aid=").append(aid);
        builder.append(", operate=").append(operate);
        // Each append begins with ", ", and replacing the first two characters turns that into the
        // class name and brace. For example, aid 7 and operate 1 give
        // "PBUserOperateArticleParams{loginInfo=..., aid=7, operate=1}".
        return builder.replace(0, 2, "PBUserOperateArticleParams{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBUserOperateArticleParams, Builder> {
        public PBUserTokenParams loginInfo;

        public Integer aid;

        public Integer operate;

        public Builder() {
        }

        /**
         * 登录信息
         */
        public Builder loginInfo(PBUserTokenParams loginInfo) {
            this.loginInfo = loginInfo;
            return this;
        }

        public Builder aid(Integer aid) {
            this.aid = aid;
            return this;
        }

        public Builder operate(Integer operate) {
            this.operate = operate;
            return this;
        }

        @Override
        public PBUserOperateArticleParams build() {
            if (loginInfo == null
                    || aid == null
                    || operate == null) {
                // The error names every field still null, not just the first one found.
                throw Internal.missingRequiredFields(loginInfo, "loginInfo",
                        aid, "aid",
                        operate, "operate");
            }
            // buildUnknownFields collects what newBuilder or decode added through
            // addUnknownField(s).
            return new PBUserOperateArticleParams(loginInfo, aid, operate, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBUserOperateArticleParams extends ProtoAdapter<PBUserOperateArticleParams> {
        ProtoAdapter_PBUserOperateArticleParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBUserOperateArticleParams.class);
        }

        @Override
        public int encodedSize(PBUserOperateArticleParams value) {
            // The total must equal what encode writes, because this size becomes the length prefix
            // when the message is nested in another.
            return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.aid)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.operate)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBUserOperateArticleParams value) throws IOException {
            PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.aid);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.operate);
            // Unknown fields are already-tagged raw bytes, appended after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBUserOperateArticleParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message's bytes end, and endMessage must get the same
            // token so an enclosing message resumes reading at the right place.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. A tag seen twice overwrites the
            // earlier value through the setter.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
                    case 2: builder.aid(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.operate(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read with the adapter for its wire type and
                        // stored, so it survives a re-encode.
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
        public PBUserOperateArticleParams redact(PBUserOperateArticleParams value) {
            Builder builder = value.newBuilder();
            // Only loginInfo goes through its own redact. aid and operate are kept as is, and
            // unknown fields are dropped.
            builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
