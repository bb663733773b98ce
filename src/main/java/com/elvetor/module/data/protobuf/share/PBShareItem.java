/*
 * Groups share settings for an item as an immutable protobuf message for the Wire runtime: a
 * toolbar title string, an int32 platforms value, a map from int32 keys to PBShareInfo, and a
 * separate PBShareInfo in globalInfo. Builder collects the fields and build passes them to the
 * constructor, and newBuilder turns a message back into a Builder. The nested adapter handles the
 * map through a map adapter made from INT32 keys and PBShareInfo.ADAPTER values, and uses scalar
 * or message adapters for the rest. Unknown tags are kept and written back, and redaction reaches
 * every PBShareInfo the item holds.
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
import java.util.Map;

import okio.ByteString;

public final class PBShareItem extends Message<PBShareItem, PBShareItem.Builder>
{
    private static final long   serialVersionUID        = 0L;

    public static final ProtoAdapter<PBShareItem>     ADAPTER             = new ProtoAdapter_PBShareItem();

    /**
     * Builder never applies these defaults, so an unset platforms or toobarTitle stays null.
     */
    public static final Integer   DEFAULT_PLATFORMS               = 0;
    public static final String   DEFAULT_TOOBARTITLE               = "";

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String   toobarTitle;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer   platforms;

    /**
     * keyAdapter sets the codec for keys and adapter the codec for values; on the wire each entry
     * is its own tag-3 record.
     */
    @WireField(tag = 3, adapter = "com.elvetor.module.data.protobuf.share.PBShareInfo#ADAPTER", keyAdapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Map<Integer, PBShareInfo>   infos;

    @WireField(tag = 4, adapter = "com.elvetor.module.data.protobuf.share.PBShareInfo#ADAPTER")
    public final PBShareInfo   globalInfo;

    public PBShareItem(String toobarTitle, Integer platforms, Map<Integer, PBShareInfo> infos, PBShareInfo globalInfo)
    {
        this(toobarTitle, platforms, infos, globalInfo, ByteString.EMPTY);
    }

    public PBShareItem(String toobarTitle, Integer platforms, Map<Integer, PBShareInfo> infos, PBShareInfo globalInfo, ByteString unknownFields)
    {
        super(ADAPTER, unknownFields);
        this.toobarTitle = toobarTitle;
        this.platforms = platforms;
        // infos goes through Internal.immutableCopyOf, while the other fields are stored as given;
        // the rest of this type reads infos without a null check.
        this.infos = Internal.immutableCopyOf("infos", infos);
        this.globalInfo = globalInfo;
    }

    @Override public Builder newBuilder()
    {
        Builder builder = new Builder();
        builder.toobarTitle = toobarTitle;
        builder.platforms = platforms;
        // The builder's map comes from Internal.copyOf, so redact works on the builder's map and
        // not on this message's field.
        builder.infos = Internal.copyOf("infos", infos);
        builder.globalInfo = globalInfo;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof PBShareItem))
        {
            return false;
        }

        PBShareItem o = (PBShareItem) other;
        
        // infos.equals compares the two maps by their key/value pairs, so the order in which
        // entries were added does not matter.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(toobarTitle, o.toobarTitle)
            && Internal.equals(platforms, o.platforms)
            && infos.equals(o.infos)
            && Internal.equals(globalInfo, o.globalInfo);
    }

    @Override public int hashCode()
    {
        // Same lazy caching as the other messages; infos always adds its map hash, while null
        // fields add 0.
        int result = hashCode;

        if (result == 0)
        {
            result = unknownFields().hashCode();
            result = result * 37 + (toobarTitle != null ? toobarTitle.hashCode() : 0);
            result = result * 37 + (platforms != null ? platforms.hashCode() : 0);
            result = result * 37 + infos.hashCode();
            result = result * 37 + (globalInfo != null ? globalInfo.hashCode() : 0);
            hashCode = result;
        }

        return result;
    }

    @Override public String toString()
    {
        StringBuilder builder = new StringBuilder();

        if (toobarTitle != null)
        {
            builder.append(", toobarTitle=").append(toobarTitle);
        }

        if (platforms != null)
        {
            builder.append(", platforms=").append(platforms);
        }

        // The map is printed only when it has entries, whereas the other fields are printed
        // whenever they are non-null; with nothing set the result is PBShareItem{}.
        if (!infos.isEmpty())
        {
            builder.append(", infos=").append(infos);
        }

        if (globalInfo != null)
        {
            builder.append(", globalInfo=").append(globalInfo);
        }

        return builder.replace(0, 2, "PBShareItem{").append('}').toString();
    }

    private static final class ProtoAdapter_PBShareItem extends ProtoAdapter<PBShareItem>
    {
        /**
         * Created once per adapter and used for sizing, writing and reading the tag-3 records.
         */
        private final ProtoAdapter<Map<Integer, PBShareInfo>> infos = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, PBShareInfo.ADAPTER);

        ProtoAdapter_PBShareItem()
        {
            super(FieldEncoding.LENGTH_DELIMITED, PBShareItem.class);
        }

        @Override public int encodedSize(PBShareItem value)
        {
            int result = 0;

            result += value.toobarTitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.toobarTitle) : 0;
            
            result += value.platforms != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.platforms) : 0;
            
            // The map adapter covers every entry, each with its own tag, so an empty map adds
            // nothing.
            result += infos.encodedSizeWithTag(3, value.infos);
            
            result += value.globalInfo != null ? PBShareInfo.ADAPTER.encodedSizeWithTag(4, value.globalInfo) : 0;
            
            result += value.unknownFields().size();
            return result;
        }

        @Override public void encode(ProtoWriter writer, PBShareItem value) throws IOException
        {
            if (value.toobarTitle != null)
            {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.toobarTitle);
            }
            
            if (value.platforms != null)
            {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.platforms);
            }
            
            // The map is written without a null check; the map adapter writes one tag-3 record per
            // entry.
            infos.encodeWithTag(writer, 3, value.infos);
            
            if (value.globalInfo != null)
            {
                PBShareInfo.ADAPTER.encodeWithTag(writer, 4, value.globalInfo);
            }
            
            writer.writeBytes(value.unknownFields());
        }

        @Override public PBShareItem decode(ProtoReader reader) throws IOException
        {
            PBShareItem.Builder builder = new PBShareItem.Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;)
            {
                switch (tag)
                {
                    case 1:
                        builder.toobarTitle(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.platforms(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        // Each tag-3 record decodes to a map with one entry, and putAll merges it
                        // into the builder's map, so a key seen again replaces its earlier value:
                        // records (1, a) then (1, b) leave {1=b}.
                        builder.infos.putAll(infos.decode(reader));
                        break;
                    case 4:
                        builder.globalInfo(PBShareInfo.ADAPTER.decode(reader));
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

        @Override public PBShareItem redact(PBShareItem value)
        {
            Builder builder = value.newBuilder();
            // Runs every map value and globalInfo through PBShareInfo.ADAPTER.redact, then drops
            // unknown fields; toobarTitle and platforms are kept.
            Internal.redactElements(builder.infos, PBShareInfo.ADAPTER);

            if (builder.globalInfo != null)
            {
                builder.globalInfo = PBShareInfo.ADAPTER.redact(builder.globalInfo);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder; the scalar and message fields start null and the map starts empty.
     */
    public static final class Builder extends Message.Builder<PBShareItem, Builder>
    {
        public String   toobarTitle;

        public Integer   platforms;

        public Map<Integer, PBShareInfo>   infos;

        public PBShareInfo   globalInfo;

        public Builder()
        {
            // Starting with an empty mutable map lets decode putAll into it without first calling
            // a setter.
            infos = Internal.newMutableMap();
        }

        public Builder toobarTitle(String toobarTitle)
        {
            this.toobarTitle = toobarTitle;
            return this;
        }

        public Builder platforms(Integer platforms)
        {
            this.platforms = platforms;
            return this;
        }

        public Builder infos(Map<Integer, PBShareInfo> infos)
        {
            // The whole map is replaced by the one passed after Internal.checkElementsNotNull; the
            // builder then holds that same map object, so later changes the caller makes to it
            // appear in the builder.
            Internal.checkElementsNotNull(infos);
            this.infos = infos;
            return this;
        }

        public Builder globalInfo(PBShareInfo globalInfo)
        {
            this.globalInfo = globalInfo;
            return this;
        }

        @Override public PBShareItem build()
        {
            // No field is required, so build does not throw for missing values; the constructor
            // runs infos through Internal.immutableCopyOf.
            return new PBShareItem(toobarTitle, platforms, infos, globalInfo, super.buildUnknownFields());
        }
    }
}
