/*
 * Holds an immutable request made of a nested PBUserTokenParams message and two int32 values, page
 * and size, and converts it to and from protobuf wire bytes. Values are gathered on the mutable
 * Builder, whose build rejects any null field; decode and newBuilder both go through that check.
 * The private adapter computes sizes, writes tags 1 to 3 in order followed by any retained unknown
 * bytes, and reads tags back in whatever order they arrive. Unknown tags met while decoding are
 * kept and written out again on encode, but redact drops them.
 */
package com.elvetor.module.data.protobuf.article;

import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBGetParsedArticlesParams extends Message<PBGetParsedArticlesParams, PBGetParsedArticlesParams.Builder> {
  /**
   * Initialized before any instance can exist, because every constructor hands it to the
   * superclass as the adapter for this message.
   */
  public static final ProtoAdapter<PBGetParsedArticlesParams> ADAPTER = new ProtoAdapter_PBGetParsedArticlesParams();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_PAGE = 0;

  public static final Integer DEFAULT_SIZE = 0;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer page;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer size;

  public PBGetParsedArticlesParams(PBUserTokenParams loginInfo, Integer page, Integer size) {
    this(loginInfo, page, size, ByteString.EMPTY);
  }

  public PBGetParsedArticlesParams(PBUserTokenParams loginInfo, Integer page, Integer size, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.page = page;
    this.size = size;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.page = page;
    builder.size = size;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetParsedArticlesParams)) return false;
    PBGetParsedArticlesParams o = (PBGetParsedArticlesParams) other;
    return unknownFields().equals(o.unknownFields())
        && loginInfo.equals(o.loginInfo)
        && page.equals(o.page)
        && size.equals(o.size);
  }

  @Override
  public int hashCode() {
    // Caches the result in the inherited hashCode field, where 0 means not yet computed, so a hash
    // that really is 0 is recomputed on each call. For page 2 and size 10 the last two steps give
    // (h * 37 + 2) * 37 + 10, where h already covers the unknown bytes and loginInfo.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + loginInfo.hashCode();
      result = result * 37 + page.hashCode();
      result = result * 37 + size.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", loginInfo=").append(loginInfo);
    builder.append(", page=").append(page);
    builder.append(", size=").append(size);
    // Each field was appended with a leading comma and space, and replacing the first two
    // characters turns ", loginInfo=..., page=1, size=20" into
    // "PBGetParsedArticlesParams{loginInfo=..., page=1, size=20}".
    return builder.replace(0, 2, "PBGetParsedArticlesParams{").append('}').toString();
  }

  private static final class ProtoAdapter_PBGetParsedArticlesParams extends ProtoAdapter<PBGetParsedArticlesParams> {
    ProtoAdapter_PBGetParsedArticlesParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBGetParsedArticlesParams.class);
    }

    @Override
    public int encodedSize(PBGetParsedArticlesParams value) {
      // Must agree byte for byte with encode. An int32 costs one tag byte plus its varint, so page
      // 2 costs 2 bytes and size 300 costs 3, while a negative value takes a 10-byte varint.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.page)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.size)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBGetParsedArticlesParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.size);
      // Unknown fields go after the known ones, exactly as they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBGetParsedArticlesParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag calls the setter again and
      // replaces the earlier value, including for the nested loginInfo.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.page(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.size(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Reads an unrecognized field in its own wire encoding and stores it on the builder,
            // so encoding the result writes it back out.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws through build if any of the three tags was absent from the input.
      return builder.build();
    }

    @Override
    public PBGetParsedArticlesParams redact(PBGetParsedArticlesParams value) {
      Builder builder = value.newBuilder();
      // Only the nested token message goes through its own redaction. Page and size are kept, and
      // the unknown bytes are dropped.
      builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBGetParsedArticlesParams, Builder> {
    public PBUserTokenParams loginInfo;

    public Integer page;

    public Integer size;

    public Builder() {
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    public Builder page(Integer page) {
      this.page = page;
      return this;
    }

    public Builder size(Integer size) {
      this.size = size;
      return this;
    }

    @Override
    public PBGetParsedArticlesParams build() {
      // All three fields are required. The exception names every field that is still null.
      if (loginInfo == null
          || page == null
          || size == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            page, "page",
            size, "size");
      }
      return new PBGetParsedArticlesParams(loginInfo, page, size, super.buildUnknownFields());
    }
  }
}
