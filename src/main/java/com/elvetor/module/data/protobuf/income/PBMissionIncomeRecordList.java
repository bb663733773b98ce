/*
 * Wraps a repeated list of income records, stored under tag 1, as an immutable Wire message and
 * converts it to and from bytes. Encoding and decoding hand each element to
 * PBMissionIncomeRecord.ADAPTER. Each record on the wire therefore carries its own three required
 * fields, and one incomplete element makes the whole list fail to decode. The list itself may be
 * empty, because build has no required-field check. Unknown tags survive a decode followed by a
 * re-encode.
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

public final class PBMissionIncomeRecordList extends Message<PBMissionIncomeRecordList, PBMissionIncomeRecordList.Builder> {
  public static final ProtoAdapter<PBMissionIncomeRecordList> ADAPTER = new ProtoAdapter_PBMissionIncomeRecordList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.income.PBMissionIncomeRecord#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBMissionIncomeRecord> record;

  public PBMissionIncomeRecordList(List<PBMissionIncomeRecord> record) {
    this(record, ByteString.EMPTY);
  }

  public PBMissionIncomeRecordList(List<PBMissionIncomeRecord> record, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Internal.immutableCopyOf gives the message its own read-only list, so later changes to the
    // list passed in do not reach the message.
    this.record = Internal.immutableCopyOf("record", record);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder receives a mutable copy, so adding to or removing from it leaves this message
    // unchanged.
    builder.record = Internal.copyOf("record", record);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBMissionIncomeRecordList)) return false;
    PBMissionIncomeRecordList o = (PBMissionIncomeRecordList) other;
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
    // An empty list appends nothing. StringBuilder.replace then clamps the end index 2 to the
    // length 0, which yields "PBMissionIncomeRecordList{}".
    if (!record.isEmpty()) builder.append(", record=").append(record);
    return builder.replace(0, 2, "PBMissionIncomeRecordList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBMissionIncomeRecordList, Builder> {
    public List<PBMissionIncomeRecord> record;

    public Builder() {
      // The list starts empty and mutable because decode appends elements directly to this field.
      record = Internal.newMutableList();
    }

    public Builder record(List<PBMissionIncomeRecord> record) {
      // Null elements are rejected here. The caller's list is kept by reference until build copies
      // it, so changes the caller makes before build still show up.
      Internal.checkElementsNotNull(record);
      this.record = record;
      return this;
    }

    @Override
    public PBMissionIncomeRecordList build() {
      return new PBMissionIncomeRecordList(record, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBMissionIncomeRecordList extends ProtoAdapter<PBMissionIncomeRecordList> {
    ProtoAdapter_PBMissionIncomeRecordList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBMissionIncomeRecordList.class);
    }

    @Override
    public int encodedSize(PBMissionIncomeRecordList value) {
      // asRepeated counts one tag-1 entry per record, each with its own length prefix. An empty
      // list adds 0, so an empty message with no unknown fields encodes to 0 bytes.
      return PBMissionIncomeRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBMissionIncomeRecordList value) throws IOException {
      PBMissionIncomeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBMissionIncomeRecordList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 is one record, appended in wire order. The nested decode
          // throws if that record lacks a required field.
          case 1: builder.record.add(PBMissionIncomeRecord.ADAPTER.decode(reader)); break;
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
    public PBMissionIncomeRecordList redact(PBMissionIncomeRecordList value) {
      Builder builder = value.newBuilder();
      // Each element is replaced by its redacted form, which strips the unknown fields of the
      // nested records as well as those of the list.
      Internal.redactElements(builder.record, PBMissionIncomeRecord.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
