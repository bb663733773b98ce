/*
 * Immutable Wire protobuf message asking for one page of receive records: three required int32
 * fields, idx, page and size. Builder collects them and build() refuses to finish while any is
 * null; the nested adapter writes all three on every encode and decodes back through the Builder,
 * so incomplete bytes fail the same check. Unknown tags are preserved in unknownFields, take part
 * in equals and hashCode, and are the only thing redaction removes, since none of the fields is a
 * nested message.
 */
package com.elvetor.module.data.protobuf.envelopes;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBGetHongBaoReceiveInfosParams extends Message<PBGetHongBaoReceiveInfosParams, PBGetHongBaoReceiveInfosParams.Builder> {
  public static final ProtoAdapter<PBGetHongBaoReceiveInfosParams> ADAPTER = new ProtoAdapter_PBGetHongBaoReceiveInfosParams();

  private static final long serialVersionUID = 0L;

  /**
   * Schema defaults for the three fields; build() applies none of them, so each must be set
   * explicitly.
   */
  public static final Integer DEFAULT_IDX = 0;

  public static final Integer DEFAULT_PAGE = 0;

  public static final Integer DEFAULT_SIZE = 0;

  /**
   * id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer idx;

  /**
   * 页码
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer page;

  /**
   * 每页数量
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer size;

  public PBGetHongBaoReceiveInfosParams(Integer idx, Integer page, Integer size) {
    this(idx, page, size, ByteString.EMPTY);
  }

  public PBGetHongBaoReceiveInfosParams(Integer idx, Integer page, Integer size, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idx = idx;
    this.page = page;
    this.size = size;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idx = idx;
    builder.page = page;
    builder.size = size;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetHongBaoReceiveInfosParams)) return false;
    PBGetHongBaoReceiveInfosParams o = (PBGetHongBaoReceiveInfosParams) other;
    // All three fields are compared with equals after the unknown bytes, so field order does not
    // matter here.
    return unknownFields().equals(o.unknownFields())
        && idx.equals(o.idx)
        && page.equals(o.page)
        && size.equals(o.size);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field and recomputed whenever it reads 0. Integer hashes
    // equal their values, so idx=5, page=1, size=20 with unknown hash u gives ((u*37 + 5)*37 +
    // 1)*37 + 20.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + idx.hashCode();
      result = result * 37 + page.hashCode();
      result = result * 37 + size.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", idx=").append(idx);
    builder.append(", page=").append(page);
    builder.append(", size=").append(size);
    // The leading ", " of the first field is replaced, producing e.g.
    // PBGetHongBaoReceiveInfosParams{idx=5, page=1, size=20}.
    return builder.replace(0, 2, "PBGetHongBaoReceiveInfosParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBGetHongBaoReceiveInfosParams, Builder> {
    public Integer idx;

    public Integer page;

    public Integer size;

    public Builder() {
    }

    /**
     * id
     */
    public Builder idx(Integer idx) {
      this.idx = idx;
      return this;
    }

    /**
     * 页码
     */
    public Builder page(Integer page) {
      this.page = page;
      return this;
    }

    /**
     * 每页数量
     */
    public Builder size(Integer size) {
      this.size = size;
      return this;
    }

    @Override
    public PBGetHongBaoReceiveInfosParams build() {
      // Internal.missingRequiredFields names every field that is still null, not just the first.
      if (idx == null
          || page == null
          || size == null) {
        throw Internal.missingRequiredFields(idx, "idx",
            page, "page",
            size, "size");
      }
      return new PBGetHongBaoReceiveInfosParams(idx, page, size, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBGetHongBaoReceiveInfosParams extends ProtoAdapter<PBGetHongBaoReceiveInfosParams> {
    ProtoAdapter_PBGetHongBaoReceiveInfosParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBGetHongBaoReceiveInfosParams.class);
    }

    @Override
    public int encodedSize(PBGetHongBaoReceiveInfosParams value) {
      // Each int32 costs one tag byte plus its varint: idx=5, page=1, size=20 take 2 bytes each, 6
      // in all plus unknown bytes; a negative value is sign-extended to a 10-byte varint.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.page)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.size)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBGetHongBaoReceiveInfosParams value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.size);
      // Unknown bytes go after tags 1 to 3 so the output length matches encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBGetHongBaoReceiveInfosParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token bounds this message; endMessage checks the reader stopped at its end.
      long token = reader.beginMessage();
      // Loops until nextTag returns -1; fields may arrive in any order and a repeated tag keeps
      // its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.page(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.size(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Other tags are read raw by their wire encoding and kept so a re-encode writes them
            // back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if any of tags 1, 2 or 3 never appeared.
      return builder.build();
    }

    @Override
    public PBGetHongBaoReceiveInfosParams redact(PBGetHongBaoReceiveInfosParams value) {
      Builder builder = value.newBuilder();
      // No field is nested or marked redacted, so redaction only drops the unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
