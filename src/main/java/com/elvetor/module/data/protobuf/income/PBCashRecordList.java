/*
 * Wraps a repeated list of PBCashRecord entries as a Wire message, each entry encoded under tag 1.
 * The message keeps an immutable copy of the list, while its Builder works on a mutable list that
 * decode appends to one element at a time. Sizing, encoding and redaction of the entries are
 * delegated to PBCashRecord.ADAPTER.
 */
package com.elvetor.module.data.protobuf.income;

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
 * 收益记录列表
 */
public final class PBCashRecordList extends Message<PBCashRecordList, PBCashRecordList.Builder> {
  public static final ProtoAdapter<PBCashRecordList> ADAPTER = new ProtoAdapter_PBCashRecordList();

  private static final long serialVersionUID = 0L;

  /**
   * 收益记录
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.income.PBCashRecord#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBCashRecord> record;

  public PBCashRecordList(List<PBCashRecord> record) {
    this(record, ByteString.EMPTY);
  }

  public PBCashRecordList(List<PBCashRecord> record, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // immutableCopyOf detaches the message from the caller's list, so later changes to that list
    // or to a Builder cannot alter this message.
    this.record = Internal.immutableCopyOf("record", record);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy, since the message's list cannot be modified.
    builder.record = Internal.copyOf("record", record);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBCashRecordList)) return false;
    PBCashRecordList o = (PBCashRecordList) other;
    return unknownFields().equals(o.unknownFields())
        && record.equals(o.record);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + record.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With an empty list the buffer stays empty; replace clamps its end to the length, so the
    // result is just "PBCashRecordList{}".
    if (!record.isEmpty()) builder.append(", record=").append(record);
    return builder.replace(0, 2, "PBCashRecordList{").append('}').toString();
  }

  private static final class ProtoAdapter_PBCashRecordList extends ProtoAdapter<PBCashRecordList> {
    ProtoAdapter_PBCashRecordList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBCashRecordList.class);
    }

    @Override
    public int encodedSize(PBCashRecordList value) {
      // asRepeated writes one tagged, length-prefixed PBCashRecord per element, so the size is the
      // sum over the elements; an empty list contributes 0.
      return PBCashRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBCashRecordList value) throws IOException {
      PBCashRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBCashRecordList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence appends one decoded record in wire order; this relies on the
          // builder's list being mutable, which the no-arg constructor sets up.
          case 1: builder.record.add(PBCashRecord.ADAPTER.decode(reader)); break;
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
    public PBCashRecordList redact(PBCashRecordList value) {
      Builder builder = value.newBuilder();
      // Each element is redacted in place with PBCashRecord's adapter before the unknown fields
      // are dropped.
      Internal.redactElements(builder.record, PBCashRecord.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBCashRecordList, Builder> {
    /**
     * 收益记录
     */
    public List<PBCashRecord> record;

    public Builder() {
      this.record = Internal.newMutableList();
    }

    /**
     * 收益记录
     */
    public Builder record(List<PBCashRecord> record) {
      // Rejects a list that contains null elements; the list itself is stored without copying, so
      // the caller's later edits still show until build copies it.
      Internal.checkElementsNotNull(record);
      this.record = record;
      return this;
    }

    @Override
    public PBCashRecordList build() {
      // There are no required fields, so build does not fail on missing values; an untouched
      // builder yields an empty list.
      return new PBCashRecordList(record, super.buildUnknownFields());
    }
  }
}
