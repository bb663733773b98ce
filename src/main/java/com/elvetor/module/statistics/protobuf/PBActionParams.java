/*
 * Immutable Wire protobuf message for one action record: a required int32 action (tag 1) and
 * optional int32 activity and activityposition (tags 2 and 3). Instances come from
 * PBActionParamsBuilder, whose build rejects a missing action, and are turned into and out of
 * bytes by the nested ADAPTER. The adapter keeps any unrecognised fields, so they survive a decode
 * and re-encode, and equals and hashCode also cover those unknown fields.
 */
package com.elvetor.module.statistics.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBActionParams extends Message<PBActionParams, PBActionParams.PBActionParamsBuilder> {
    /**
     * Shared adapter used for encoding and decoding here and by PBActionParamses for its repeated
     * field.
     */
    public static final ProtoAdapter<PBActionParams> ADAPTER = new PBActionParams.PBActionParamsAdapter();
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ACTION = 0;
    public static final Integer DEFAULT_ACTIVITY = 0;
    public static final Integer DEFAULT_ACTIVITYPOSITION = 0;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED,
        tag = 1
    )
    public final Integer action;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        tag = 2
    )
    public final Integer activity;
    /** 位置 */
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        tag = 3
    )
    public final Integer activityposition;

    public PBActionParams(Integer action, Integer activity, Integer activityposition) {
        this(action, activity, activityposition, ByteString.EMPTY);
    }

    /**
     * Does not check that action is set; only the builder enforces that.
     */
    public PBActionParams(Integer action, Integer activity, Integer activityposition, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.action = action;
        this.activity = activity;
        this.activityposition = activityposition;
    }

    /**
     * Copies the fields and unknown fields into a fresh builder, whose field is spelled
     * activityPosition.
     */
    public PBActionParams.PBActionParamsBuilder newBuilder() {
        PBActionParams.PBActionParamsBuilder builder = new PBActionParams.PBActionParamsBuilder();
        builder.action = this.action;
        builder.activity = this.activity;
        builder.activityPosition = this.activityposition;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean result;
        if(other == this) {
            result = true;
        } else {
            if(!(other instanceof PBActionParams)) {
                result = false;
                return result;
            }

            PBActionParams o = (PBActionParams)other;
            // activity and activityposition may be null, so they go through Internal.equals;
            // action is dereferenced directly, so this message needs a non-null action.
            if(this.unknownFields().equals(o.unknownFields()) && this.action.equals(o.action) && Internal.equals(this.activity, o.activity) && Internal.equals(this.activityposition, o.activityposition)) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that comes out as 0 is recomputed on each call.
        int result = this.hashCode;
        int result1;
        if(result == 0) {
            result1 = this.unknownFields().hashCode();
            result1 = result1 * 37 + this.action.hashCode();
            result1 = result1 * 37 + (this.activity != null?this.activity.hashCode():0);
            result1 = result1 * 37 + (this.activityposition != null?this.activityposition.hashCode():0);
            this.hashCode = result1;
            result = result1;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", " and the first two characters are then replaced by the class
        // name; for example, action=3 and activityposition=7 give PBActionParams{action=3,
        // activityposition=7}.
        builder.append((", action=")).append(this.action);
        if(this.activity != null) {
            builder.append((", activity=")).append(this.activity);
        }

        if(this.activityposition != null) {
            builder.append((", activityposition=")).append(this.activityposition);
        }

        return builder.replace(0, 2, "PBActionParams{").append('}').toString();
    }

    private static final class PBActionParamsAdapter extends ProtoAdapter<PBActionParams> {
        PBActionParamsAdapter() {
            // LENGTH_DELIMITED means that when this is nested in another message, it is written
            // with a byte-length prefix taken from encodedSize.
            super(FieldEncoding.LENGTH_DELIMITED, PBActionParams.class);
        }

        public int encodedSize(PBActionParams value) {
            // Must stay in step with encode, since a nested message's length prefix comes from
            // here. Example: action=1 takes 2 bytes (tag byte 8, value 1) and activity=300 adds 3
            // (tag byte plus two varint bytes), so 5 bytes plus any unknown fields.
            int size = ProtoAdapter.INT32.encodedSizeWithTag(1, value.action);
            if(value.activity != null) {
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.activity);
            }

            if(value.activityposition != null) {
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.activityposition);
            }

            size += value.unknownFields().size();
            return size;
        }

        public void encode(ProtoWriter writer, PBActionParams value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.action);
            if(value.activity != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.activity);
            }

            if(value.activityposition != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.activityposition);
            }

            // Unknown fields are written back unchanged after the known ones.
            writer.writeBytes(value.unknownFields());
        }

        public PBActionParams decode(ProtoReader reader) throws IOException {
            PBActionParams.PBActionParamsBuilder builder = new PBActionParams.PBActionParamsBuilder();
            // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1 at
            // their end.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    reader.endMessage(token);
                    // build throws here if no tag 1 was seen.
                    return builder.build();
                }

                switch(tag) {
                case 1:
                    // If a tag repeats, the later value overwrites the earlier one, so the last
                    // one wins.
                    builder.action((Integer)ProtoAdapter.INT32.decode(reader));
                    break;
                case 2:
                    builder.activity((Integer)ProtoAdapter.INT32.decode(reader));
                    break;
                case 3:
                    builder.activityposition((Integer)ProtoAdapter.INT32.decode(reader));
                    break;
                default:
                    // Unrecognised tags are decoded raw by their wire encoding and kept on the
                    // builder, so re-encoding writes them out again.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        public PBActionParams redact(PBActionParams value) {
            PBActionParams.PBActionParamsBuilder builder = value.newBuilder();
            // No field is marked redacted, so redaction only drops unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class PBActionParamsBuilder extends Message.Builder<PBActionParams, PBActionParams.PBActionParamsBuilder> {
        public Integer action;
        public Integer activity;
        public Integer activityPosition;

        public PBActionParams.PBActionParamsBuilder action(Integer action) {
            this.action = action;
            return this;
        }

        public PBActionParams.PBActionParamsBuilder activity(Integer activity) {
            this.activity = activity;
            return this;
        }

        public PBActionParams.PBActionParamsBuilder activityposition(Integer activityposition) {
            this.activityPosition = activityposition;
            return this;
        }

        public PBActionParams build() {
            // action is required, and building without it throws via
            // Internal.missingRequiredFields; the two optional fields may stay null.
            if(this.action == null) {
                throw Internal.missingRequiredFields(this.action, "action");
            } else {
                return new PBActionParams(this.action, this.activity, this.activityPosition, super.buildUnknownFields());
            }
        }
    }
}
