/*
 * Describes one sign entry: a required int index, required title and content strings, and an
 * optional nested PBHongBaoPopUpRote under tag 4. Wire's adapter converts it to and from bytes.
 * Decode collects fields in any order into a Builder, and build() throws unless idx, title and
 * content all arrived; popUpRoute stays null when tag 4 is absent. Every method treats that route
 * separately: it is skipped when encoding or sizing, compared in a null-tolerant way, hashed as 0
 * and left out of toString when null. PBSignConfig uses this adapter for each of its list
 * elements.
 */
package com.elvetor.module.data.protobuf.global;

import com.elvetor.module.data.protobuf.route.PBHongBaoPopUpRote;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBSignItem extends Message<PBSignItem, PBSignItem.Builder> {
  public static final ProtoAdapter<PBSignItem> ADAPTER = new ProtoAdapter_PBSignItem();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_IDX = 0;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_CONTENT = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer idx;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String content;

  @WireField(
      tag = 4,
      adapter = "com.elvetor.module.data.protobuf.route.PBHongBaoPopUpRote#ADAPTER"
  )
  public final PBHongBaoPopUpRote popUpRoute;

  public PBSignItem(Integer idx, String title, String content, PBHongBaoPopUpRote popUpRoute) {
    this(idx, title, content, popUpRoute, ByteString.EMPTY);
  }

  public PBSignItem(Integer idx, String title, String content, PBHongBaoPopUpRote popUpRoute,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idx = idx;
    this.title = title;
    this.content = content;
    this.popUpRoute = popUpRoute;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idx = idx;
    builder.title = title;
    builder.content = content;
    builder.popUpRoute = popUpRoute;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBSignItem)) return false;
    PBSignItem o = (PBSignItem) other;
    // idx, title and content are compared with equals and so must be non-null, which build()
    // ensures. popUpRoute may be null on either side, so Internal.equals handles it.
    return unknownFields().equals(o.unknownFields())
        && idx.equals(o.idx)
        && title.equals(o.title)
        && content.equals(o.content)
        && Internal.equals(popUpRoute, o.popUpRoute);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each field is folded in as result * 37 plus its hash, in declaration order. The result is
      // cached in the inherited field until the immutable message is discarded.
      result = unknownFields().hashCode();
      result = result * 37 + idx.hashCode();
      result = result * 37 + title.hashCode();
      result = result * 37 + content.hashCode();
      result = result * 37 + (popUpRoute != null ? popUpRoute.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", idx=").append(idx);
    builder.append(", title=").append(title);
    builder.append(", content=").append(content);
    // The route is printed only when present. For example, idx 2, title "a", content "b" and no
    // route gives "PBSignItem{idx=2, title=a, content=b}".
    if (popUpRoute != null) builder.append(", popUpRoute=").append(popUpRoute);
    return builder.replace(0, 2, "PBSignItem{").append('}').toString();
  }

  private static final class ProtoAdapter_PBSignItem extends ProtoAdapter<PBSignItem> {
    ProtoAdapter_PBSignItem() {
      super(FieldEncoding.LENGTH_DELIMITED, PBSignItem.class);
    }

    @Override
    public int encodedSize(PBSignItem value) {
      // Worked example: idx 5 is 1 + 1 = 2 bytes, title "ab" is 1 + 1 + 2 = 4, and an empty
      // content is 1 + 1 = 2, giving 8 with no route or unknown bytes. A negative idx is written
      // as a ten-byte varint, so idx -1 alone costs 11.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.content)
          + (value.popUpRoute != null ? PBHongBaoPopUpRote.ADAPTER.encodedSizeWithTag(4, value.popUpRoute) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBSignItem value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content);
      // This must mirror encodedSize, which counts tag 4 only when the route is non-null.
      // Otherwise the length prefix written by an enclosing message would disagree with the bytes
      // actually written.
      if (value.popUpRoute != null) {
        PBHongBaoPopUpRote.ADAPTER.encodeWithTag(writer, 4, value.popUpRoute);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBSignItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          // The nested route is decoded by its own adapter within its length prefix. A repeated
          // tag 4 replaces the earlier route rather than merging with it.
          case 4: builder.popUpRoute(PBHongBaoPopUpRote.ADAPTER.decode(reader)); break;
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
    public PBSignItem redact(PBSignItem value) {
      Builder builder = value.newBuilder();
      // The nested route, when present, is redacted through its own adapter. idx, title and
      // content are not marked as redacted, so they are kept.
      if (builder.popUpRoute != null) builder.popUpRoute = PBHongBaoPopUpRote.ADAPTER.redact(builder.popUpRoute);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBSignItem, Builder> {
    public Integer idx;

    public String title;

    public String content;

    public PBHongBaoPopUpRote popUpRoute;

    public Builder() {
    }

    /**
     * The setters accept null and only store the value; the required-field check happens solely in
     * build().
     */
    public Builder idx(Integer idx) {
      this.idx = idx;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder popUpRoute(PBHongBaoPopUpRote popUpRoute) {
      this.popUpRoute = popUpRoute;
      return this;
    }

    @Override
    public PBSignItem build() {
      // All three required fields are checked together. Each value is passed to
      // missingRequiredFields with its name, so one exception can report every field that is
      // absent.
      if (idx == null
          || title == null
          || content == null) {
        throw Internal.missingRequiredFields(idx, "idx",
            title, "title",
            content, "content");
      }
      return new PBSignItem(idx, title, content, popUpRoute, super.buildUnknownFields());
    }
  }
}
