/*
 * Describes how one share is carried out as an immutable protobuf message for the Wire runtime: a
 * Mode choosing the share path, a login-check flag and a nested PBShareContent, all optional.
 * Builder assembles instances and newBuilder turns one back into a Builder. The nested adapter
 * sizes, writes and reads the three fields, handing content to PBShareContent.ADAPTER and mode to
 * the enum's own adapter. A mode number with no matching constant, like any unknown tag, is kept
 * among the unknown fields, so re-encoding still writes it.
 */
package com.elvetor.module.data.protobuf.share;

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

public final class PBShareInfo extends Message<PBShareInfo, PBShareInfo.Builder>
{
    private static final long   serialVersionUID        = 0L;

    public static final ProtoAdapter<PBShareInfo>     ADAPTER             = new ProtoAdapter_PBShareInfo();

    /**
     * Builder never applies these defaults, so an unset mode or shouldCheckLogin stays null rather
     * than becoming browser or false.
     */
    public static final Mode   DEFAULT_MODE                = com.elvetor.module.data.protobuf.share.PBShareInfo.Mode.browser;
    public static final Boolean   DEFAULT_SHOULDCHECKLOGIN                = false;

    /**
     * Carried on the wire as the constant's number from getValue, not by its name.
     */
    @WireField(tag = 1, adapter = "com.elvetor.module.data.protobuf.share.PBShareInfo$Mode#ADAPTER")
    public final Mode   mode;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean   shouldCheckLogin;

    /**
     * Nested message that is sized, encoded, decoded and redacted through PBShareContent.ADAPTER.
     */
    @WireField(tag = 3, adapter = "com.elvetor.module.data.protobuf.share.PBShareContent#ADAPTER")
    public final PBShareContent   content;

    public PBShareInfo(Mode mode, Boolean shouldCheckLogin, PBShareContent content)
    {
        this(mode, shouldCheckLogin, content, ByteString.EMPTY);
    }

    public PBShareInfo(Mode mode, Boolean shouldCheckLogin, PBShareContent content, ByteString unknownFields)
    {
        // No field is required and nothing is checked, so any of the three may be null.
        super(ADAPTER, unknownFields);
        this.mode = mode;
        this.shouldCheckLogin = shouldCheckLogin;
        this.content = content;
    }

    @Override public Builder newBuilder()
    {
        Builder builder = new Builder();
        builder.mode = mode;
        builder.shouldCheckLogin = shouldCheckLogin;
        builder.content = content;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof PBShareInfo))
        {
            return false;
        }

        PBShareInfo o = (PBShareInfo) other;
        // Equal when unknown fields and all three fields match, with two nulls counting as equal;
        // comparing content relies on PBShareContent.equals.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(mode, o.mode)
            && Internal.equals(shouldCheckLogin, o.shouldCheckLogin)
            && Internal.equals(content, o.content);
    }

    @Override public int hashCode()
    {
        // Same lazy caching as the other messages: 0 in the inherited hashCode field means the
        // hash has not been computed yet.
        int result = hashCode;

        if (result == 0)
        {
            result = unknownFields().hashCode();
            result = result * 37 + (mode != null ? mode.hashCode() : 0);
            result = result * 37 + (shouldCheckLogin != null ? shouldCheckLogin.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            hashCode = result;
        }

        return result;
    }

    @Override public String toString()
    {
        // Every field is optional, so the buffer can stay empty; replace(0, 2, ...) still works on
        // an empty buffer and gives PBShareInfo{}. With only mode=sdk set the result is
        // PBShareInfo{mode=sdk}.
        StringBuilder builder = new StringBuilder();

        if (mode != null)
        {
            builder.append(", mode=").append(mode);
        }

        if (shouldCheckLogin != null)
        {
            builder.append(", shouldCheckLogin=").append(shouldCheckLogin);
        }

        if (content != null)
        {
            builder.append(", content=").append(content);
        }

        return builder.replace(0, 2, "PBShareInfo{").append('}').toString();
    }

    /**
     * Share paths, each tied to the number written on the wire: browser opens a web page and skips
     * the SDK, sdk calls the matching platform's SDK.
     */
    public enum Mode implements WireEnum
    {
        /**
         * 打开网页分享, 不进行SDK操作
         */
        browser(0),

        /**
         * 调用对应平台的SDK分享
         */
        sdk(1),

        protocol(2);

        /**
         * Its decode throws EnumConstantNotFoundException for a number with no constant, which the
         * message decoder catches.
         */
        public static final ProtoAdapter<Mode> ADAPTER = ProtoAdapter.newEnumAdapter(Mode.class);

        private final int value;

        Mode(int value)
        {
            this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static Mode fromValue(int value)
        {
            // Has to list every constant with its number; anything outside 0 to 2, for example 3,
            // falls to the default branch.
            switch (value)
            {
                case 0:
                    return browser;
                case 1:
                    return sdk;
                case 2:
                    return protocol;
                default:
                    return null;
            }
        }

        @Override public int getValue()
        {
            return value;
        }
    }

    private static final class ProtoAdapter_PBShareInfo extends ProtoAdapter<PBShareInfo>
    {
        ProtoAdapter_PBShareInfo()
        {
            super(FieldEncoding.LENGTH_DELIMITED, PBShareInfo.class);
        }

        @Override public int encodedSize(PBShareInfo value)
        {
            // Adds the tag-and-value size of each non-null field plus the raw unknown-field bytes;
            // content's share covers its own encoded body and length prefix. The total has to
            // match what encode writes.
            int result = 0;

            result += value.mode != null ? Mode.ADAPTER.encodedSizeWithTag(1, value.mode) : 0;
            
            result += value.shouldCheckLogin != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.shouldCheckLogin) : 0;
            
            result += value.content != null ? PBShareContent.ADAPTER.encodedSizeWithTag(3, value.content) : 0;
            
            result += value.unknownFields().size();
            return result;
        }

        @Override public void encode(ProtoWriter writer, PBShareInfo value) throws IOException
        {
            // Writes present fields in tag order, then the unknown fields unchanged.
            if (value.mode != null)
            {
                Mode.ADAPTER.encodeWithTag(writer, 1, value.mode);
            }
            
            if (value.shouldCheckLogin != null)
            {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.shouldCheckLogin);
            }
            
            if (value.content != null)
            {
                PBShareContent.ADAPTER.encodeWithTag(writer, 3, value.content);
            }
            
            writer.writeBytes(value.unknownFields());
        }

        @Override public PBShareInfo decode(ProtoReader reader) throws IOException
        {
            PBShareInfo.Builder builder = new PBShareInfo.Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;)
            {
                switch (tag)
                {
                    case 1:
                        // An unrecognised mode number throws and is stored as an unknown varint
                        // under tag 1 instead, so mode keeps whatever it held before. For example,
                        // a wire value of 7 on its own leaves mode null and is written out again
                        // as 7 from the unknown fields.
                        try
                        {
                            builder.mode(Mode.ADAPTER.decode(reader));
                        }
                        catch (ProtoAdapter.EnumConstantNotFoundException e)
                        {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        builder.shouldCheckLogin(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        // content is decoded in full by its own adapter; a second tag 3 replaces
                        // the first.
                        builder.content(PBShareContent.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }

            reader.endMessage(token);

            return builder.build();
        }

        /**
         * Passes content through PBShareContent.ADAPTER.redact and drops unknown fields, while
         * mode and shouldCheckLogin are kept as they are.
         */
        @Override public PBShareInfo redact(PBShareInfo value)
        {
            Builder builder = value.newBuilder();

            if (builder.content != null)
            {
                builder.content = PBShareContent.ADAPTER.redact(builder.content);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder whose public fields start null; setters return this for chaining.
     */
    public static final class Builder extends Message.Builder<PBShareInfo, Builder>
    {
        public Mode   mode;

        public Boolean   shouldCheckLogin;

        public PBShareContent   content;

        public Builder()
        {
        }

        public Builder mode(Mode mode)
        {
            this.mode = mode;
            return this;
        }

        public Builder shouldCheckLogin(Boolean shouldCheckLogin)
        {
            this.shouldCheckLogin = shouldCheckLogin;
            return this;
        }

        public Builder content(PBShareContent content)
        {
            this.content = content;
            return this;
        }

        @Override public PBShareInfo build()
        {
            // With no required fields build never throws; an empty builder yields a message with
            // all three fields null.
            return new PBShareInfo(mode, shouldCheckLogin, content, super.buildUnknownFields());
        }
    }
}
