/*
 * Holds a Wire protobuf message with one required int32, signedIdx, under tag 1, plus any
 * undeclared fields read from the wire. Instances come from Builder, whose build() rejects a null
 * signedIdx. The private adapter writes tag 1 and then the kept unknown bytes, and its decode
 * feeds a Builder, so parsed and hand-made messages pass the same check.
 */
package com.elvetor.module.data.protobuf.big_award;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBUserSignAwardResult extends Message<PBUserSignAwardResult, PBUserSignAwardResult.Builder> {
    /**
     * Shared adapter given to the base constructor; every instance serialises through it.
     */
    public static final ProtoAdapter<PBUserSignAwardResult> ADAPTER = new ProtoAdapter_PBUserSignAwardResult();

    private static final long serialVersionUID = 0L;

    /**
     * Schema default; the builder does not apply it, so an unset signedIdx still fails build().
     */
    public static final Integer DEFAULT_SIGNEDIDX = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer signedIdx;

    public PBUserSignAwardResult(Integer signedIdx) {
        this(signedIdx, ByteString.EMPTY);
    }

    /**
     * Retaining unknown bytes lets a decoded message be re-encoded without losing tags this class
     * does not declare.
     */
    public PBUserSignAwardResult(Integer signedIdx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.signedIdx = signedIdx;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.signedIdx = signedIdx;
        // Unknown fields are copied too, so a copy rebuilt from this builder keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBUserSignAwardResult)) return false;
        PBUserSignAwardResult o = (PBUserSignAwardResult) other;
        // Unknown bytes are part of equality, so equal signedIdx values with different extra tags
        // compare unequal.
        return unknownFields().equals(o.unknownFields())
                && signedIdx.equals(o.signedIdx);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field, where 0 means not computed yet; with unknown hash U and
        // signedIdx 4 the value is U*37+4.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + signedIdx.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", signedIdx=").append(signedIdx);
        // The leading ", " is replaced by the prefix, giving e.g.
        // PBUserSignAwardResult{signedIdx=4}.
        return builder.replace(0, 2, "PBUserSignAwardResult{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBUserSignAwardResult, Builder> {
        public Integer signedIdx;

        public Builder() {
        }

        public Builder signedIdx(Integer signedIdx) {
            this.signedIdx = signedIdx;
            return this;
        }

        @Override
        public PBUserSignAwardResult build() {
            // signedIdx is required, so a null here throws an error naming the field.
            if (signedIdx == null) {
                throw Internal.missingRequiredFields(signedIdx, "signedIdx");
            }
            return new PBUserSignAwardResult(signedIdx, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBUserSignAwardResult extends ProtoAdapter<PBUserSignAwardResult> {
        ProtoAdapter_PBUserSignAwardResult() {
            super(FieldEncoding.LENGTH_DELIMITED, PBUserSignAwardResult.class);
        }

        @Override
        public int encodedSize(PBUserSignAwardResult value) {
            // Must match what encode writes, because for a nested length-delimited message this
            // size becomes the length prefix.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.signedIdx)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBUserSignAwardResult value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.signedIdx);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBUserSignAwardResult decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag yields -1 at the end of the region opened by beginMessage; if tag 1 repeats,
            // the last value is kept.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.signedIdx(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Other tags are read raw by wire type and stored, so they are written
                        // back on encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // A message without tag 1 fails here instead of being returned without a signedIdx.
            return builder.build();
        }

        @Override
        public PBUserSignAwardResult redact(PBUserSignAwardResult value) {
            // Only unknown fields are dropped, since they cannot be inspected; signedIdx is kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
