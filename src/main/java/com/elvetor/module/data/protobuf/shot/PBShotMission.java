/*
 * Holds one shot mission as an immutable Wire protobuf message with seven required fields, and
 * converts it to and from the protobuf wire format. Instances come either from the constructors or
 * from Builder, whose build() returns only when every field is set. newBuilder() goes the other
 * way, so a message can be copied, edited and rebuilt. The nested adapter writes fields in tag
 * order 1 to 7, then any unknown fields kept from decoding, and reads fields back in whatever
 * order they arrive. Type lists the mission kinds by their wire numbers.
 */
package com.elvetor.module.data.protobuf.shot;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBShotMission extends Message<PBShotMission, PBShotMission.Builder> {
    /**
     * Single shared codec for this message; the constructor hands it to the Message base class,
     * and PBShotMissionDetail uses it for its nested mission field.
     */
    public static final ProtoAdapter<PBShotMission> ADAPTER = new ProtoAdapter_PBShotMission();
    public static final Integer DEFAULT_MID = 0;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_ICONURL = "";
    public static final String DEFAULT_SUBTITLE = "";
    public static final Integer DEFAULT_RELEASETIME = 0;
    public static final Float DEFAULT_MONEY = 0F;
    public static final PBShotMission.Type DEFAULT_TYPE = PBShotMission.Type.Default;
    private static final long serialVersionUID = 0L;
    /**
     * Each tag number here must match the case labels in decode and the tags used in encode and
     * encodedSize; REQUIRED means Builder.build() rejects a null value for the field.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED
    )
    public final Integer mid;
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String name;
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String iconURL;
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String subtitle;
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED
    )
    public final Integer releaseTime;
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.REQUIRED
    )
    public final Float money;
    @WireField(
        tag = 7,
        adapter = "com.elvetor.module.data.protobuf.shot.PBShotMission$Type#ADAPTER",
        label = WireField.Label.REQUIRED
    )
    public final PBShotMission.Type type;

    /**
     * For messages built in code: no unknown fields are attached, so equality and encoding depend
     * only on the seven values.
     */
    public PBShotMission(Integer mid, String name, String iconURL, String subtitle, Integer releaseTime, Float money, PBShotMission.Type type) {
        this(mid, name, iconURL, subtitle, releaseTime, money, type, ByteString.EMPTY);
    }

    public PBShotMission(Integer mid, String name, String iconURL, String subtitle, Integer releaseTime, Float money, PBShotMission.Type type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.mid = mid;
        this.name = name;
        this.iconURL = iconURL;
        this.subtitle = subtitle;
        this.releaseTime = releaseTime;
        this.money = money;
        this.type = type;
    }

    /**
     * Copies every field and the kept unknown fields into a fresh builder, so calling build() on
     * it unchanged yields a message equal to this one; redact relies on this before stripping the
     * unknown fields.
     */
    public PBShotMission.Builder newBuilder() {
        PBShotMission.Builder builder = new PBShotMission.Builder();
        builder.mid = this.mid;
        builder.name = this.name;
        builder.iconURL = this.iconURL;
        builder.subtitle = this.subtitle;
        builder.releaseTime = this.releaseTime;
        builder.money = this.money;
        builder.type = this.type;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Unknown-field bytes count toward equality, so a decoded message carrying an extra
     * unrecognized tag differs from an otherwise identical one built in code.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBShotMission)) {
            return false;
        } else {
            PBShotMission o = (PBShotMission) other;
            return this.unknownFields().equals(o.unknownFields()) && this.mid.equals(o.mid) && this.name.equals(o.name) && this.iconURL.equals(o.iconURL) && this.subtitle.equals(o.subtitle) && this.releaseTime.equals(o.releaseTime) && this.money.equals(o.money) && this.type.equals(o.type);
        }
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed. It
     * starts from the unknown-field hash, then for each field multiplies by 37 and adds that
     * field's hash. If the real hash happens to be 0, it is recomputed on every call and gives the
     * same answer each time.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.mid.hashCode();
            result = result * 37 + this.name.hashCode();
            result = result * 37 + this.iconURL.hashCode();
            result = result * 37 + this.subtitle.hashCode();
            result = result * 37 + this.releaseTime.hashCode();
            result = result * 37 + this.money.hashCode();
            result = result * 37 + this.type.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Every fragment starts with ", ", and the final replace swaps the first two characters for
     * the class name and an opening brace, e.g. ", mid=5, name=a…" becomes "PBShotMission{mid=5,
     * name=a…}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", mid=").append(this.mid);
        builder.append(", name=").append(this.name);
        builder.append(", iconURL=").append(this.iconURL);
        builder.append(", subtitle=").append(this.subtitle);
        builder.append(", releaseTime=").append(this.releaseTime);
        builder.append(", money=").append(this.money);
        builder.append(", type=").append(this.type);
        return builder.replace(0, 2, "PBShotMission{").append('}').toString();
    }

    /**
     * Fields are public and start null; the setters only assign and return this for chaining, so
     * nothing is checked until build().
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PBShotMission, PBShotMission.Builder> {
        public Integer mid;
        public String name;
        public String iconURL;
        public String subtitle;
        public Integer releaseTime;
        public Float money;
        public PBShotMission.Type type;

        public Builder() {
        }

        public PBShotMission.Builder mid(Integer mid) {
            this.mid = mid;
            return this;
        }

        public PBShotMission.Builder name(String name) {
            this.name = name;
            return this;
        }

        public PBShotMission.Builder iconURL(String iconURL) {
            this.iconURL = iconURL;
            return this;
        }

        public PBShotMission.Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public PBShotMission.Builder releaseTime(Integer releaseTime) {
            this.releaseTime = releaseTime;
            return this;
        }

        public PBShotMission.Builder money(Float money) {
            this.money = money;
            return this;
        }

        public PBShotMission.Builder type(PBShotMission.Type type) {
            this.type = type;
            return this;
        }

        /**
         * All seven fields must be non-null. Otherwise Internal.missingRequiredFields builds an
         * exception from the value/name pairs and it is thrown here; e.g. a builder with only mid
         * and name set fails for iconURL, subtitle, releaseTime, money and type.
         */
        public PBShotMission build() {
            if (this.mid != null && this.name != null && this.iconURL != null && this.subtitle != null && this.releaseTime != null && this.money != null && this.type != null) {
                return new PBShotMission(this.mid, this.name, this.iconURL, this.subtitle, this.releaseTime, this.money, this.type, this.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.mid, "mid", this.name, "name", this.iconURL, "iconURL", this.subtitle, "subtitle", this.releaseTime, "releaseTime", this.money, "money", this.type, "type");
            }
        }
    }

    /**
     * Declared LENGTH_DELIMITED, so when this message is nested in another it travels as a
     * length-prefixed byte block.
     */
    private static final class ProtoAdapter_PBShotMission extends ProtoAdapter<PBShotMission> {
        ProtoAdapter_PBShotMission() {
            super(FieldEncoding.LENGTH_DELIMITED, PBShotMission.class);
        }

        /**
         * Must equal the byte count encode writes, because an enclosing message's length prefix is
         * computed from it: the seven tagged fields plus the raw unknown-field bytes.
         */
        public int encodedSize(PBShotMission value) {
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.mid) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.iconURL) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.subtitle) + ProtoAdapter.INT32.encodedSizeWithTag(5, value.releaseTime) + ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.money) + PBShotMission.Type.ADAPTER.encodedSizeWithTag(7, value.type) + value.unknownFields().size();
        }

        /**
         * Writes tags 1 through 7 in order, then appends the unknown-field bytes unchanged, so
         * fields this class does not recognize survive a decode-then-encode round trip.
         */
        public void encode(ProtoWriter writer, PBShotMission value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.mid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.iconURL);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subtitle);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.releaseTime);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.money);
            PBShotMission.Type.ADAPTER.encodeWithTag(writer, 7, value.type);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads fields in any order until nextTag returns -1 at the end of this message.
         * endMessage(token) closes the scope opened by beginMessage before build() runs. A tag
         * seen twice keeps its last value, because the setters overwrite.
         */
        public PBShotMission decode(ProtoReader reader) throws IOException {
            PBShotMission.Builder builder = new PBShotMission.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.mid(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.iconURL(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.subtitle(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.releaseTime(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.money(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 7:
                        // A type number outside Type's constants raises
                        // EnumConstantNotFoundException. Its raw number is then kept as an unknown
                        // varint field so encode writes it back, but type stays unset, and build()
                        // throws for it unless a valid tag 7 also arrived.
                        try {
                            builder.type(PBShotMission.Type.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    default:
                        // Any other tag is read with its own wire encoding and stored as an
                        // unknown field, so extra fields neither stop decoding nor get lost.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * No field here is marked for redaction, so redacting only drops the unknown fields.
         */
        public PBShotMission redact(PBShotMission value) {
            PBShotMission.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mission kind carried in tag 7; each constant's number is what appears on the wire.
     */
    public enum Type implements WireEnum {
        Default(0),
        DownloadApp(1),
        StoreDownloadApp(2);

        public static final ProtoAdapter<PBShotMission.Type> ADAPTER = ProtoAdapter.newEnumAdapter(PBShotMission.Type.class);
        private final int value;

        private Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Maps a wire number back to its constant and returns null for any number other than 0, 1
         * or 2.
         */
        public static PBShotMission.Type fromValue(int value) {
            switch (value) {
                case 0:
                    return Default;
                case 1:
                    return DownloadApp;
                case 2:
                    return StoreDownloadApp;
                default:
                    return null;
            }
        }
    }
}
