/*
 * Carries two required int32 values, aid and operate, as an immutable protobuf message with no
 * nested messages. The Builder collects values and its build refuses nulls. The private adapter
 * writes tag 1, then tag 2, then any retained unknown bytes. Its decode loop feeds each tag into a
 * Builder before calling build. newBuilder and redact both start from a copy of the current
 * values.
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

public final class PBOperateArticleParams extends Message<PBOperateArticleParams, PBOperateArticleParams.Builder> {
  public static final ProtoAdapter<PBOperateArticleParams> ADAPTER = new ProtoAdapter_PBOperateArticleParams();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_AID = 0;

  public static final Integer DEFAULT_OPERATE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer aid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer operate;

  public PBOperateArticleParams(Integer aid, Integer operate) {
    this(aid, operate, ByteString.EMPTY);
  }

  public PBOperateArticleParams(Integer aid, Integer operate, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.aid = aid;
    this.operate = operate;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.aid = aid;
    builder.operate = operate;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBOperateArticleParams)) return false;
    PBOperateArticleParams o = (PBOperateArticleParams) other;
    // Unknown bytes take part in the comparison. A decoded copy carrying an extra unknown tag is
    // therefore not equal to one built locally with the same aid and operate.
    return unknownFields().equals(o.unknownFields())
        && aid.equals(o.aid)
        && operate.equals(o.operate);
  }

  @Override
  public int hashCode() {
    // An Integer hashes to its own value, so aid 7 and operate 1 give (u * 37 + 7) * 37 + 1, where
    // u is the hash of the unknown bytes. A stored 0 means the cache is empty.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + aid.hashCode();
      result = result * 37 + operate.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", aid=").append(aid);
    builder.append(", operate=").append(operate);
    // Swaps the first ", " for the class name and brace, so aid 5 and operate 1 print as
    // "PBOperateArticleParams{aid=5, operate=1}".
    return builder.replace(0, 2, "PBOperateArticleParams{").append('}').toString();
  }

  private static final class ProtoAdapter_PBOperateArticleParams extends ProtoAdapter<PBOperateArticleParams> {
    ProtoAdapter_PBOperateArticleParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBOperateArticleParams.class);
    }

    @Override
    public int encodedSize(PBOperateArticleParams value) {
      // aid 5 and operate 1 with no unknown bytes total 4 bytes: one tag byte plus one varint byte
      // for each field.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.aid)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.operate)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBOperateArticleParams value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.aid);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.operate);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBOperateArticleParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A repeated tag overwrites the earlier value, and any other
      // tag is kept as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.aid(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.operate(ProtoAdapter.INT32.decode(reader)); break;
          default: {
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
    public PBOperateArticleParams redact(PBOperateArticleParams value) {
      Builder builder = value.newBuilder();
      // Neither field is a message, so redaction only strips the unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBOperateArticleParams, Builder> {
    public Integer aid;

    public Integer operate;

    public Builder() {
    }

    public Builder aid(Integer aid) {
      this.aid = aid;
      return this;
    }

    public Builder operate(Integer operate) {
      this.operate = operate;
      return this;
    }

    @Override
    public PBOperateArticleParams build() {
      // Both fields must be set. Zero is accepted, and only null causes the exception, which names
      // each missing field.
      if (aid == null
          || operate == null) {
        throw Internal.missingRequiredFields(aid, "aid",
            operate, "operate");
      }
      return new PBOperateArticleParams(aid, operate, super.buildUnknownFields());
    }
  }
}
