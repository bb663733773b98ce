/*
 * Wraps an ordered list of PBHongBaoReceiveInfo entries as one Wire protobuf message with a single
 * repeated field at tag 1. There is no required field, so build performs no missing-field check.
 * The message holds an immutable copy of the list made at construction. The nested adapter adds
 * one entry for each tag-1 record it decodes, writes every entry back under tag 1 on encode, and
 * keeps unknown tags so they survive a round trip.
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
import java.util.List;

import okio.ByteString;

/**
 * 红包领取记录结果
 */
public final class PBHongBaoReceiveInfoList extends Message<PBHongBaoReceiveInfoList, PBHongBaoReceiveInfoList.Builder> {
  /**
   * The superclass constructor receives this single adapter, so serialization of every instance
   * goes through the nested adapter class.
   */
  public static final ProtoAdapter<PBHongBaoReceiveInfoList> ADAPTER = new ProtoAdapter_PBHongBaoReceiveInfoList();

  private static final long serialVersionUID = 0L;

  @WireField(
      adapter = "com.elvetor.module.data.protobuf.envelopes.PBHongBaoReceiveInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 1
  )
  public final List<PBHongBaoReceiveInfo> receiveInfo;

  public PBHongBaoReceiveInfoList(List<PBHongBaoReceiveInfo> receiveInfo) {
    this(receiveInfo, ByteString.EMPTY);
  }

  public PBHongBaoReceiveInfoList(List<PBHongBaoReceiveInfo> receiveInfo, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The caller's list is copied into an immutable one, so later edits to it do not affect this
    // message. A null list is rejected by the copy.
    this.receiveInfo = Internal.immutableCopyOf("receiveInfo", receiveInfo);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a mutable copy, so editing it leaves this message's list untouched.
    builder.receiveInfo = Internal.copyOf("receiveInfo", receiveInfo);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBHongBaoReceiveInfoList)) return false;
    PBHongBaoReceiveInfoList o = (PBHongBaoReceiveInfoList) other;
    // Lists are compared element by element in order, so two messages with the same entries in a
    // different order are not equal.
    return unknownFields().equals(o.unknownFields())
        && receiveInfo.equals(o.receiveInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + receiveInfo.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With an empty list nothing is appended. The replace call on the empty buffer then just
    // inserts the prefix, giving PBHongBaoReceiveInfoList{}.
    if (!receiveInfo.isEmpty()) builder.append(", receiveInfo=").append(receiveInfo);
    return builder.replace(0, 2, "PBHongBaoReceiveInfoList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBHongBaoReceiveInfoList, Builder> {
    public List<PBHongBaoReceiveInfo> receiveInfo;

    public Builder() {
      // The list is created up front so that decode can append entries to it directly.
      receiveInfo = Internal.newMutableList();
    }

    public Builder receiveInfo(List<PBHongBaoReceiveInfo> receiveInfo) {
      // A null list or a null element fails here rather than at build. The list is held by
      // reference until build copies it.
      Internal.checkElementsNotNull(receiveInfo);
      this.receiveInfo = receiveInfo;
      return this;
    }

    @Override
    public PBHongBaoReceiveInfoList build() {
      return new PBHongBaoReceiveInfoList(receiveInfo, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBHongBaoReceiveInfoList extends ProtoAdapter<PBHongBaoReceiveInfoList> {
    ProtoAdapter_PBHongBaoReceiveInfoList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBHongBaoReceiveInfoList.class);
    }

    @Override
    public int encodedSize(PBHongBaoReceiveInfoList value) {
      // Each entry costs its own tag, length prefix and body. An empty list contributes 0 bytes,
      // so an empty message with no unknown fields encodes to nothing.
      return PBHongBaoReceiveInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.receiveInfo)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBHongBaoReceiveInfoList value) throws IOException {
      PBHongBaoReceiveInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.receiveInfo);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBHongBaoReceiveInfoList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every occurrence of tag 1 adds one entry, and entries keep their order from the wire.
          case 1: builder.receiveInfo.add(PBHongBaoReceiveInfo.ADAPTER.decode(reader)); break;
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
    public PBHongBaoReceiveInfoList redact(PBHongBaoReceiveInfoList value) {
      Builder builder = value.newBuilder();
      // Each entry is redacted through its own adapter, which in turn redacts that entry's
      // receiver and result.
      Internal.redactElements(builder.receiveInfo, PBHongBaoReceiveInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
