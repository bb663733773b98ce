/*
 * Defines an immutable protobuf message for the Wire runtime, along with its nested SignInfo
 * message, two enums, a binary adapter and a mutable Builder. Decoding reads tagged fields from a
 * ProtoReader into a Builder, then build() checks the required fields and calls the full
 * constructor. Encoding in the adapter writes every set field in tag order, then appends any
 * unknown bytes that were kept. newBuilder() copies a message back into a Builder, so changed
 * copies can be made without touching the original. Unrecognised tags and enum numbers are stored
 * as unknown fields, and they take part in equals, hashCode and re-encoding.
 */
package com.elvetor.module.data.protobuf.big_award;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class PBBigAwardInfo extends Message<PBBigAwardInfo, PBBigAwardInfo.Builder> {
    /**
     * Shared codec for this type, passed to every instance's super constructor; static fields
     * initialise top to bottom, so this one is ready before any other static field is set.
     */
    public static final ProtoAdapter<PBBigAwardInfo> ADAPTER = new PBBigAwardInfoAdapter();

    private static final long serialVersionUID = 0L;

    /**
     * None of the DEFAULT_ constants are read by the shown methods: build() never fills a missing
     * field from them, and it rejects null required fields instead.
     */
    public static final Integer DEFAULT_IDX = 0;

    public static final String DEFAULT_TITLE = "";

    public static final Float DEFAULT_MONEY = 0.0f;

    public static final Integer DEFAULT_MULTIPLE = 0;

    public static final String DEFAULT_JOINCOUNTSTRING = "";

    public static final String DEFAULT_AWARDMONEYSTRING = "";

    public static final String DEFAULT_AWARDCOUNTSTRING = "";

    public static final String DEFAULT_BEGINTIMESTRING = "";

    public static final String DEFAULT_AWARDTIMESTRING = "";

    /**
     * Refers to the outer Status enum, whose unstart constant carries wire number 0.
     */
    public static final Status DEFAULT_STATUS = Status.unstart;

    public static final String DEFAULT_STATUSSTRING = "";

    public static final Boolean DEFAULT_ISCURRENT = false;

    public static final String DEFAULT_SIGNALAWARDSTRING = "";

    public static final String DEFAULT_AWARDMULTIPLESTRING = "";

    /**
     * The tag number is the field's identity on the wire, so changing any tag here or in the
     * adapter makes old encoded bytes decode into the wrong field.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer idx;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String title;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            label = WireField.Label.REQUIRED
    )
    public final Float money;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer multiple;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String joinCountString;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String awardMoneyString;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String awardCountString;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String beginTimeString;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String awardTimeString;

    @WireField(
            tag = 10,
            adapter = "com.elvetor.module.data.protobuf.big_award.PBBigAwardInfo$Status#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final Status status;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String statusString;

    /**
     * Repeated field, held as a list that may be empty but is never checked as required; each
     * element is encoded as its own tag 12 entry.
     */
    @WireField(
            tag = 12,
            adapter = "com.elvetor.module.data.protobuf.big_award.PBBigAwardInfo$SignInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<SignInfo> signInfos;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean isCurrent;

    /**
     * Tags 14 to 16 have no label, so they are optional: they may be null, and null means they are
     * left out of encoding, equality checks and toString.
     */
    @WireField(
            tag = 14,
            adapter = "com.elvetor.module.data.protobuf.big_award.PBBigAwardUserInfo#ADAPTER"
    )
    public final PBBigAwardUserInfo userInfo;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String signalAwardString;

    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String awardMultipleString;

    public PBBigAwardInfo(Integer idx, String title, Float money, Integer multiple,
            String joinCountString, String awardMoneyString, String awardCountString,
            String beginTimeString, String awardTimeString, Status status, String statusString,
            List<SignInfo> signInfos, Boolean isCurrent, PBBigAwardUserInfo userInfo,
            String signalAwardString, String awardMultipleString) {
        // Convenience form with no unknown fields, delegating with an empty byte string.
        this(idx, title, money, multiple, joinCountString, awardMoneyString, awardCountString, beginTimeString, awardTimeString, status, statusString, signInfos, isCurrent, userInfo, signalAwardString, awardMultipleString, ByteString.EMPTY);
    }

    public PBBigAwardInfo(Integer idx, String title, Float money, Integer multiple,
            String joinCountString, String awardMoneyString, String awardCountString,
            String beginTimeString, String awardTimeString, Status status, String statusString,
            List<SignInfo> signInfos, Boolean isCurrent, PBBigAwardUserInfo userInfo,
            String signalAwardString, String awardMultipleString, ByteString string) {
        // The byte string holds fields this type did not recognise when it was decoded; the
        // superclass keeps it for unknownFields() so re-encoding preserves them.
        super(ADAPTER, string);
        this.idx = idx;
        this.title = title;
        this.money = money;
        this.multiple = multiple;
        this.joinCountString = joinCountString;
        this.awardMoneyString = awardMoneyString;
        this.awardCountString = awardCountString;
        this.beginTimeString = beginTimeString;
        this.awardTimeString = awardTimeString;
        this.status = status;
        this.statusString = statusString;
        // Stored as an immutable copy, so later edits to the Builder's or caller's list cannot
        // change this message.
        this.signInfos = Internal.immutableCopyOf("signInfos", signInfos);
        this.isCurrent = isCurrent;
        this.userInfo = userInfo;
        this.signalAwardString = signalAwardString;
        this.awardMultipleString = awardMultipleString;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.idx = idx;
        builder.title = title;
        builder.money = money;
        builder.multiple = multiple;
        builder.joinCountString = joinCountString;
        builder.awardMoneyString = awardMoneyString;
        builder.awardCountString = awardCountString;
        builder.beginTimeString = beginTimeString;
        builder.awardTimeString = awardTimeString;
        builder.status = status;
        builder.statusString = statusString;
        // Copied back into a mutable list so that adding to the builder's list leaves this
        // message's immutable list untouched.
        builder.signInfos = Internal.copyOf("signInfos", signInfos);
        builder.isCurrent = isCurrent;
        builder.userInfo = userInfo;
        builder.signalAwardString = signalAwardString;
        builder.awardMultipleString = awardMultipleString;
        // Carrying the unknown bytes over means that build() on an unedited builder gives a
        // message equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBBigAwardInfo)) return false;
        PBBigAwardInfo o = (PBBigAwardInfo) other;
        // Unknown bytes are compared first, so two messages with identical known fields but
        // different unrecognised data are not equal; optional fields go through the null-tolerant
        // Internal.equals.
        return unknownFields().equals(o.unknownFields())
                && idx.equals(o.idx)
                && title.equals(o.title)
                && money.equals(o.money)
                && multiple.equals(o.multiple)
                && joinCountString.equals(o.joinCountString)
                && awardMoneyString.equals(o.awardMoneyString)
                && awardCountString.equals(o.awardCountString)
                && beginTimeString.equals(o.beginTimeString)
                && awardTimeString.equals(o.awardTimeString)
                && status.equals(o.status)
                && statusString.equals(o.statusString)
                && signInfos.equals(o.signInfos)
                && isCurrent.equals(o.isCurrent)
                && Internal.equals(userInfo, o.userInfo)
                && Internal.equals(signalAwardString, o.signalAwardString)
                && Internal.equals(awardMultipleString, o.awardMultipleString);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose real hash is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field is folded in as result * 37 + fieldHash; for example, a running value of
            // 2 and idx 5 (an Integer hashes to its value) gives 2 * 37 + 5 = 79.
            result = result * 37 + idx.hashCode();
            result = result * 37 + title.hashCode();
            result = result * 37 + money.hashCode();
            result = result * 37 + multiple.hashCode();
            result = result * 37 + joinCountString.hashCode();
            result = result * 37 + awardMoneyString.hashCode();
            result = result * 37 + awardCountString.hashCode();
            result = result * 37 + beginTimeString.hashCode();
            result = result * 37 + awardTimeString.hashCode();
            result = result * 37 + status.hashCode();
            result = result * 37 + statusString.hashCode();
            result = result * 37 + signInfos.hashCode();
            result = result * 37 + isCurrent.hashCode();
            // Optional fields add 0 when null, matching equals, which treats two nulls as equal.
            result = result * 37 + (userInfo != null ? userInfo.hashCode() : 0);
            result = result * 37 + (signalAwardString != null ? signalAwardString.hashCode() : 0);
            result = result * 37 + (awardMultipleString != null ? awardMultipleString.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every entry starts with ", " so the list can be joined without tracking which entry is
        // first.
        builder.append(", idx=").append(idx);
        builder.append(", title=").append(title);
        builder.append(", money=").append(money);
        builder.append(", multiple=").append(multiple);
        builder.append(", joinCountString=").append(joinCountString);
        builder.append(", awardMoneyString=").append(awardMoneyString);
        builder.append(", awardCountString=").append(awardCountString);
        builder.append(", beginTimeString=").append(beginTimeString);
        builder.append(", awardTimeString=").append(awardTimeString);
        builder.append(", status=").append(status);
        builder.append(", statusString=").append(statusString);
        // An empty signInfos list and null optional fields are left out of the text entirely.
        if (!signInfos.isEmpty()) builder.append(", signInfos=").append(signInfos);
        builder.append(", isCurrent=").append(isCurrent);
        if (userInfo != null) builder.append(", userInfo=").append(userInfo);
        if (signalAwardString != null) builder.append(", signalAwardString=").append(signalAwardString);
        if (awardMultipleString != null) builder.append(", awardMultipleString=").append(awardMultipleString);
        // idx is always appended first, so the first two characters are always ", " and get
        // replaced: ", idx=1, title=a" becomes "PBBigAwardInfo{idx=1, title=a}".
        return builder.replace(0, 2, "PBBigAwardInfo{").append('}').toString();
    }

    /**
     * Enum for tag 10; each constant carries its wire number, which is what gets encoded, not the
     * ordinal.
     */
    public static enum Status implements WireEnum {
        unstart(0),

        normal(1),

        finished(2),

        timeout(3);

        /**
         * Codec for this enum; when a number has no constant, the decode methods below catch
         * EnumConstantNotFoundException instead of failing the whole message.
         */
        public static final ProtoAdapter<Status> ADAPTER = ProtoAdapter.newEnumAdapter(Status.class);

        private final int value;

        private Status(int value) {
            this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static Status fromValue(int value) {
            // Maps a wire number to its constant; any other number, such as 7, gives null.
            switch (value) {
                case 0: return unstart;
                case 1: return normal;
                case 2: return finished;
                case 3: return timeout;
                default: return null;
            }
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Nested message used for the elements of signInfos, with two required fields and the same
     * unknown-field handling as the outer type.
     */
    public static final class SignInfo extends Message<SignInfo, SignInfo.Builder> {
        public static final ProtoAdapter<SignInfo> ADAPTER = new SignInfoAdapter();

        private static final long serialVersionUID = 0L;

        public static final String DEFAULT_TITLE = "";

        /**
         * Inside SignInfo the name Status means SignInfo.Status, which shadows the outer enum, so
         * this is SignInfo.Status.normal with wire number 0.
         */
        public static final Status DEFAULT_STATUS = Status.normal;

        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED
        )
        public final String title;

        /**
         * Its adapter string names SignInfo$Status, the nested enum, not the outer
         * PBBigAwardInfo$Status.
         */
        @WireField(
                tag = 2,
                adapter = "com.elvetor.module.data.protobuf.big_award.PBBigAwardInfo$SignInfo$Status#ADAPTER",
                label = WireField.Label.REQUIRED
        )
        public final Status status;

        public SignInfo(String title, Status status) {
            this(title, status, ByteString.EMPTY);
        }

        public SignInfo(String title, Status status, ByteString string) {
            super(ADAPTER, string);
            this.title = title;
            this.status = status;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.title = title;
            builder.status = status;
            // Unknown bytes move to the builder so that rebuilding keeps them.
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof SignInfo)) return false;
            SignInfo o = (SignInfo) other;
            // Both fields are required, so they are compared with plain equals after the unknown
            // bytes.
            return unknownFields().equals(o.unknownFields())
                    && title.equals(o.title)
                    && status.equals(o.status);
        }

        @Override
        public int hashCode() {
            // Same lazy caching as the outer hashCode, with 0 meaning not yet computed.
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + title.hashCode();
                result = result * 37 + status.hashCode();
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(", title=").append(title);
            builder.append(", status=").append(status);
            // For example, title "a" and status normal become "SignInfo{title=a, status=normal}".
            return builder.replace(0, 2, "SignInfo{").append('}').toString();
        }

        /**
         * Mutable holder used by decode and newBuilder; each setter returns the builder so calls
         * can be chained.
         */
        public static final class Builder extends Message.Builder<SignInfo, Builder> {
            public String title;

            public Status status;

            public Builder() {
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Builder status(Status status) {
                this.status = status;
                return this;
            }

            @Override
            public SignInfo build() {
                // Both fields are required; if either is null, the exception lists the names of
                // the missing ones.
                if (title == null
                        || status == null) {
                    throw Internal.missingRequiredFields(title, "title", status, "status");
                }
                // buildUnknownFields() collects any addUnknownField calls made during decode into
                // the byte string kept by the message.
                return new SignInfo(title, status, super.buildUnknownFields());
            }
        }

        private static final class SignInfoAdapter extends ProtoAdapter<SignInfo> {
            SignInfoAdapter() {
                // LENGTH_DELIMITED means that, when nested, this message is written as a length
                // prefix followed by its bytes.
                super(FieldEncoding.LENGTH_DELIMITED, SignInfo.class);
            }

            @Override
            public int encodedSize(SignInfo value) {
                // Must count exactly the bytes that encode writes, because a parent uses this
                // number as the length prefix; any change to encode needs a matching change here.
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                        + Status.ADAPTER.encodedSizeWithTag(2, value.status)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, SignInfo value) throws IOException {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
                Status.ADAPTER.encodeWithTag(writer, 2, value.status);
                // Unknown bytes go last, as they were kept, so data from unrecognised tags
                // survives a decode and encode round trip.
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public SignInfo decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // beginMessage limits reading to this message's bytes; the token must be passed to
                // endMessage after the loop.
                long token = reader.beginMessage();
                // nextTag returns -1 once this message's bytes are used up; if a tag repeats, its
                // setter runs again and the last value wins.
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                        case 2: {
                            try {
                                builder.status(Status.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // An enum number with no constant is kept as a raw VARINT unknown
                                // field under tag 2, so it is written back out; status stays null
                                // and build() then throws.
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        }
                        default: {
                            // An unrecognised tag is read using its own wire encoding and kept as
                            // an unknown field rather than dropped.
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
            public SignInfo redact(SignInfo value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Status of a SignInfo entry, separate from the outer Status even though both have
         * constants named normal and timeout with different numbers.
         */
        public static enum Status implements WireEnum {
            normal(0),

            signable(1),

            timeout(2);

            public static final ProtoAdapter<Status> ADAPTER = ProtoAdapter.newEnumAdapter(Status.class);

            private final int value;

            private Status(int value) {
                this.value = value;
            }

            /**
             * Return the constant for {@code value} or null.
             */
            public static Status fromValue(int value) {
                // Any number outside 0 to 2 gives null.
                switch (value) {
                    case 0: return normal;
                    case 1: return signable;
                    case 2: return timeout;
                    default: return null;
                }
            }

            @Override
            public int getValue() {
                return value;
            }
        }
    }

    private static final class PBBigAwardInfoAdapter extends ProtoAdapter<PBBigAwardInfo> {
        PBBigAwardInfoAdapter() {
            // Length-delimited, so a parent holding this message writes encodedSize as its length
            // prefix.
            super(FieldEncoding.LENGTH_DELIMITED, PBBigAwardInfo.class);
        }

        @Override
        public int encodedSize(PBBigAwardInfo value) {
            // Must equal the number of bytes encode writes: the required tags 1 to 13 always
            // count, the optional tags 14 to 16 only when not null, plus the kept unknown bytes.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.money)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.multiple)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.joinCountString)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.awardMoneyString)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.awardCountString)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.beginTimeString)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.awardTimeString)
                    + Status.ADAPTER.encodedSizeWithTag(10, value.status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(11, value.statusString)
                    + SignInfo.ADAPTER.asRepeated().encodedSizeWithTag(12, value.signInfos)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.isCurrent)
                    + (value.userInfo != null ? PBBigAwardUserInfo.ADAPTER.encodedSizeWithTag(14, value.userInfo) : 0)
                    + (value.signalAwardString != null ? ProtoAdapter.STRING.encodedSizeWithTag(15, value.signalAwardString) : 0)
                    + (value.awardMultipleString != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, value.awardMultipleString) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBBigAwardInfo value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.money);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.multiple);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.joinCountString);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.awardMoneyString);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.awardCountString);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.beginTimeString);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.awardTimeString);
            Status.ADAPTER.encodeWithTag(writer, 10, value.status);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.statusString);
            // The repeated adapter writes one tag 12 entry per element, and nothing at all for an
            // empty list.
            SignInfo.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.signInfos);
            ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.isCurrent);
            // Optional fields are written only when set; encoding assumes the required fields are
            // non-null, which build() ensures.
            if (value.userInfo != null) {
                PBBigAwardUserInfo.ADAPTER.encodeWithTag(writer, 14, value.userInfo);
            }
            if (value.signalAwardString != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.signalAwardString);
            }
            if (value.awardMultipleString != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 16, value.awardMultipleString);
            }
            // The kept unknown bytes are appended after all known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBBigAwardInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned here must reach endMessage so the reader can move on past this
            // message.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.money(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 4: builder.multiple(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.joinCountString(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.awardMoneyString(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.awardCountString(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.beginTimeString(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.awardTimeString(ProtoAdapter.STRING.decode(reader)); break;
                    case 10: {
                        try {
                            builder.status(Status.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An unknown status number is kept as a raw VARINT unknown field under
                            // tag 10, leaving status null, so build() throws for a missing status
                            // unless another tag 10 entry with a known number sets it.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 11: builder.statusString(ProtoAdapter.STRING.decode(reader)); break;
                    // Each tag 12 entry appends one element to the list, relying on the Builder
                    // constructor having created it as an empty mutable list.
                    case 12: builder.signInfos.add(SignInfo.ADAPTER.decode(reader)); break;
                    case 13: builder.isCurrent(ProtoAdapter.BOOL.decode(reader)); break;
                    case 14: builder.userInfo(PBBigAwardUserInfo.ADAPTER.decode(reader)); break;
                    case 15: builder.signalAwardString(ProtoAdapter.STRING.decode(reader)); break;
                    case 16: builder.awardMultipleString(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Any other tag is kept as an unknown field with its own encoding, so
                        // newer data passes through unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build() throws if any required field never appeared in the input.
            return builder.build();
        }

        @Override
        public PBBigAwardInfo redact(PBBigAwardInfo value) {
            // Redaction goes into nested messages: each SignInfo and the userInfo go through their
            // own adapters' redact, and unknown bytes are dropped.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.signInfos, SignInfo.ADAPTER);
            if (builder.userInfo != null) builder.userInfo = PBBigAwardUserInfo.ADAPTER.redact(builder.userInfo);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart to the message; every field may be null until build() checks the twelve
     * required ones.
     */
    public static final class Builder extends Message.Builder<PBBigAwardInfo, Builder> {
        public Integer idx;

        public String title;

        public Float money;

        public Integer multiple;

        public String joinCountString;

        public String awardMoneyString;

        public String awardCountString;

        public String beginTimeString;

        public String awardTimeString;

        public Status status;

        public String statusString;

        public List<SignInfo> signInfos;

        public Boolean isCurrent;

        public PBBigAwardUserInfo userInfo;

        public String signalAwardString;

        public String awardMultipleString;

        public Builder() {
            // Starts as an empty mutable list so decode can add elements directly, without calling
            // signInfos().
            signInfos = Internal.newMutableList();
        }

        public Builder idx(Integer idx) {
            this.idx = idx;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder money(Float money) {
            this.money = money;
            return this;
        }

        public Builder multiple(Integer multiple) {
            this.multiple = multiple;
            return this;
        }

        public Builder joinCountString(String joinCountString) {
            this.joinCountString = joinCountString;
            return this;
        }

        public Builder awardMoneyString(String awardMoneyString) {
            this.awardMoneyString = awardMoneyString;
            return this;
        }

        public Builder awardCountString(String awardCountString) {
            this.awardCountString = awardCountString;
            return this;
        }

        public Builder beginTimeString(String beginTimeString) {
            this.beginTimeString = beginTimeString;
            return this;
        }

        public Builder awardTimeString(String awardTimeString) {
            this.awardTimeString = awardTimeString;
            return this;
        }

        public Builder status(Status status) {
            this.status = status;
            return this;
        }

        public Builder statusString(String statusString) {
            this.statusString = statusString;
            return this;
        }

        public Builder signInfos(List<SignInfo> signInfos) {
            // Rejects lists that contain null elements, and stores the caller's list itself; the
            // message's constructor makes the immutable copy at build time.
            Internal.checkElementsNotNull(signInfos);
            this.signInfos = signInfos;
            return this;
        }

        public Builder isCurrent(Boolean isCurrent) {
            this.isCurrent = isCurrent;
            return this;
        }

        public Builder userInfo(PBBigAwardUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder signalAwardString(String signalAwardString) {
            this.signalAwardString = signalAwardString;
            return this;
        }

        public Builder awardMultipleString(String awardMultipleString) {
            this.awardMultipleString = awardMultipleString;
            return this;
        }

        @Override
        public PBBigAwardInfo build() {
            // Checks the twelve required fields; signInfos, userInfo, signalAwardString and
            // awardMultipleString are not checked here.
            if (idx == null
                    || title == null
                    || money == null
                    || multiple == null
                    || joinCountString == null
                    || awardMoneyString == null
                    || awardCountString == null
                    || beginTimeString == null
                    || awardTimeString == null
                    || status == null
                    || statusString == null
                    || isCurrent == null) {
                // The exception names only the fields that are null, taken from the value and name
                // pairs passed in.
                throw Internal.missingRequiredFields(idx, "idx", title, "title", money, "money", multiple, "multiple", joinCountString, "joinCountString", awardMoneyString, "awardMoneyString", awardCountString, "awardCountString", beginTimeString, "beginTimeString", awardTimeString, "awardTimeString", status, "status", statusString, "statusString", isCurrent, "isCurrent");
            }
            // Passing buildUnknownFields() keeps any data that decode could not map to a known
            // field.
            return new PBBigAwardInfo(idx, title, money, multiple, joinCountString, awardMoneyString, awardCountString, beginTimeString, awardTimeString, status, statusString, signInfos, isCurrent, userInfo, signalAwardString, awardMultipleString, super.buildUnknownFields());
        }
    }
}
