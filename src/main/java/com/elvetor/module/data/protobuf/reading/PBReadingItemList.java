/*
 * Defines an immutable Wire protobuf message that wraps a repeated list of PBReadingItem messages
 * under tag 1, plus any unrecognised fields. The Builder starts with an empty mutable list, which
 * decoding appends to. build() then freezes a copy of that list into the message. Encoding and
 * redaction delegate each element to PBReadingItem.ADAPTER.
 */
package com.elvetor.module.data.protobuf.reading;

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

public final class PBReadingItemList extends Message<PBReadingItemList, PBReadingItemList.Builder> {
  public static final ProtoAdapter<PBReadingItemList> ADAPTER = new ProtoAdapter_PBReadingItemList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.reading.PBReadingItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBReadingItem> item;

  public PBReadingItemList(List<PBReadingItem> item) {
    this(item, ByteString.EMPTY);
  }

  public PBReadingItemList(List<PBReadingItem> item, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is copied into an unmodifiable one, so later changes to the caller's list do not
    // show in this message. A null list is rejected.
    this.item = Internal.immutableCopyOf("item", item);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy, so edits to builder.item, including redactElements in
    // redact, leave this message's list untouched.
    builder.item = Internal.copyOf("item", item);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReadingItemList)) return false;
    PBReadingItemList o = (PBReadingItemList) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(item, o.item);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (item != null ? item.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (item != null) builder.append(", item=").append(item);
    return builder.replace(0, 2, "PBReadingItemList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBReadingItemList, Builder> {
    public List<PBReadingItem> item;

    public Builder() {
      // The builder starts with an empty mutable list so that decode can call add on it directly.
      item = Internal.newMutableList();
    }

    public Builder item(List<PBReadingItem> item) {
      // The elements are checked for null, but the caller's list itself is stored, not a copy. It
      // is copied only when build() runs.
      Internal.checkElementsNotNull(item);
      this.item = item;
      return this;
    }

    @Override
    public PBReadingItemList build() {
      return new PBReadingItemList(item, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReadingItemList extends ProtoAdapter<PBReadingItemList> {
    ProtoAdapter_PBReadingItemList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReadingItemList.class);
    }

    @Override
    public int encodedSize(PBReadingItemList value) {
      return PBReadingItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.item)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReadingItemList value) throws IOException {
      // asRepeated writes each element as its own tag-1 field; an empty list writes no bytes for
      // the field.
      if (value.item != null) PBReadingItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReadingItemList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence appends one decoded item, so the items come back in wire order;
          // a payload with no tag 1 yields an empty list.
          case 1: builder.item.add(PBReadingItem.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBReadingItemList redact(PBReadingItemList value) {
      Builder builder = value.newBuilder();
      // Each element of the builder's copy is replaced in place with its redacted form from
      // PBReadingItem.ADAPTER.
      Internal.redactElements(builder.item, PBReadingItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
