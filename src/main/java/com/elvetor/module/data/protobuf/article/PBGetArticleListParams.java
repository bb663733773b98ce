/*
 * Holds two required 32-bit integers, time and cid, as an immutable Wire protobuf message and
 * converts it to and from the wire format. Instances come from the constructors, from Builder, or
 * from ADAPTER.decode, which reads tags into a Builder and then calls build(), so a missing
 * required field fails there. ADAPTER.encode writes tag 1, then tag 2, then any unknown fields
 * kept from decoding. newBuilder copies an instance back into a Builder, and redact uses that path
 * to drop the unknown fields.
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

public final class PBGetArticleListParams extends Message<PBGetArticleListParams, PBGetArticleListParams.Builder> {
  public static final ProtoAdapter<PBGetArticleListParams> ADAPTER = new ProtoAdapter_PBGetArticleListParams();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by build() or decode(); a missing field stays null and build()
   * rejects it.
   */
  public static final Integer DEFAULT_TIME = 0;

  public static final Integer DEFAULT_CID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer time;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer cid;

  public PBGetArticleListParams(Integer time, Integer cid) {
    this(time, cid, ByteString.EMPTY);
  }

  /**
   * No null check here: equals and hashCode dereference time and cid directly, so code that skips
   * Builder must pass non-null values.
   */
  public PBGetArticleListParams(Integer time, Integer cid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.time = time;
    this.cid = cid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.time = time;
    builder.cid = cid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetArticleListParams)) return false;
    PBGetArticleListParams o = (PBGetArticleListParams) other;
    return unknownFields().equals(o.unknownFields())
        && time.equals(o.time)
        && cid.equals(o.cid);
  }

  @Override
  public int hashCode() {
    // Memoized in the inherited hashCode field, where 0 means not yet computed; a hash that really
    // is 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With an unknown-field hash h, time 2 and cid 5 the result is (h*37+2)*37+5.
      result = result * 37 + time.hashCode();
      result = result * 37 + cid.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", time=").append(time);
    builder.append(", cid=").append(cid);
    // Each field is appended after a leading ", ", so swapping the first two characters for the
    // prefix yields PBGetArticleListParams{time=5, cid=3}.
    return builder.replace(0, 2, "PBGetArticleListParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBGetArticleListParams, Builder> {
    public Integer time;

    public Integer cid;

    public Builder() {
    }

    public Builder time(Integer time) {
      this.time = time;
      return this;
    }

    public Builder cid(Integer cid) {
      this.cid = cid;
      return this;
    }

    @Override
    public PBGetArticleListParams build() {
      if (time == null
          || cid == null) {
        throw Internal.missingRequiredFields(time, "time",
            cid, "cid");
      }
      return new PBGetArticleListParams(time, cid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBGetArticleListParams extends ProtoAdapter<PBGetArticleListParams> {
    ProtoAdapter_PBGetArticleListParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBGetArticleListParams.class);
    }

    @Override
    public int encodedSize(PBGetArticleListParams value) {
      // Must count exactly the bytes that encode writes, because the writer uses this size as the
      // length prefix when the message is nested.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.time)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.cid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBGetArticleListParams value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.time);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.cid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBGetArticleListParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice keeps its last value
      // because the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.time(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.cid(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognized tags are read raw by their wire type and stored, so they are written
            // out again by encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws here if tag 1 or tag 2 never appeared in the input.
      return builder.build();
    }

    @Override
    public PBGetArticleListParams redact(PBGetArticleListParams value) {
      // No field is marked redacted, so time and cid are kept and only unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
