/*
 * Wraps a repeated list of PBShoppingItemBaseInfo messages under tag 1, with no required fields,
 * so an empty list is a valid message. Elements are written and read through
 * PBShoppingItemBaseInfo.ADAPTER: each element becomes its own tag-1 record, and decode() appends
 * one element per record in the order read.
 */
package com.elvetor.module.data.protobuf.shopping;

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

public final class PBShoppingItemBaseInfoList extends Message<PBShoppingItemBaseInfoList, PBShoppingItemBaseInfoList.Builder> {
  public static final ProtoAdapter<PBShoppingItemBaseInfoList> ADAPTER = new ProtoAdapter_PBShoppingItemBaseInfoList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.shopping.PBShoppingItemBaseInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBShoppingItemBaseInfo> info;

  public PBShoppingItemBaseInfoList(List<PBShoppingItemBaseInfo> info) {
    this(info, ByteString.EMPTY);
  }

  public PBShoppingItemBaseInfoList(List<PBShoppingItemBaseInfo> info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Internal.immutableCopyOf gives the message its own read-only list, so later changes to the
    // caller's list do not reach the message.
    this.info = Internal.immutableCopyOf("info", info);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy is made so that edits to the builder's list never touch this message's
    // read-only list.
    builder.info = Internal.copyOf("info", info);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBShoppingItemBaseInfoList)) return false;
    PBShoppingItemBaseInfoList o = (PBShoppingItemBaseInfoList) other;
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
    // When the list is empty, nothing is appended and replace(0, 2, ...) runs on an empty buffer,
    // where the end index is clamped, so the result is PBShoppingItemBaseInfoList{}.
    if (!info.isEmpty()) builder.append(", info=").append(info);
    return builder.replace(0, 2, "PBShoppingItemBaseInfoList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBShoppingItemBaseInfoList, Builder> {
    public List<PBShoppingItemBaseInfo> info;

    public Builder() {
      // Starts with an empty mutable list so that decode() can add elements straight onto
      // builder.info.
      info = Internal.newMutableList();
    }

    public Builder info(List<PBShoppingItemBaseInfo> info) {
      // The given list is checked for null elements and then stored as it is, not copied, so
      // changes made to it before build() still show up in the message.
      Internal.checkElementsNotNull(info);
      this.info = info;
      return this;
    }

    @Override
    public PBShoppingItemBaseInfoList build() {
      return new PBShoppingItemBaseInfoList(info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBShoppingItemBaseInfoList extends ProtoAdapter<PBShoppingItemBaseInfoList> {
    ProtoAdapter_PBShoppingItemBaseInfoList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBShoppingItemBaseInfoList.class);
    }

    @Override
    public int encodedSize(PBShoppingItemBaseInfoList value) {
      return PBShoppingItemBaseInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBShoppingItemBaseInfoList value) throws IOException {
      // An empty list writes nothing for tag 1, and only the unknown bytes follow.
      PBShoppingItemBaseInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBShoppingItemBaseInfoList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // An element that lacks a required field makes its own build() throw, so the whole list
          // fails to decode.
          case 1: builder.info.add(PBShoppingItemBaseInfo.ADAPTER.decode(reader)); break;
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
    public PBShoppingItemBaseInfoList redact(PBShoppingItemBaseInfoList value) {
      Builder builder = value.newBuilder();
      // Each element is passed through the item adapter's redact, which drops that element's
      // unknown fields as well as this list's own.
      Internal.redactElements(builder.info, PBShoppingItemBaseInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
