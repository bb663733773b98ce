/*
 * Wraps a repeated list of PBSignItem entries in a Wire protobuf message. Decoding appends each
 * tag-1 occurrence to the Builder's list in arrival order, and build() turns that list into the
 * message. Encoding writes every item under tag 1, each length-prefixed by PBSignItem's adapter,
 * followed by any unknown bytes. No field is required, so a message with no items still builds and
 * encodes to just its unknown bytes.
 */
package com.elvetor.module.data.protobuf.global;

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

public final class PBSignConfig extends Message<PBSignConfig, PBSignConfig.Builder> {
  public static final ProtoAdapter<PBSignConfig> ADAPTER = new ProtoAdapter_PBSignConfig();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.global.PBSignItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBSignItem> item;

  public PBSignConfig(List<PBSignItem> item) {
    this(item, ByteString.EMPTY);
  }

  public PBSignConfig(List<PBSignItem> item, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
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
    if (!(other instanceof PBSignConfig)) return false;
    PBSignConfig o = (PBSignConfig) other;
    // The lists are compared element by element with equals, so order matters: the same items in a
    // different order are not equal.
    return unknownFields().equals(o.unknownFields())
        && item.equals(o.item);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The list's own hashCode depends on element order and on each PBSignItem's hash, so a
      // reordered list hashes differently.
      result = result * 37 + item.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list appends nothing and leaves the builder empty. StringBuilder.replace clamps the
    // end index to the current length, so the result is "PBSignConfig{}".
    if (!item.isEmpty()) builder.append(", item=").append(item);
    return builder.replace(0, 2, "PBSignConfig{").append('}').toString();
  }

  private static final class ProtoAdapter_PBSignConfig extends ProtoAdapter<PBSignConfig> {
    ProtoAdapter_PBSignConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, PBSignConfig.class);
    }

    @Override
    public int encodedSize(PBSignConfig value) {
      // For each element, the repeated adapter adds one tag byte, a length varint and the item's
      // own encodedSize. An empty list adds 0, leaving only the unknown bytes.
      return PBSignItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.item)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBSignConfig value) throws IOException {
      PBSignItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBSignConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 adds exactly one item, so wire order becomes list order. An
          // item missing a required field throws from its own build(), which aborts this whole
          // decode.
          case 1: builder.item.add(PBSignItem.ADAPTER.decode(reader)); break;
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
    public PBSignConfig redact(PBSignConfig value) {
      Builder builder = value.newBuilder();
      // Each item is replaced by its redacted form, which in turn redacts any nested route and
      // drops that item's unknown fields.
      Internal.redactElements(builder.item, PBSignItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBSignConfig, Builder> {
    public List<PBSignItem> item;

    public Builder() {
      // The builder starts with an empty mutable list, so decode can call add directly. Calling
      // build() with no items yields an empty item list.
      item = Internal.newMutableList();
    }

    public Builder item(List<PBSignItem> item) {
      // After the null-element check, the caller's list reference itself is stored. Any changes
      // made to that list before build() therefore still reach the message.
      Internal.checkElementsNotNull(item);
      this.item = item;
      return this;
    }

    @Override
    public PBSignConfig build() {
      return new PBSignConfig(item, super.buildUnknownFields());
    }
  }
}
