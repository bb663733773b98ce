/*
 * Carries one user record with a required int idx, four optional strings, a repeated int list
 * signedIds and two optional booleans, bound to protobuf tags 1 to 8. ADAPTER decodes by passing
 * each tag to a Builder setter, adding one signedIds element per tag-6 record, and build() rejects
 * a record without idx. Encoding always writes idx, writes every other single field only when it
 * is non-null, writes the list element by element, then the saved unknown bytes; encodedSize()
 * sums the same parts and must stay in step with encode(). Optional fields missing from the input
 * stay null and do not take the DEFAULT_ values.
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
import java.util.List;

import okio.ByteString;

/**
 * A user's part in one big award round: the join, its multiple, the signed days and the award.
 */
public final class PBBigAwardUserInfo extends Message<PBBigAwardUserInfo, PBBigAwardUserInfo.Builder> {
    public static final ProtoAdapter<PBBigAwardUserInfo> ADAPTER = new ProtoAdapter_PBBigAwardUserInfo();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants give each field's default value; decode() and build() do not fill
     * them in, so a field missing from the input stays null.
     */
    public static final Integer DEFAULT_IDX = 0;

    public static final String DEFAULT_JOINSTRING = "";

    public static final String DEFAULT_MULTIPLESTRING = "";

    public static final String DEFAULT_JOINTIMESTRING = "";

    public static final String DEFAULT_AWARDSTRING = "";

    public static final Boolean DEFAULT_DIDJOIN = false;

    public static final Boolean DEFAULT_DIDSIGNTODAY = false;

    /**
     * Required: build() throws when it is null, so every message from build() or decode() has an
     * idx, and equals(), hashCode() and toString() use it without a null check.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer idx;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String joinString;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String multipleString;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String joinTimeString;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String awardString;

    /**
     * An empty list means no tag-6 records, and encode() then writes nothing for this field.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REPEATED
    )
    public final List<Integer> signedIds;

    /**
     * Three states: null means the field was absent, which is distinct from false; encode() and
     * toString() skip null.
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean didJoin;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean didSignToday;

    public PBBigAwardUserInfo(Integer idx, String joinString, String multipleString, String joinTimeString, String awardString, List<Integer> signedIds, Boolean didJoin, Boolean didSignToday) {
        this(idx, joinString, multipleString, joinTimeString, awardString, signedIds, didJoin, didSignToday, ByteString.EMPTY);
    }

    public PBBigAwardUserInfo(Integer idx, String joinString, String multipleString, String joinTimeString, String awardString, List<Integer> signedIds, Boolean didJoin, Boolean didSignToday, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.idx = idx;
        this.joinString = joinString;
        this.multipleString = multipleString;
        this.joinTimeString = joinTimeString;
        this.awardString = awardString;
        // Unmodifiable copy, so later changes to the passed list do not reach this message.
        this.signedIds = Internal.immutableCopyOf("signedIds", signedIds);
        this.didJoin = didJoin;
        this.didSignToday = didSignToday;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.idx = idx;
        builder.joinString = joinString;
        builder.multipleString = multipleString;
        builder.joinTimeString = joinTimeString;
        builder.awardString = awardString;
        // Mutable copy, letting the builder add ids without changing this message.
        builder.signedIds = Internal.copyOf("signedIds", signedIds);
        builder.didJoin = didJoin;
        builder.didSignToday = didSignToday;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBBigAwardUserInfo)) return false;
        PBBigAwardUserInfo o = (PBBigAwardUserInfo) other;
        // Internal.equals treats two nulls as equal, so a field missing on both sides matches, but
        // null and an empty string do not.
        return unknownFields().equals(o.unknownFields())
                && idx.equals(o.idx)
                && Internal.equals(joinString, o.joinString)
                && Internal.equals(multipleString, o.multipleString)
                && Internal.equals(joinTimeString, o.joinTimeString)
                && Internal.equals(awardString, o.awardString)
                && signedIds.equals(o.signedIds)
                && Internal.equals(didJoin, o.didJoin)
                && Internal.equals(didSignToday, o.didSignToday);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each null field adds 0, so messages that equals() accepts get the same value; the
            // result is cached in the inherited hashCode field, with 0 meaning not yet computed.
            result = unknownFields().hashCode();
            result = result * 37 + idx.hashCode();
            result = result * 37 + (joinString != null ? joinString.hashCode() : 0);
            result = result * 37 + (multipleString != null ? multipleString.hashCode() : 0);
            result = result * 37 + (joinTimeString != null ? joinTimeString.hashCode() : 0);
            result = result * 37 + (awardString != null ? awardString.hashCode() : 0);
            result = result * 37 + signedIds.hashCode();
            result = result * 37 + (didJoin != null ? didJoin.hashCode() : 0);
            result = result * 37 + (didSignToday != null ? didSignToday.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With only idx 3 set, the text is ", idx=3", and the replace below turns it into
        // PBBigAwardUserInfo{idx=3}.
        builder.append(", idx=").append(idx);
        if (joinString != null) builder.append(", joinString=").append(joinString);
        if (multipleString != null) builder.append(", multipleString=").append(multipleString);
        if (joinTimeString != null) builder.append(", joinTimeString=").append(joinTimeString);
        if (awardString != null) builder.append(", awardString=").append(awardString);
        if (!signedIds.isEmpty()) builder.append(", signedIds=").append(signedIds);
        if (didJoin != null) builder.append(", didJoin=").append(didJoin);
        if (didSignToday != null) builder.append(", didSignToday=").append(didSignToday);
        return builder.replace(0, 2, "PBBigAwardUserInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBBigAwardUserInfo, Builder> {
        public Integer idx;

        public String joinString;

        public String multipleString;

        public String joinTimeString;

        public String awardString;

        public List<Integer> signedIds;

        public Boolean didJoin;

        public Boolean didSignToday;

        public Builder() {
            // Starts as an empty mutable list so decode() can append ids directly.
            signedIds = Internal.newMutableList();
        }

        public Builder idx(Integer idx) {
            this.idx = idx;
            return this;
        }

        public Builder joinString(String joinString) {
            this.joinString = joinString;
            return this;
        }

        public Builder multipleString(String multipleString) {
            this.multipleString = multipleString;
            return this;
        }

        public Builder joinTimeString(String joinTimeString) {
            this.joinTimeString = joinTimeString;
            return this;
        }

        public Builder awardString(String awardString) {
            this.awardString = awardString;
            return this;
        }

        public Builder signedIds(List<Integer> signedIds) {
            // Rejects null elements; the list itself is kept uncopied until build().
            Internal.checkElementsNotNull(signedIds);
            this.signedIds = signedIds;
            return this;
        }

        public Builder didJoin(Boolean didJoin) {
            this.didJoin = didJoin;
            return this;
        }

        public Builder didSignToday(Boolean didSignToday) {
            this.didSignToday = didSignToday;
            return this;
        }

        @Override
        public PBBigAwardUserInfo build() {
            // Only idx is checked, and any other field may be null; missingRequiredFields returns
            // an exception naming idx, which is thrown here.
            if (idx == null) {
                throw Internal.missingRequiredFields(idx, "idx");
            }
            return new PBBigAwardUserInfo(idx, joinString, multipleString, joinTimeString, awardString, signedIds, didJoin, didSignToday, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBBigAwardUserInfo extends ProtoAdapter<PBBigAwardUserInfo> {
        ProtoAdapter_PBBigAwardUserInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PBBigAwardUserInfo.class);
        }

        @Override
        public int encodedSize(PBBigAwardUserInfo value) {
            // Example: idx 5 and didJoin true, with every other field null and the list empty,
            // gives 2 bytes for tag 1 plus a one-byte varint and 2 bytes for tag 7 plus a bool, so
            // 4 in all; a negative idx is sign-extended to a 10-byte varint and costs 11 bytes
            // with its tag.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx)
                    + (value.joinString != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.joinString) : 0)
                    + (value.multipleString != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.multipleString) : 0)
                    + (value.joinTimeString != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.joinTimeString) : 0)
                    + (value.awardString != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.awardString) : 0)
                    + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(6, value.signedIds)
                    + (value.didJoin != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.didJoin) : 0)
                    + (value.didSignToday != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.didSignToday) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBBigAwardUserInfo value) throws IOException {
            // Written unconditionally, even when idx is 0.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
            if (value.joinString != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.joinString);
            if (value.multipleString != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.multipleString);
            if (value.joinTimeString != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.joinTimeString);
            if (value.awardString != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.awardString);
            // Each id is written as its own tag-6 record, so three ids cost three tags.
            ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 6, value.signedIds);
            if (value.didJoin != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.didJoin);
            if (value.didSignToday != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.didSignToday);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBBigAwardUserInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Stops when nextTag() returns -1; if a single-value tag repeats, its setter runs
            // again and the last value wins, while tag 6 keeps appending.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.joinString(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.multipleString(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.joinTimeString(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.awardString(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.signedIds.add(ProtoAdapter.INT32.decode(reader)); break;
                    case 7: builder.didJoin(ProtoAdapter.BOOL.decode(reader)); break;
                    case 8: builder.didSignToday(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        // The wire type of an unknown tag decides how its raw value is read, and
                        // the value is kept so encode() can write it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the region opened by beginMessage() using the same token; it must come after
            // the loop.
            reader.endMessage(token);
            // Throws if no tag-1 record was read, so input without idx fails to decode.
            return builder.build();
        }

        @Override
        public PBBigAwardUserInfo redact(PBBigAwardUserInfo value) {
            // No field here is marked for redaction, so only the unknown fields are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
