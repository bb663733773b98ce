/*
 * Defines a Wire message that wraps a list of article search hits. The list is copied into an
 * unmodifiable list on construction and into a mutable one by newBuilder(). The private adapter
 * writes each entry as its own tag-1 record, and decode appends those records in order to the
 * Builder's list before build(). No field is required, so an empty input decodes to a message with
 * an empty list. Unrecognized tags are preserved.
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
import java.util.List;

import okio.ByteString;

public final class PBArticleSearchInfoList extends Message<PBArticleSearchInfoList, PBArticleSearchInfoList.Builder> {
  public static final ProtoAdapter<PBArticleSearchInfoList> ADAPTER = new ProtoAdapter_PBArticleSearchInfoList();

  private static final long serialVersionUID = 0L;

  /**
   * 搜索到的文章列表
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.article.PBArticleSearchInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBArticleSearchInfo> info;

  public PBArticleSearchInfoList(List<PBArticleSearchInfo> info) {
    this(info, ByteString.EMPTY);
  }

  public PBArticleSearchInfoList(List<PBArticleSearchInfo> info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an unmodifiable copy, so a builder's list can keep changing after build() without
    // affecting this message. A null list is rejected.
    this.info = Internal.immutableCopyOf("info", info);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Takes a mutable copy so that builder edits never reach this message.
    builder.info = Internal.copyOf("info", info);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBArticleSearchInfoList)) return false;
    PBArticleSearchInfoList o = (PBArticleSearchInfoList) other;
    // Lists compare element by element in order, and unknown fields must match as well.
    return unknownFields().equals(o.unknownFields())
        && info.equals(o.info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + info.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With an empty list the builder stays empty. replace(0, 2, ...) still works because its end
    // is clamped to the length, which yields "PBArticleSearchInfoList{}".
    if (!info.isEmpty()) builder.append(", info=").append(info);
    return builder.replace(0, 2, "PBArticleSearchInfoList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBArticleSearchInfoList, Builder> {
    public List<PBArticleSearchInfo> info;

    public Builder() {
      // Starts empty so decode can append entries directly.
      info = Internal.newMutableList();
    }

    /**
     * 搜索到的文章列表
     */
    public Builder info(List<PBArticleSearchInfo> info) {
      // Rejects a null list or a null element. The list is kept by reference until build() copies
      // it.
      Internal.checkElementsNotNull(info);
      this.info = info;
      return this;
    }

    @Override
    public PBArticleSearchInfoList build() {
      // No field is checked for presence, so an untouched builder yields a message with an empty
      // list.
      return new PBArticleSearchInfoList(info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBArticleSearchInfoList extends ProtoAdapter<PBArticleSearchInfoList> {
    ProtoAdapter_PBArticleSearchInfoList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBArticleSearchInfoList.class);
    }

    @Override
    public int encodedSize(PBArticleSearchInfoList value) {
      // Each element costs a key byte, a length varint and its own encoded size. An entry with idx
      // 5 and title "abc" is 7 bytes, so it adds 1 + 1 + 7 = 9.
      return PBArticleSearchInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBArticleSearchInfoList value) throws IOException {
      PBArticleSearchInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBArticleSearchInfoList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag-1 record appends one entry, so the order on the wire becomes the list order.
          case 1: builder.info.add(PBArticleSearchInfo.ADAPTER.decode(reader)); break;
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
    public PBArticleSearchInfoList redact(PBArticleSearchInfoList value) {
      Builder builder = value.newBuilder();
      // Each entry is redacted with PBArticleSearchInfo.ADAPTER, which only strips its unknown
      // fields.
      Internal.redactElements(builder.info, PBArticleSearchInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
