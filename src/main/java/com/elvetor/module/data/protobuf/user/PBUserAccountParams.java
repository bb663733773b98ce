/*
 * Carries eight optional protobuf fields, six strings and two int32s (tags 4 and 8), each null
 * when absent. The private adapter sizes, writes and reads only the non-null fields, keyed by tag.
 * It keeps any tag outside 1 to 8 as an unknown field, which encode appends after the known
 * fields. An instance is immutable, so changes go through newBuilder, which copies every field
 * into a Builder, and build, which turns the builder back into a new message with the builder's
 * unknown fields.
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
 * The account fields of a login, a registration or a password reset: each call fills the ones it
 * has (phone and password; the SMS code and invite code; what the WeChat sign-in gave; the uid
 * the app last had). All are optional.
 */
public final class PBUserAccountParams extends Message<PBUserAccountParams, PBUserAccountParams.Builder> {
    public static final ProtoAdapter<PBUserAccountParams> ADAPTER = new ProtoAdapter_PBUserAccountParams();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants are never applied here. The builder starts with every field null and
     * decode sets a field only when its tag is read, so an absent field stays null.
     */
    public static final String DEFAULT_PHONE = "";

    public static final String DEFAULT_PASSWORD = "";

    public static final String DEFAULT_VERIFYCODE = "";

    public static final Integer DEFAULT_INVITECODE = 0;

    public static final String DEFAULT_OPENID = "";

    public static final String DEFAULT_ACCESSTOKEN = "";

    public static final String DEFAULT_UNIONID = "";

    public static final Integer DEFAULT_UID = 0;

    /**
     * Tags 1 to 8 are the wire identity of these fields, so renumbering one breaks decoding of
     * bytes written under the old number.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String phone;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String password;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String verifyCode;

    /**
     * INT32 is a plain varint: a value from 0 to 127 takes one byte, and a negative invite code
     * takes ten.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer inviteCode;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String openId;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String accessToken;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String unionId;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer uid;

    public PBUserAccountParams(String phone, String password, String verifyCode, Integer inviteCode, String openId, String accessToken, String unionId, Integer uid) {
        this(phone, password, verifyCode, inviteCode, openId, accessToken, unionId, uid, ByteString.EMPTY);
    }

    public PBUserAccountParams(String phone, String password, String verifyCode, Integer inviteCode, String openId, String accessToken, String unionId, Integer uid,
            ByteString unknownFields) {
        // Values are stored as given; a null field is left out of the encoding.
        super(ADAPTER, unknownFields);
        this.phone = phone;
        this.password = password;
        this.verifyCode = verifyCode;
        this.inviteCode = inviteCode;
        this.openId = openId;
        this.accessToken = accessToken;
        this.unionId = unionId;
        this.uid = uid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.phone = phone;
        builder.password = password;
        builder.verifyCode = verifyCode;
        builder.inviteCode = inviteCode;
        builder.openId = openId;
        builder.accessToken = accessToken;
        builder.unionId = unionId;
        builder.uid = uid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBUserAccountParams)) return false;
        PBUserAccountParams o = (PBUserAccountParams) other;
        // Each field is compared null-safely, and the unknown bytes are compared too. A field set
        // to "" is not equal to one left null, and the two also encode differently, since the
        // empty string still writes its tag and a zero length.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(phone, o.phone)
                && Internal.equals(password, o.password)
                && Internal.equals(verifyCode, o.verifyCode)
                && Internal.equals(inviteCode, o.inviteCode)
                && Internal.equals(openId, o.openId)
                && Internal.equals(accessToken, o.accessToken)
                && Internal.equals(unionId, o.unionId)
                && Internal.equals(uid, o.uid);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field; zero means it is not yet computed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each null field adds 0 before the next multiplication by 37.
            result = result * 37 + (phone != null ? phone.hashCode() : 0);
            result = result * 37 + (password != null ? password.hashCode() : 0);
            result = result * 37 + (verifyCode != null ? verifyCode.hashCode() : 0);
            result = result * 37 + (inviteCode != null ? inviteCode.hashCode() : 0);
            result = result * 37 + (openId != null ? openId.hashCode() : 0);
            result = result * 37 + (accessToken != null ? accessToken.hashCode() : 0);
            result = result * 37 + (unionId != null ? unionId.hashCode() : 0);
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (phone != null) builder.append(", phone=").append(phone);
        if (password != null) builder.append(", password=").append(password);
        if (verifyCode != null) builder.append(", verifyCode=").append(verifyCode);
        if (inviteCode != null) builder.append(", inviteCode=").append(inviteCode);
        if (openId != null) builder.append(", openId=").append(openId);
        if (accessToken != null) builder.append(", accessToken=").append(accessToken);
        if (unionId != null) builder.append(", unionId=").append(unionId);
        if (uid != null) builder.append(", uid=").append(uid);
        // Every non-null field is printed with its value, and the leading ", " of the first one is
        // replaced by the class name and brace. With no field set, the result is
        // "PBUserAccountParams{}".
        return builder.replace(0, 2, "PBUserAccountParams{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBUserAccountParams, Builder> {
        public String phone;

        public String password;

        public String verifyCode;

        public Integer inviteCode;

        public String openId;

        public String accessToken;

        public String unionId;

        public Integer uid;

        /**
         * Every field starts null, so a fresh builder builds a message that encodes to zero bytes.
         */
        public Builder() {
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder verifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
            return this;
        }

        public Builder inviteCode(Integer inviteCode) {
            this.inviteCode = inviteCode;
            return this;
        }

        public Builder openId(String openId) {
            this.openId = openId;
            return this;
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder unionId(String unionId) {
            this.unionId = unionId;
            return this;
        }

        public Builder uid(Integer uid) {
            this.uid = uid;
            return this;
        }

        @Override
        public PBUserAccountParams build() {
            // Unknown fields added to the builder, for example by decode or newBuilder, are packed
            // into one ByteString here.
            return new PBUserAccountParams(phone, password, verifyCode, inviteCode, openId, accessToken, unionId, uid,
                    super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBUserAccountParams extends ProtoAdapter<PBUserAccountParams> {
        ProtoAdapter_PBUserAccountParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBUserAccountParams.class);
        }

        @Override
        public int encodedSize(PBUserAccountParams value) {
            // This must stay in step with encode. Example: a uid of 300 costs 1 tag byte (field 8,
            // varint) plus 2 varint bytes, 3 in all. An 11-character ASCII phone costs 1 tag byte,
            // 1 length byte and 11 bytes, 13 in all.
            return (value.phone != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone) : 0)
                    + (value.password != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.password) : 0)
                    + (value.verifyCode != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.verifyCode) : 0)
                    + (value.inviteCode != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.inviteCode) : 0)
                    + (value.openId != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.openId) : 0)
                    + (value.accessToken != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.accessToken) : 0)
                    + (value.unionId != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.unionId) : 0)
                    + (value.uid != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.uid) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBUserAccountParams value) throws IOException {
            // Fields go out in ascending tag order, each only when non-null, and the unknown bytes
            // follow the known fields.
            if (value.phone != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone);
            if (value.password != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password);
            if (value.verifyCode != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.verifyCode);
            if (value.inviteCode != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.inviteCode);
            if (value.openId != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.openId);
            if (value.accessToken != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.accessToken);
            if (value.unionId != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.unionId);
            if (value.uid != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.uid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBUserAccountParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop runs until nextTag returns -1 at the end of the message. A tag seen twice
            // keeps its last value, since the setters overwrite.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.password(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.verifyCode(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.inviteCode(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.openId(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.accessToken(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.unionId(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.uid(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Tags outside 1 to 8 are read raw by wire type and kept so that encode
                        // can write them back.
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
        public PBUserAccountParams redact(PBUserAccountParams value) {
            // Only unknown fields are dropped; all eight known fields come back as they were,
            // since none is declared redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
