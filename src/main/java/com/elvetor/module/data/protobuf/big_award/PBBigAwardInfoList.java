/*
 * Wraps a repeated list of PBBigAwardInfo messages under tag 1 and converts it to and from the
 * protobuf wire format with Wire. The message keeps an unmodifiable copy of the list, while its
 * Builder keeps a mutable list that decode() appends to one element at a time. Unknown fields are
 * kept as raw bytes and written again after the list.
 */
package com.elvetor.module.data.protobuf.big_award;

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

public final class PBBigAwardInfoList extends Message<PBBigAwardInfoList, PBBigAwardInfoList.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<PBBigAwardInfoList> ADAPTER = new ProtoAdapter_PBBigAwardInfoList();

  @WireField(
      adapter = "com.elvetor.module.data.protobuf.big_award.PBBigAwardInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 1
  )
  public final List<PBBigAwardInfo> awards;

  public PBBigAwardInfoList(List<PBBigAwardInfo> awards) {
    this(awards, ByteString.EMPTY);
  }

  public PBBigAwardInfoList(List<PBBigAwardInfo> awards, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an unmodifiable copy, so later changes to the caller's list, including the Builder's
    // list, do not reach this message.
    this.awards = Internal.immutableCopyOf("awards", awards);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its own mutable copy, because the message's list cannot be modified.
    builder.awards = Internal.copyOf("awards", awards);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBBigAwardInfoList)) return false;
    PBBigAwardInfoList o = (PBBigAwardInfoList) other;
    return unknownFields().equals(o.unknownFields())
        && awards.equals(o.awards);
  }

  @Override
  public int hashCode() {
    // Here the inherited cache field is not shadowed, so it is read directly; 0 means not yet
    // computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + awards.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list appends nothing, and replace on the empty buffer still works, giving
    // "PBBigAwardInfoList{}".
    if (!awards.isEmpty()) builder.append(", awards=").append(awards);
    return builder.replace(0, 2, "PBBigAwardInfoList{").append('}').toString();
  }

  private static final class ProtoAdapter_PBBigAwardInfoList extends ProtoAdapter<PBBigAwardInfoList> {
    ProtoAdapter_PBBigAwardInfoList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBBigAwardInfoList.class);
    }

    @Override
    public int encodedSize(PBBigAwardInfoList value) {
      int size = 0;
      // asRepeated() writes each element as its own tag 1 record, so an empty list contributes 0
      // bytes.
      size += PBBigAwardInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.awards);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, PBBigAwardInfoList value) throws IOException {
      PBBigAwardInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.awards);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBBigAwardInfoList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 adds one element, which keeps the input order.
          case 1: builder.awards.add(PBBigAwardInfo.ADAPTER.decode(reader)); break;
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
    public PBBigAwardInfoList redact(PBBigAwardInfoList value) {
      Builder builder = value.newBuilder();
      // Replaces each element of the builder's copy with its redacted form, leaving the original
      // message's list untouched.
      Internal.redactElements(builder.awards, PBBigAwardInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBBigAwardInfoList, Builder> {
    public List<PBBigAwardInfo> awards;

    /**
     * Starts with an empty mutable list so decode() can append without a null check.
     */
    public Builder() {
      awards = Internal.newMutableList();
    }

    /**
     * Rejects null elements but keeps the caller's list object itself; the copy is made later, by
     * the constructor that build() calls.
     */
    public Builder awards(List<PBBigAwardInfo> awards) {
      Internal.checkElementsNotNull(awards);
      this.awards = awards;
      return this;
    }

    @Override
    public PBBigAwardInfoList build() {
      return new PBBigAwardInfoList(awards, super.buildUnknownFields());
    }
  }
}
