/*
 * Records one touch as a required int32 touchedTime plus three required PBTouchedPoint values,
 * touchedPoint, beginPoint and endPoint, and converts it to and from protobuf bytes through
 * ADAPTER. Each point is sized, written, read and redacted by delegating to PBTouchedPoint.ADAPTER
 * under its own tag, from 2 to 4. The Builder holds the four values until build, which throws
 * unless all are set; decode fills a Builder and calls build, so parsed bytes get the same check.
 * Unrecognised tags survive as unknown-field bytes through newBuilder, encode, equals and
 * hashCode, and only redact drops them.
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

import okio.ByteString;

public final class PBArticleTouchedAction extends Message<PBArticleTouchedAction, PBArticleTouchedAction.Builder> {
    public static final ProtoAdapter<PBArticleTouchedAction> ADAPTER = new ProtoAdapter_PBArticleTouchedAction();
    public static final Integer DEFAULT_TOUCHEDTIME = 0;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 1)
    public final Integer touchedTime;
    @WireField(adapter = "com.elvetor.module.data.protobuf.article.PBTouchedPoint#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final PBTouchedPoint touchedPoint;
    @WireField(adapter = "com.elvetor.module.data.protobuf.article.PBTouchedPoint#ADAPTER", label = WireField.Label.REQUIRED, tag = 3)
    public final PBTouchedPoint beginPoint;
    @WireField(adapter = "com.elvetor.module.data.protobuf.article.PBTouchedPoint#ADAPTER", label = WireField.Label.REQUIRED, tag = 4)
    public final PBTouchedPoint endPoint;

    public PBArticleTouchedAction(Integer touchedTime, PBTouchedPoint touchedPoint, PBTouchedPoint beginPoint, PBTouchedPoint endPoint) {
        this(touchedTime, touchedPoint, beginPoint, endPoint, ByteString.EMPTY);
    }

    public PBArticleTouchedAction(Integer touchedTime, PBTouchedPoint touchedPoint, PBTouchedPoint beginPoint, PBTouchedPoint endPoint, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.touchedTime = touchedTime;
        this.touchedPoint = touchedPoint;
        this.beginPoint = beginPoint;
        this.endPoint = endPoint;
    }

    /**
     * Copies all four values by reference plus the unknown fields, so the same point objects are
     * shared between this message and the builder.
     */
    @Override
    public PBArticleTouchedAction.Builder newBuilder() {
        PBArticleTouchedAction.Builder builder = new PBArticleTouchedAction.Builder();
        builder.touchedTime = touchedTime;
        builder.touchedPoint = touchedPoint;
        builder.beginPoint = beginPoint;
        builder.endPoint = endPoint;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBArticleTouchedAction)) return false;
        PBArticleTouchedAction o = (PBArticleTouchedAction) other;
        // Points are compared through their own equals, and unknown fields take part too, so
        // matching values with different unknown tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && touchedTime.equals(o.touchedTime)
                && touchedPoint.equals(o.touchedPoint)
                && beginPoint.equals(o.beginPoint)
                && endPoint.equals(o.endPoint);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a result of exactly 0 is recomputed on each call; point hashes come from
        // PBTouchedPoint.hashCode.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + touchedTime.hashCode();
            result = result * 37 + touchedPoint.hashCode();
            result = result * 37 + beginPoint.hashCode();
            result = result * 37 + endPoint.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", touchedTime=").append(touchedTime);
        builder.append(", touchedPoint=").append(touchedPoint);
        builder.append(", beginPoint=").append(beginPoint);
        builder.append(", endPoint=").append(endPoint);
        // Each field is appended after ", " and the first two characters become the class prefix,
        // so touchedTime 5 starts PBArticleTouchedAction{touchedTime=5, followed by the three
        // points as their own toString renders them.
        return builder.replace(0, 2, "PBArticleTouchedAction{").append('}').toString();
    }

    private static final class ProtoAdapter_PBArticleTouchedAction extends ProtoAdapter<PBArticleTouchedAction> {
        ProtoAdapter_PBArticleTouchedAction() {
            super(FieldEncoding.LENGTH_DELIMITED, PBArticleTouchedAction.class);
        }

        @Override
        public int encodedSize(PBArticleTouchedAction value) {
            // touchedTime costs one tag byte plus its varint, so 5 takes 2 bytes while any
            // negative value takes 11, since int32 negatives are written as 10-byte varints; each
            // point adds whatever PBTouchedPoint.ADAPTER reports for its tag, and unknown bytes
            // are added raw.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.touchedTime)
                    + PBTouchedPoint.ADAPTER.encodedSizeWithTag(2, value.touchedPoint)
                    + PBTouchedPoint.ADAPTER.encodedSizeWithTag(3, value.beginPoint)
                    + PBTouchedPoint.ADAPTER.encodedSizeWithTag(4, value.endPoint)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBArticleTouchedAction value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.touchedTime);
            PBTouchedPoint.ADAPTER.encodeWithTag(writer, 2, value.touchedPoint);
            PBTouchedPoint.ADAPTER.encodeWithTag(writer, 3, value.beginPoint);
            PBTouchedPoint.ADAPTER.encodeWithTag(writer, 4, value.endPoint);
            // Unknown bytes are written after tag 4, so a round trip keeps them but moves them to
            // the end.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBArticleTouchedAction decode(ProtoReader reader) throws IOException {
            PBArticleTouchedAction.Builder builder = new PBArticleTouchedAction.Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1 at the end of this message's bytes; a repeated
            // tag replaces the earlier value in the builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.touchedTime(ProtoAdapter.INT32.decode(reader)); break;
                    // Each point is read through PBTouchedPoint.ADAPTER, so its own required-field
                    // checks apply while the outer message is still being read.
                    case 2: builder.touchedPoint(PBTouchedPoint.ADAPTER.decode(reader)); break;
                    case 3: builder.beginPoint(PBTouchedPoint.ADAPTER.decode(reader)); break;
                    case 4: builder.endPoint(PBTouchedPoint.ADAPTER.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Reads the unrecognised field by its wire type so the reader lands on the
                        // next tag, then keeps it for re-encoding.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws unless tags 1 to 4 were all present, because build requires all four.
            return builder.build();
        }

        @Override
        public PBArticleTouchedAction redact(PBArticleTouchedAction value) {
            PBArticleTouchedAction.Builder builder = value.newBuilder();
            // Each point is redacted through its own adapter, so whatever redaction PBTouchedPoint
            // applies reaches these nested values; touchedTime is not marked for redaction and is
            // copied as is.
            builder.touchedPoint = PBTouchedPoint.ADAPTER.redact(builder.touchedPoint);
            builder.beginPoint = PBTouchedPoint.ADAPTER.redact(builder.beginPoint);
            builder.endPoint = PBTouchedPoint.ADAPTER.redact(builder.endPoint);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PBArticleTouchedAction, PBArticleTouchedAction.Builder> {
        public PBTouchedPoint beginPoint;
        public PBTouchedPoint endPoint;
        public PBTouchedPoint touchedPoint;
        public Integer touchedTime;

        public Builder() {
        }

        public PBArticleTouchedAction.Builder touchedTime(Integer touchedTime) {
            this.touchedTime = touchedTime;
            return this;
        }

        public PBArticleTouchedAction.Builder touchedPoint(PBTouchedPoint touchedPoint) {
            this.touchedPoint = touchedPoint;
            return this;
        }

        public PBArticleTouchedAction.Builder beginPoint(PBTouchedPoint beginPoint) {
            this.beginPoint = beginPoint;
            return this;
        }

        public PBArticleTouchedAction.Builder endPoint(PBTouchedPoint endPoint) {
            this.endPoint = endPoint;
            return this;
        }

        @Override
        public PBArticleTouchedAction build() {
            // All four values are required; the exception names every field still null, so a touch
            // with any point missing cannot be built or decoded.
            if (touchedTime == null
                    || touchedPoint == null
                    || beginPoint == null
                    || endPoint == null) {
                throw Internal.missingRequiredFields(touchedTime, "touchedTime",
                        touchedPoint, "touchedPoint",
                        beginPoint, "beginPoint",
                        endPoint, "endPoint");
            }
            return new PBArticleTouchedAction(touchedTime, touchedPoint, beginPoint, endPoint, super.buildUnknownFields());
        }
    }
}
