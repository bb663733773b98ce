/*
 * Carries the common client context for a request, with Wire protobuf encoding: device identifier,
 * client version, operating system code, timestamp, an optional binary payload and an optional
 * build number. The first four fields are required, so Builder.build() throws if any of them is
 * null. decode() also ends in build(), so incoming bytes lacking one fail to decode. data and
 * buildVersion may be null, and each method that reads them checks first: a null one is left out
 * of the encoded bytes and the string form, adds 0 to the hash, and equals another null. Unknown
 * tags are kept across decode and encode.
 */
package com.elvetor.module.data.protobuf.base;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBBaseParams extends Message<PBBaseParams, PBBaseParams.Builder> {
    /**
     * Shared adapter that every constructor passes to Message; encoding and decoding of this type
     * go through it.
     */
    public static final ProtoAdapter<PBBaseParams> ADAPTER = new ProtoAdapter_PBBaseParams();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_OS = 0;

    public static final Integer DEFAULT_TIMESTAMP = 0;

    /**
     * build() keeps data null when unset, so an omitted payload is written as no tag 5 at all, not
     * as an empty bytes field.
     */
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

    /**
     * Same pattern as data: an unset buildVersion stays null and tag 6 is simply not written.
     */
    public static final Integer DEFAULT_BUILDVERSION = 0;

    public static final String DEFAULT_DEVICEID = "";

    public static final String DEFAULT_VERSION = "";

    /**
     * 设备标识符
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String deviceId;

    /**
     * 客户端版本号
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String version;

    /**
     * 客户端操作系统
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer os;

    /**
     * 时间戳
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer timestamp;

    /**
     * 二进制数据区域
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString data;

    /**
     * Build 版本号
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer buildVersion;

    public PBBaseParams(String deviceId, String version, Integer os, Integer timestamp, ByteString data, Integer buildVersion) {
        this(deviceId, version, os, timestamp, data, buildVersion, ByteString.EMPTY);
    }

    /**
     * Does no null checks, so passing a null deviceId, version, os or timestamp here makes equals
     * and hashCode throw, since they dereference those four fields.
     */
    public PBBaseParams(String deviceId, String version, Integer os, Integer timestamp, ByteString data, Integer buildVersion, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.deviceId = deviceId;
        this.version = version;
        this.os = os;
        this.timestamp = timestamp;
        this.data = data;
        this.buildVersion = buildVersion;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.deviceId = deviceId;
        builder.version = version;
        builder.os = os;
        builder.timestamp = timestamp;
        builder.data = data;
        builder.buildVersion = buildVersion;
        // Copying unknown fields keeps tags this class does not know through an edit and
        // re-encode.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBBaseParams)) return false;
        PBBaseParams o = (PBBaseParams) other;
        // Required fields are compared with equals directly. The optional ones go through
        // Internal.equals, which accepts null on either side and treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && deviceId.equals(o.deviceId)
                && version.equals(o.version)
                && os.equals(o.os)
                && timestamp.equals(o.timestamp)
                && Internal.equals(data, o.data)
                && Internal.equals(buildVersion, o.buildVersion);
    }

    @Override
    public int hashCode() {
        // The cached value 0 means not yet computed, so a hash that genuinely works out to 0 is
        // recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + deviceId.hashCode();
            result = result * 37 + version.hashCode();
            result = result * 37 + os.hashCode();
            result = result * 37 + timestamp.hashCode();
            // An absent payload adds 0 before the next multiply by 37, so a null data still shifts
            // the later buildVersion term.
            result = result * 37 + (data != null ? data.hashCode() : 0);
            result = result * 37 + (buildVersion != null ? buildVersion.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", deviceId=").append(deviceId);
        builder.append(", version=").append(version);
        builder.append(", os=").append(os);
        builder.append(", timestamp=").append(timestamp);
        // Optional fields appear only when set. For example, with no data and buildVersion 12, the
        // text ends "..., timestamp=..., buildVersion=12}".
        if (data != null) builder.append(", data=").append(data);
        if (buildVersion != null) builder.append(", buildVersion=").append(buildVersion);
        // Every append begins with ", ", and the first two characters are replaced with the class
        // name and brace.
        return builder.replace(0, 2, "PBBaseParams{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PBBaseParams, Builder> {
        public String deviceId;

        public String version;

        public Integer os;

        public Integer timestamp;

        public ByteString data;

        public Integer buildVersion;

        public Builder() {
        }

        /**
         * 设备标识符
         */
        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * 客户端版本号
         */
        public Builder version(String version) {
            this.version = version;
            return this;
        }

        /**
         * 客户端操作系统
         */
        public Builder os(Integer os) {
            this.os = os;
            return this;
        }

        /**
         * 时间戳
         */
        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * 二进制数据区域
         */
        public Builder data(ByteString data) {
            this.data = data;
            return this;
        }

        /**
         * Build 版本号
         */
        public Builder buildVersion(Integer buildVersion) {
            this.buildVersion = buildVersion;
            return this;
        }

        @Override
        public PBBaseParams build() {
            // Only the four required fields are checked; data and buildVersion may stay null.
            if (deviceId == null
                    || version == null
                    || os == null
                    || timestamp == null) {
                throw Internal.missingRequiredFields(deviceId, "deviceId",
                        version, "version",
                        os, "os",
                        timestamp, "timestamp");
            }
            return new PBBaseParams(deviceId, version, os, timestamp, data, buildVersion, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PBBaseParams extends ProtoAdapter<PBBaseParams> {
        ProtoAdapter_PBBaseParams() {
            super(FieldEncoding.LENGTH_DELIMITED, PBBaseParams.class);
        }

        @Override
        public int encodedSize(PBBaseParams value) {
            // Must match encode byte for byte, because it serves as the length prefix when this
            // message is nested. The conditional terms mirror the null checks in encode.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.deviceId)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.os)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.timestamp)
                    + (value.data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(5, value.data) : 0)
                    + (value.buildVersion != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.buildVersion) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PBBaseParams value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deviceId);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.os);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.timestamp);
            // A skipped optional field looks to decode like a tag that never arrived, so the
            // builder leaves it null.
            if (value.data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.data);
            if (value.buildVersion != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.buildVersion);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PBBaseParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Pairs with endMessage below, so reading stops at this message's boundary inside a
            // larger stream.
            long token = reader.beginMessage();
            // -1 signals the end of this message. A repeated tag overwrites the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.deviceId(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.version(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.os(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.timestamp(ProtoAdapter.INT32.decode(reader)); break;
                    // BYTES decodes a zero-length field to an empty, non-null value, so after
                    // decode an empty payload present on the wire is set, whereas an absent one is
                    // null.
                    case 5: builder.data(ProtoAdapter.BYTES.decode(reader)); break;
                    case 6: builder.buildVersion(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read with the adapter for its wire type and
                        // stored, so encode writes it back.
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
        public PBBaseParams redact(PBBaseParams value) {
            // No field of this message is masked; redaction only drops the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
