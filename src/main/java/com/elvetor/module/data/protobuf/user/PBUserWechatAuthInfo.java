/*
 * A Wire protobuf message with three optional strings: code, secret and wx. Unlike the
 * required-field messages, every field may be null, and null means absent. Null fields are left
 * out of equals, hashCode, toString, the size sum and the encoded bytes, and decode leaves a
 * missing tag as null. The Builder never rejects anything, so an empty payload decodes to an
 * all-null message. Unrecognised tags are kept raw and written back, and redact removes them.
 */
package com.elvetor.module.data.protobuf.user;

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
 * What the WeChat authorization gave, for binding the account.
 */
public final class PBUserWechatAuthInfo extends Message<PBUserWechatAuthInfo, PBUserWechatAuthInfo.Builder> {
    public static final ProtoAdapter<PBUserWechatAuthInfo> ADAPTER = new ProtoAdapter_PBUserWechatAuthInfo();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied. A field that was never set or decoded stays null rather than
     * "".
     */
    public static final String DEFAULT_CODE = "";

    public static final String DEFAULT_SECRET = "";

    public static final String DEFAULT_WX = "";

    /**
     * There is no label, so the field is optional and may be null, and the same holds for secret
     * and wx.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String code;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String secret;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String wx;

    public PBUserWechatAuthInfo(String code, String secret, String wx) {
        this(code, secret, wx, ByteString.EMPTY);
    }

    public PBUserWechatAuthInfo(String code, String secret, String wx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.secret = secret;
        this.wx = wx;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.code = code;
        builder.secret = secret;
        builder.wx = wx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBUserWechatAuthInfo)) return false;
        PBUserWechatAuthInfo o = (PBUserWechatAuthInfo) other;
        // Internal.equals treats two nulls as equal and a null and a value as unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(code, o.code)
                && Internal.equals(secret, o.secret)
                && Internal.equals(wx, o.wx);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A null field adds 0, so null and "" hash differently only through String.hashCode of
            // "", which is also 0.
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (secret != null ? secret.hashCode() : 0);
            result = result * 37 + (wx != null ? wx.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are printed. With all three null the buffer is empty, and replace
        // clips its end to the length, giving "PBUserWechatAuthInfo{}". With only wx "x" set, the
        // result is "PBUserWechatAuthInfo{wx=x}".
        if (code != null) builder.append(", code=").append(code);
        if (secret != null) builder.append(", secret=").append(secret);
        if (wx != null) builder.append(", wx=").append(wx);
        return builder.replace(0, 2, "PBUserWechatAuthInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBUserWechatAuthInfo, Builder> {
        public String code;

        public String secret;

        public String wx;

        public Builder() {
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder secret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder wx(String wx) {
            this.wx = wx;
            return this;
        }

        @Override
        public PBUserWechatAuthInfo build() {
            // There are no required fields, so build never throws.
            return new PBUserWechatAuthInfo(code, secret, wx, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBUserWechatAuthInfo extends ProtoAdapter<PBUserWechatAuthInfo> {
        ProtoAdapter_PBUserWechatAuthInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PBUserWechatAuthInfo.class);
        }

        @Override
        public int encodedSize(PBUserWechatAuthInfo value) {
            // A null field costs 0 bytes, but an empty string still costs 2 bytes, one tag and one
            // zero length. So "" and null encode differently. For example, code "ab" costs 1 + 1 +
            // 2 = 4 bytes.
            return (value.code != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.code) : 0)
                    + (value.secret != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.secret) : 0)
                    + (value.wx != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.wx) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBUserWechatAuthInfo value) throws IOException {
            // Null fields are skipped, so decoding returns them as null. An empty string is
            // written and comes back as "".
            if (value.code != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code);
            if (value.secret != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.secret);
            if (value.wx != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.wx);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBUserWechatAuthInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // If a tag appears twice, the Builder's setter overwrites the first value, so the
            // later one wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.code(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.secret(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.wx(ProtoAdapter.STRING.decode(reader)); break;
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
        public PBUserWechatAuthInfo redact(PBUserWechatAuthInfo value) {
            // No field is marked redacted, so code, secret and wx are kept, and only the unknown
            // fields are cleared.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
