/*
 * Models one red-packet record: an index, a name, content text, the sending user, two int32 times,
 * and a list of receive entries, with wire tags 1 to 7. The first six fields are required, and
 * Builder.build() checks them, so every message made through the builder or through ADAPTER.decode
 * has them set. receiveInfo is the only repeated field and may be empty. ADAPTER handles sizing,
 * encoding, decoding and redaction, and hands the nested pusher and receiveInfo entries to the
 * adapters of their own types. The message keeps an unmodifiable copy of the list, while a Builder
 * holds a mutable one, so edits in a builder never reach a built message.
 */
package com.elvetor.module.data.protobuf.envelopes;

import com.elvetor.module.data.protobuf.user.PBUserBaseInfo;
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

public final class PBHongBao extends Message<PBHongBao, PBHongBao.Builder> {
    /**
     * Codec for this type, passed to Message by the constructor; nested types are coded by
     * PBUserBaseInfo.ADAPTER and PBHongBaoReceiveInfo.ADAPTER.
     */
    public static final ProtoAdapter<PBHongBao> ADAPTER = new ProtoAdapter_PBHongBao();

    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults that nothing shown applies; a required field left unset makes build() throw
     * instead of taking these values.
     */
    public static final Integer DEFAULT_IDX = 0;

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_CONTENT = "";

    public static final Integer DEFAULT_PUSHTIME = 0;

    public static final Integer DEFAULT_STARTTIME = 0;

    /**
     * 红包序号
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer idx;

    /**
     * 红包名称
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String name;

    /**
     * 红包内容
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String content;

    /**
     * 发送者信息
     */
    @WireField(
            tag = 4,
            adapter = "com.elvetor.module.data.protobuf.user.PBUserBaseInfo#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final PBUserBaseInfo pusher;

    /**
     * 推的时间
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer pushTime;

    /**
     * 开始时间
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer startTime;

    /**
     * 领取者信息
     */
    @WireField(
            tag = 7,
            adapter = "com.elvetor.module.data.protobuf.envelopes.PBHongBaoReceiveInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PBHongBaoReceiveInfo> receiveInfo;

    /**
     * Convenience form for messages created in code, with no unknown fields.
     */
    public PBHongBao(Integer idx, String name, String content, PBUserBaseInfo pusher, Integer pushTime,
                     Integer startTime, List<PBHongBaoReceiveInfo> receiveInfo) {
        this(idx, name, content, pusher, pushTime, startTime, receiveInfo, ByteString.EMPTY);
    }

    public PBHongBao(Integer idx, String name, String content, PBUserBaseInfo pusher, Integer pushTime,
                     Integer startTime, List<PBHongBaoReceiveInfo> receiveInfo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.idx = idx;
        this.name = name;
        this.content = content;
        this.pusher = pusher;
        this.pushTime = pushTime;
        this.startTime = startTime;
        // Copies the list into an unmodifiable one, so later changes to the caller's list, such as
        // a builder's, do not alter this message.
        this.receiveInfo = Internal.immutableCopyOf("receiveInfo", receiveInfo);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.idx = idx;
        builder.name = name;
        builder.content = content;
        builder.pusher = pusher;
        builder.pushTime = pushTime;
        builder.startTime = startTime;
        // Gives the builder its own mutable copy, so adding or redacting entries in it leaves this
        // message's list unchanged.
        builder.receiveInfo = Internal.copyOf("receiveInfo", receiveInfo);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBHongBao)) return false;
        PBHongBao o = (PBHongBao) other;
        // The required fields are compared directly because build() guarantees them non-null;
        // receiveInfo compares as a list, so the same entries in a different order are not equal.
        return unknownFields().equals(o.unknownFields())
                && idx.equals(o.idx)
                && name.equals(o.name)
                && content.equals(o.content)
                && pusher.equals(o.pusher)
                && pushTime.equals(o.pushTime)
                && startTime.equals(o.startTime)
                && receiveInfo.equals(o.receiveInfo);
    }

    @Override
    public int hashCode() {
        // Computed once and cached in the inherited hashCode field, with zero meaning not yet
        // computed; each field folds in with the multiplier 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + idx.hashCode();
            result = result * 37 + name.hashCode();
            result = result * 37 + content.hashCode();
            result = result * 37 + pusher.hashCode();
            result = result * 37 + pushTime.hashCode();
            result = result * 37 + startTime.hashCode();
            result = result * 37 + receiveInfo.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", idx=").append(idx);
        builder.append(", name=").append(name);
        builder.append(", content=").append(content);
        builder.append(", pusher=").append(pusher);
        builder.append(", pushTime=").append(pushTime);
        builder.append(", startTime=").append(startTime);
        // An empty receiveInfo is left out, so a packet with no receivers prints only the six
        // required fields inside "PBHongBao{...}".
        if (!receiveInfo.isEmpty()) builder.append(", receiveInfo=").append(receiveInfo);
        return builder.replace(0, 2, "PBHongBao{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBHongBao, Builder> {
        public Integer idx;

        public String name;

        public String content;

        public PBUserBaseInfo pusher;

        public Integer pushTime;

        public Integer startTime;

        public List<PBHongBaoReceiveInfo> receiveInfo;

        public Builder() {
            // Starts with an empty mutable list, so decode can append entries with add() without a
            // setter call.
            receiveInfo = Internal.newMutableList();
        }

        /**
         * 红包序号
         */
        public Builder idx(Integer idx) {
            this.idx = idx;
            return this;
        }

        /**
         * 红包名称
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * 红包内容
         */
        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * 发送者信息
         */
        public Builder pusher(PBUserBaseInfo pusher) {
            this.pusher = pusher;
            return this;
        }

        /**
         * 推的时间
         */
        public Builder pushTime(Integer pushTime) {
            this.pushTime = pushTime;
            return this;
        }

        /**
         * 开始时间
         */
        public Builder startTime(Integer startTime) {
            this.startTime = startTime;
            return this;
        }

        /**
         * 领取者信息
         */
        public Builder receiveInfo(List<PBHongBaoReceiveInfo> receiveInfo) {
            // Stores the caller's list itself rather than a copy, so changes to that list before
            // build() show up in the built message; elements must not be null.
            Internal.checkElementsNotNull(receiveInfo);
            this.receiveInfo = receiveInfo;
            return this;
        }

        @Override
        public PBHongBao build() {
            // All six scalar and nested fields are required, and the thrown error names each
            // missing one; receiveInfo needs no check because it starts as an empty list.
            if (idx == null
                    || name == null
                    || content == null
                    || pusher == null
                    || pushTime == null
                    || startTime == null) {
                throw Internal.missingRequiredFields(idx, "idx",
                        name, "name",
                        content, "content",
                        pusher, "pusher",
                        pushTime, "pushTime",
                        startTime, "startTime");
            }
            return new PBHongBao(idx, name, content, pusher, pushTime, startTime, receiveInfo, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBHongBao extends ProtoAdapter<PBHongBao> {
        ProtoAdapter_PBHongBao() {
            super(FieldEncoding.LENGTH_DELIMITED, PBHongBao.class);
        }

        @Override
        public int encodedSize(PBHongBao value) {
            // Each receiveInfo entry adds its own tag, length prefix and body, so the list size
            // scales with the entry count; unknown fields are added raw at the end.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.content)
                    + PBUserBaseInfo.ADAPTER.encodedSizeWithTag(4, value.pusher)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.pushTime)
                    + ProtoAdapter.INT32.encodedSizeWithTag(6, value.startTime)
                    + PBHongBaoReceiveInfo.ADAPTER.asRepeated().encodedSizeWithTag(7, value.receiveInfo)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBHongBao value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content);
            PBUserBaseInfo.ADAPTER.encodeWithTag(writer, 4, value.pusher);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.pushTime);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.startTime);
            // An empty receiveInfo writes nothing for tag 7; unknown fields always come last.
            PBHongBaoReceiveInfo.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.receiveInfo);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBHongBao decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.idx(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.content(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.pusher(PBUserBaseInfo.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.pushTime(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.startTime(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 7:
                        // Each tag-7 occurrence is one entry, appended in wire order, whereas a
                        // repeated scalar tag overwrites the earlier value.
                        builder.receiveInfo.add(PBHongBaoReceiveInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognised tags keep their raw encoding so that re-encoding preserves
                        // them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            // Throws if any of tags 1 to 6 was missing from the input.
            return builder.build();
        }

        @Override
        public PBHongBao redact(PBHongBao value) {
            Builder builder = value.newBuilder();
            // The nested sender is redacted by its own adapter, so whatever that type marks as
            // redacted is cleared here.
            builder.pusher = PBUserBaseInfo.ADAPTER.redact(builder.pusher);
            // Redacts each receive entry in place on the builder's copied list, which leaves the
            // original message untouched.
            Internal.redactElements(builder.receiveInfo, PBHongBaoReceiveInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
