/*
 * Defines a Wire protobuf message that holds only a repeated list of PBForwardingItem at tag 1.
 * Each element's encoding, decoding and redaction is handed to PBForwardingItem.ADAPTER. Decode
 * appends one item per tag-1 occurrence into a Builder, keeps other tags as unknown fields, and
 * builds the list. There are no required fields, so empty input yields an empty list.
 */
package com.elvetor.module.data.protobuf.forwarding;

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

public final class PBForwardingItemList extends Message<PBForwardingItemList, PBForwardingItemList.Builder> {
  public static final ProtoAdapter<PBForwardingItemList> ADAPTER = new ProtoAdapter_PBForwardingItemList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.forwarding.PBForwardingItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBForwardingItem> item;

  public PBForwardingItemList(List<PBForwardingItem> item) {
    this(item, ByteString.EMPTY);
  }

  public PBForwardingItemList(List<PBForwardingItem> item, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored through Internal.immutableCopyOf; newBuilder hands the builder a separate copy made
    // by Internal.copyOf.
    this.item = Internal.immutableCopyOf("item", item);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.item = Internal.copyOf("item", item);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBForwardingItemList)) return false;
    PBForwardingItemList o = (PBForwardingItemList) other;
    // Equal only when the item lists match element by element and the unknown-field bytes match.
    return unknownFields().equals(o.unknownFields())
        && item.equals(o.item);
  }

  @Override
  public int hashCode() {
    // Same cached-hash scheme as PBForwardingItem: 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + item.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With an empty list nothing is appended, and replace on the empty buffer still works because
    // StringBuilder.replace accepts an end past the length, giving PBForwardingItemList{}.
    if (!item.isEmpty()) builder.append(", item=").append(item);
    return builder.replace(0, 2, "PBForwardingItemList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBForwardingItemList, Builder> {
    public List<PBForwardingItem> item;

    public Builder() {
      // Mutable starting list so decode can append items one by one.
      item = Internal.newMutableList();
    }

    public Builder item(List<PBForwardingItem> item) {
      Internal.checkElementsNotNull(item);
      // Keeps the caller's list rather than a copy; the constructor makes its copy at build().
      this.item = item;
      return this;
    }

    @Override
    public PBForwardingItemList build() {
      return new PBForwardingItemList(item, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBForwardingItemList extends ProtoAdapter<PBForwardingItemList> {
    ProtoAdapter_PBForwardingItemList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBForwardingItemList.class);
    }

    @Override
    public int encodedSize(PBForwardingItemList value) {
      // Each item is sized as tag 1 plus a length prefix plus its own encodedSize.
      return PBForwardingItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.item)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBForwardingItemList value) throws IOException {
      PBForwardingItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBForwardingItemList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 decodes one full PBForwardingItem, which throws if that item
          // lacks a required field.
          case 1: builder.item.add(PBForwardingItem.ADAPTER.decode(reader)); break;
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
    public PBForwardingItemList redact(PBForwardingItemList value) {
      Builder builder = value.newBuilder();
      // Replaces each element with its redacted form using PBForwardingItem's redact.
      Internal.redactElements(builder.item, PBForwardingItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
