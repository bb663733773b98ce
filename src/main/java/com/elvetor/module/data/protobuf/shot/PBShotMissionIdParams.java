/*
 * Holds a request that pairs optional login token parameters with a required integer mid, and
 * converts it to and from the protobuf wire format through the Wire library. The nested Builder
 * collects field values, and build() insists that mid is set. The private adapter's decode feeds
 * each tag it reads into a Builder and finishes with build(), so a payload without tag 2 fails to
 * decode. encode and encodedSize follow the same field order and null rules, and tags this class
 * does not recognize are kept during decode and written back after the known fields. Instances are
 * immutable, and newBuilder copies one back into a Builder for edits.
 */
package com.elvetor.module.data.protobuf.shot;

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

public final class PBShotMissionIdParams extends Message<PBShotMissionIdParams, PBShotMissionIdParams.Builder> {
    public static final ProtoAdapter<PBShotMissionIdParams> ADAPTER = new ProtoAdapter_PBShotMissionIdParams();

    /**
     * Default value for mid; build() never substitutes it and rejects a missing mid instead.
     */
    public static final Integer DEFAULT_MID = 0;

    private static final long serialVersionUID = 0L;

    /**
     * Optional field 1 that may be null; every method below checks for null before using it.
     */
    @WireField(
            tag = 1,
            adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER"
    )
    public final PBUserTokenParams loginInfo;

    /**
     * Required field 2, enforced only in Builder.build().
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer mid;

    public PBShotMissionIdParams(PBUserTokenParams loginInfo, Integer mid) {
        this(loginInfo, mid, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags this class does not recognize, so re-encoding does
     * not drop them.
     */
    public PBShotMissionIdParams(PBUserTokenParams loginInfo, Integer mid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.loginInfo = loginInfo;
        this.mid = mid;
    }

    /**
     * Copies the fields and unknown fields into a fresh Builder; this message is untouched because
     * its fields are final.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.loginInfo = loginInfo;
        builder.mid = mid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBShotMissionIdParams)) return false;
        PBShotMissionIdParams o = (PBShotMissionIdParams) other;
        // mid is compared without a null guard because build() never produces a null mid, while
        // the optional loginInfo goes through Internal.equals.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(loginInfo, o.loginInfo)
                && mid.equals(o.mid);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited hashCode field; a computed hash of exactly 0 looks like
        // "not yet computed", so it is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Example: if the unknown fields hash to h, loginInfo is null and mid is 5, the result
            // is (h*37 + 0)*37 + 5.
            result = result * 37 + (loginInfo != null ? loginInfo.hashCode() : 0);
            result = result * 37 + mid.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (loginInfo != null) builder.append(", loginInfo=").append(loginInfo);
        builder.append(", mid=").append(mid);
        // Every part starts with ", ", so replacing the first two characters with the class name
        // yields e.g. PBShotMissionIdParams{mid=5}; mid is always appended, so the buffer is never
        // shorter than two characters.
        return builder.replace(0, 2, "PBShotMissionIdParams{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBShotMissionIdParams, Builder> {
        public PBUserTokenParams loginInfo;

        public Integer mid;

        public Builder() {
        }

        public Builder loginInfo(PBUserTokenParams loginInfo) {
            this.loginInfo = loginInfo;
            return this;
        }

        public Builder mid(Integer mid) {
            this.mid = mid;
            return this;
        }

        @Override
        public PBShotMissionIdParams build() {
            // Fails before construction, so no message built here ever has a null mid.
            if (mid == null) {
                throw Internal.missingRequiredFields(mid, "mid");
            }
            return new PBShotMissionIdParams(loginInfo, mid, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBShotMissionIdParams extends ProtoAdapter<PBShotMissionIdParams> {
        ProtoAdapter_PBShotMissionIdParams() {
            // LENGTH_DELIMITED makes this message carry a length prefix when it is nested inside
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, PBShotMissionIdParams.class);
        }

        @Override
        public int encodedSize(PBShotMissionIdParams value) {
            // Must count exactly what encode writes: tag 2 with mid 5 takes 2 bytes (one tag byte,
            // one varint byte), while a negative mid takes 11, because int32 negatives are
            // sign-extended to a ten-byte varint.
            return (value.loginInfo != null ? PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo) : 0)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.mid)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBShotMissionIdParams value) throws IOException {
            if (value.loginInfo != null) PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.mid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBShotMissionIdParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes; a repeated tag 1 or 2
            // overwrites the earlier value, so the last occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.mid(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Any other tag is read in its raw encoding and kept on the builder, so it
                        // survives a decode-encode round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // endMessage must receive the token from beginMessage before the builder is finished.
            reader.endMessage(token);
            // Throws here when the input had no tag 2.
            return builder.build();
        }

        @Override
        public PBShotMissionIdParams redact(PBShotMissionIdParams value) {
            // Nested token parameters are redacted by their own adapter, mid is kept as is, and
            // unknown fields are dropped.
            Builder builder = value.newBuilder();
            if (builder.loginInfo != null)
                builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
