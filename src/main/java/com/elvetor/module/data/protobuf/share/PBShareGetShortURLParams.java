/*
 * Holds the parameters of a short-URL request as an immutable protobuf message for the Wire
 * runtime, with one required int32 (idx, tag 1) and three optional fields. Instances are made
 * through Builder, which refuses to produce one without idx, and newBuilder turns a message back
 * into a Builder for changes. The nested adapter does the byte work: encodedSize and encode must
 * agree on which fields they write, and decode fills a fresh Builder tag by tag before calling
 * build. Tags the adapter does not know are kept as unknown fields and written back out on encode,
 * so a decode/encode round trip keeps them.
 */
package com.elvetor.module.data.protobuf.share;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBShareGetShortURLParams extends Message<PBShareGetShortURLParams, PBShareGetShortURLParams.Builder>
{
    private static final long   serialVersionUID        = 0L;

    public static final ProtoAdapter<PBShareGetShortURLParams>     ADAPTER             = new ProtoAdapter_PBShareGetShortURLParams();

    /**
     * Builder never applies these defaults, so an unset optional field stays null rather than
     * becoming 0.
     */
    public static final Integer   DEFAULT_IDX               = 0;
    public static final Integer   DEFAULT_SHORTURLFLAG            = 0;
    public static final Integer   DEFAULT_UID               = 0;
    public static final Long   DEFAULT_PLATFORM               = 0L;

    /**
     * Required field: Builder.build throws when it is unset, and equals, hashCode, toString and
     * the encoder all use it without a null check.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED)
    public final Integer   idx;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer   shortURLFlag;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer   uid;

    /**
     * The only 64-bit field, so both encodedSize and encode must use INT64 for it and not INT32.
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long   platform;

    public PBShareGetShortURLParams(Integer idx, Integer shortURLFlag, Integer uid, Long platform)
    {
        // Passes ByteString.EMPTY, so the message carries no unknown fields.
        this(idx, shortURLFlag, uid, platform, ByteString.EMPTY);
    }

    public PBShareGetShortURLParams(Integer idx, Integer shortURLFlag, Integer uid, Long platform, ByteString unknownFields)
    {
        // Stores the values as given without checking idx; only Builder.build enforces it, so a
        // caller using this constructor directly must pass a non-null idx for equals, hashCode and
        // encoding to work.
        super(ADAPTER, unknownFields);
        this.idx = idx;
        this.shortURLFlag = shortURLFlag;
        this.uid = uid;
        this.platform = platform;
    }

    /**
     * Gives a mutable Builder preloaded with this message's fields and unknown fields, so a
     * changed message can be built while this one stays as it is; the adapter's redact starts from
     * here.
     */
    @Override public Builder newBuilder()
    {
        Builder builder = new Builder();
        builder.idx = idx;
        builder.shortURLFlag = shortURLFlag;
        builder.uid = uid;
        builder.platform = platform;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof PBShareGetShortURLParams))
        {
            return false;
        }

        PBShareGetShortURLParams o = (PBShareGetShortURLParams) other;
        
        // Equal only when unknown fields and all four fields match; Internal.equals treats two
        // nulls as equal for the optional fields.
        return unknownFields().equals(o.unknownFields())
            && idx.equals(o.idx)
            && Internal.equals(shortURLFlag, o.shortURLFlag)
            && Internal.equals(uid, o.uid)
            && Internal.equals(platform, o.platform);
    }

    @Override public int hashCode()
    {
        // hashCode is the cache field inherited from Message; 0 means not yet computed, so the sum
        // is worked out once and reused. Each field is folded in with a factor of 37, and a null
        // optional field adds 0.
        int result = hashCode;

        if (result == 0)
        {
            result = unknownFields().hashCode();
            result = result * 37 + idx.hashCode();
            result = result * 37 + (shortURLFlag != null ? shortURLFlag.hashCode() : 0);
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (platform != null ? platform.hashCode() : 0);
            hashCode = result;
        }

        return result;
    }

    @Override public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // Each present field is appended with a leading ", "; idx is always appended, so the first
        // two characters are that separator, which replace(0, 2, ...) swaps for the class name.
        // For idx=5 and uid=7 this gives PBShareGetShortURLParams{idx=5, uid=7}.
        builder.append(", idx=").append(idx);

        if (shortURLFlag != null)
        {
            builder.append(", shortURLFlag=").append(shortURLFlag);
        }

        if (uid != null)
        {
            builder.append(", uid=").append(uid);
        }

        if (platform != null)
        {
            builder.append(", platform=").append(platform);
        }

        return builder.replace(0, 2, "PBShareGetShortURLParams{").append('}').toString();
    }

    /**
     * LENGTH_DELIMITED means that when this message is nested in another it is written as a
     * length-prefixed field.
     */
    private static final class ProtoAdapter_PBShareGetShortURLParams extends ProtoAdapter<PBShareGetShortURLParams>
    {
        ProtoAdapter_PBShareGetShortURLParams()
        {
            super(FieldEncoding.LENGTH_DELIMITED, PBShareGetShortURLParams.class);
        }

        @Override public int encodedSize(PBShareGetShortURLParams value)
        {
            // Counts the bytes encode will write: tag plus value for each non-null field, plus the
            // raw unknown-field bytes. For idx=5 alone that is 1 tag byte plus 1 varint byte,
            // giving 2. The count must stay in step with encode, because a nested message's length
            // prefix comes from it.
            int result = 0;

            result += ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx);
            
            result += value.shortURLFlag != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.shortURLFlag) : 0;
            
            result += value.uid != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.uid) : 0;
            
            result += value.platform != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.platform) : 0;
            
            result += value.unknownFields().size();
            return result;
        }

        @Override public void encode(ProtoWriter writer, PBShareGetShortURLParams value) throws IOException
        {
            // Fields go out in tag order 1 to 4 with null optional fields skipped, then the
            // unknown fields are appended as raw bytes so anything kept from decoding is passed on
            // unchanged.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
            
            if (value.shortURLFlag != null)
            {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.shortURLFlag);
            }
            
            if (value.uid != null)
            {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.uid);
            }
            
            if (value.platform != null)
            {
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.platform);
            }
            
            writer.writeBytes(value.unknownFields());
        }

        @Override public PBShareGetShortURLParams decode(ProtoReader reader) throws IOException
        {
            PBShareGetShortURLParams.Builder builder = new PBShareGetShortURLParams.Builder();
            // beginMessage returns a token that endMessage needs to close this message; nextTag
            // returns -1 once the message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;)
            {
                switch (tag)
                {
                    // A tag that appears again overwrites the builder's earlier value, so the last
                    // occurrence wins.
                    case 1:
                        builder.idx(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.shortURLFlag(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.uid(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.platform(ProtoAdapter.INT64.decode(reader));
                        break;
                    // Unknown tags are read with the encoding the wire reports and kept on the
                    // builder, which is what lets them survive a round trip.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }

            reader.endMessage(token);

            // build throws if tag 1 never appeared, so decoding bytes that lack idx fails instead
            // of returning a message.
            return builder.build();
        }

        /**
         * No field here is marked redacted, so redaction only drops the unknown fields.
         */
        @Override public PBShareGetShortURLParams redact(PBShareGetShortURLParams value)
        {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area for a message; the public fields start null, and each setter returns
     * this for chaining.
     */
    public static final class Builder extends Message.Builder<PBShareGetShortURLParams, Builder>
    {
        public Integer   idx;

        public Integer   shortURLFlag;

        public Integer   uid;

        public Long   platform;

        public Builder()
        {
        }

        public Builder idx(Integer idx)
        {
            this.idx = idx;
            return this;
        }

        public Builder shortURLFlag(Integer shortURLFlag)
        {
            this.shortURLFlag = shortURLFlag;
            return this;
        }

        public Builder uid(Integer uid)
        {
            this.uid = uid;
            return this;
        }

        public Builder platform(Long platform)
        {
            this.platform = platform;
            return this;
        }

        @Override public PBShareGetShortURLParams build()
        {
            // The only validation in this type: a missing idx throws through
            // Internal.missingRequiredFields, while the optional fields pass through as they are,
            // null included.
            if (idx == null)
            {
                throw Internal.missingRequiredFields(idx, "idx");
            }
            
            return new PBShareGetShortURLParams(idx, shortURLFlag, uid, platform, super.buildUnknownFields());
        }
    }
}
