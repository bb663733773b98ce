/*
 * Defines a Wire message that pairs an integer index with a title for one article search hit.
 * Values are gathered in the Builder, and its build() demands both fields. The private adapter
 * encodes them as tags 1 and 2 and decodes them back through that same Builder, so input lacking
 * either tag throws. Unrecognized tags are kept in unknownFields and written out again on encode.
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

public final class PBArticleSearchInfo extends Message<PBArticleSearchInfo, PBArticleSearchInfo.Builder> {
  public static final ProtoAdapter<PBArticleSearchInfo> ADAPTER = new ProtoAdapter_PBArticleSearchInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Schema defaults. build() throws for a missing field instead of falling back to these.
   */
  public static final Integer DEFAULT_IDX = 0;

  public static final String DEFAULT_TITLE = "";

  /**
   * 索引
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer idx;

  /**
   * 标题
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String title;

  public PBArticleSearchInfo(Integer idx, String title) {
    // No unknown fields are attached when a message is constructed this way.
    this(idx, title, ByteString.EMPTY);
  }

  public PBArticleSearchInfo(Integer idx, String title, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idx = idx;
    this.title = title;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idx = idx;
    builder.title = title;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBArticleSearchInfo)) return false;
    PBArticleSearchInfo o = (PBArticleSearchInfo) other;
    // Assumes idx and title are non-null, as build() ensures. Unknown fields also take part in the
    // comparison.
    return unknownFields().equals(o.unknownFields())
        && idx.equals(o.idx)
        && title.equals(o.title);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field. For idx = 5, the steps below give unknownHash *
    // 37 + 5, then that result times 37 plus the title's hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + idx.hashCode();
      result = result * 37 + title.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", idx=").append(idx);
    builder.append(", title=").append(title);
    // Replacing the leading ", " with the class name turns idx = 5, title "a" into
    // "PBArticleSearchInfo{idx=5, title=a}".
    return builder.replace(0, 2, "PBArticleSearchInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBArticleSearchInfo, Builder> {
    public Integer idx;

    public String title;

    public Builder() {
    }

    /**
     * 索引
     */
    public Builder idx(Integer idx) {
      this.idx = idx;
      return this;
    }

    /**
     * 标题
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public PBArticleSearchInfo build() {
      // Both fields are required. Only null is rejected, so an empty title passes.
      if (idx == null
          || title == null) {
        throw Internal.missingRequiredFields(idx, "idx",
            title, "title");
      }
      return new PBArticleSearchInfo(idx, title, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBArticleSearchInfo extends ProtoAdapter<PBArticleSearchInfo> {
    ProtoAdapter_PBArticleSearchInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PBArticleSearchInfo.class);
    }

    @Override
    public int encodedSize(PBArticleSearchInfo value) {
      // The title costs one key byte, a length varint and its UTF-8 bytes, so "abc" takes 1 + 1 +
      // 3 = 5 bytes. Added to 2 bytes for idx = 5, the total is 7.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBArticleSearchInfo value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBArticleSearchInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last one read is kept.
          case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() throws IllegalStateException if either tag was absent from the input.
      return builder.build();
    }

    @Override
    public PBArticleSearchInfo redact(PBArticleSearchInfo value) {
      // Neither field is redacted, so the result differs from the input only in having no unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
