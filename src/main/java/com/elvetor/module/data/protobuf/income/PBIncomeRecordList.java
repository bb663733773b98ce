/*
 * Wraps a repeated field 1 of PBIncomeRecord messages into one protobuf message, so a whole
 * sequence of records is encoded or decoded as a single payload. Decoding appends one element per
 * tag-1 entry through PBIncomeRecord.ADAPTER, in the order the entries appear, and the constructor
 * freezes the collected list into an immutable copy. newBuilder hands back a mutable copy, which
 * redact uses to redact each element and drop unknown fields without touching the original.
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

public final class PBIncomeRecordList extends Message<PBIncomeRecordList, PBIncomeRecordList.Builder> {
  public static final ProtoAdapter<PBIncomeRecordList> ADAPTER = new ProtoAdapter_PBIncomeRecordList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.income.PBIncomeRecord#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBIncomeRecord> record;

  public PBIncomeRecordList(List<PBIncomeRecord> record) {
    this(record, ByteString.EMPTY);
  }

  public PBIncomeRecordList(List<PBIncomeRecord> record, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an immutable copy, so later changes to the caller's or the builder's list do not
    // alter this message.
    this.record = Internal.immutableCopyOf("record", record);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A fresh mutable copy, so adding to builder.record never changes this immutable message.
    builder.record = Internal.copyOf("record", record);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBIncomeRecordList)) return false;
    PBIncomeRecordList o = (PBIncomeRecordList) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(record, o.record);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (record != null ? record.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (record != null) builder.append(", record=").append(record);
    return builder.replace(0, 2, "PBIncomeRecordList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBIncomeRecordList, Builder> {
    public List<PBIncomeRecord> record;

    public Builder() {
      // Starts with an empty mutable list so decode can call record.add directly without first
      // calling record(...).
      record = Internal.newMutableList();
    }

    public Builder record(List<PBIncomeRecord> record) {
      // Rejects lists with null elements up front; the list itself is kept by reference until
      // build() copies it.
      Internal.checkElementsNotNull(record);
      this.record = record;
      return this;
    }

    @Override
    public PBIncomeRecordList build() {
      return new PBIncomeRecordList(record, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBIncomeRecordList extends ProtoAdapter<PBIncomeRecordList> {
    ProtoAdapter_PBIncomeRecordList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBIncomeRecordList.class);
    }

    @Override
    public int encodedSize(PBIncomeRecordList value) {
      // asRepeated writes each element as its own tag-1, length-delimited entry, so the size is
      // the sum over the elements and an empty list adds nothing.
      return PBIncomeRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBIncomeRecordList value) throws IOException {
      if (value.record != null) {
        PBIncomeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBIncomeRecordList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry is one nested record decoded by PBIncomeRecord.ADAPTER, whose build()
          // throws if that record lacks a required field, which fails the whole list.
          case 1: builder.record.add(PBIncomeRecord.ADAPTER.decode(reader)); break;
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
    public PBIncomeRecordList redact(PBIncomeRecordList value) {
      Builder builder = value.newBuilder();
      // Applies PBIncomeRecord's redact to every element of the builder's copied list.
      Internal.redactElements(builder.record, PBIncomeRecord.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
