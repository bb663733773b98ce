/*
 * Carries a repeated field 1 of PBInviteIncomeRecord messages as one protobuf message. Decoding
 * starts from a Builder with an empty mutable list and appends each tag-1 element decoded by
 * PBInviteIncomeRecord.ADAPTER. build() then passes the list to the constructor, which stores an
 * immutable copy. newBuilder gives a mutable copy for edits, and redact redacts every element
 * through that copy.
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

public final class PBInviteIncomeRecordList extends Message<PBInviteIncomeRecordList, PBInviteIncomeRecordList.Builder> {
  public static final ProtoAdapter<PBInviteIncomeRecordList> ADAPTER = new ProtoAdapter_PBInviteIncomeRecordList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.income.PBInviteIncomeRecord#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBInviteIncomeRecord> record;

  public PBInviteIncomeRecordList(List<PBInviteIncomeRecord> record) {
    this(record, ByteString.EMPTY);
  }

  public PBInviteIncomeRecordList(List<PBInviteIncomeRecord> record, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Immutable copy: edits to the source list after construction are not seen here.
    this.record = Internal.immutableCopyOf("record", record);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Mutable copy, so the builder, and redact working through it, can change elements without
    // affecting this message.
    builder.record = Internal.copyOf("record", record);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBInviteIncomeRecordList)) return false;
    PBInviteIncomeRecordList o = (PBInviteIncomeRecordList) other;
    // List equality compares elements one by one in order, so the same records in a different
    // order are not equal.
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
    // An empty list prints as PBInviteIncomeRecordList{}, because nothing is appended and the
    // replace on the empty buffer only inserts the prefix.
    if (!record.isEmpty()) builder.append(", record=").append(record);
    return builder.replace(0, 2, "PBInviteIncomeRecordList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBInviteIncomeRecordList, Builder> {
    public List<PBInviteIncomeRecord> record;

    public Builder() {
      // decode relies on this list existing and being mutable, since it calls record.add without
      // setting record first.
      record = Internal.newMutableList();
    }

    public Builder record(List<PBInviteIncomeRecord> record) {
      // Throws if any element is null; the list is stored by reference and copied only when
      // build() runs.
      Internal.checkElementsNotNull(record);
      this.record = record;
      return this;
    }

    @Override
    public PBInviteIncomeRecordList build() {
      return new PBInviteIncomeRecordList(record, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBInviteIncomeRecordList extends ProtoAdapter<PBInviteIncomeRecordList> {
    ProtoAdapter_PBInviteIncomeRecordList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBInviteIncomeRecordList.class);
    }

    @Override
    public int encodedSize(PBInviteIncomeRecordList value) {
      // Each element is its own tag-1 entry with a length prefix, so an empty list contributes 0
      // bytes and the size grows with each element.
      return PBInviteIncomeRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBInviteIncomeRecordList value) throws IOException {
      PBInviteIncomeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBInviteIncomeRecordList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // One element per tag-1 entry, kept in wire order; an element missing a required field
          // throws from its build() and aborts this decode.
          case 1: builder.record.add(PBInviteIncomeRecord.ADAPTER.decode(reader)); break;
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
    public PBInviteIncomeRecordList redact(PBInviteIncomeRecordList value) {
      Builder builder = value.newBuilder();
      // Runs PBInviteIncomeRecord's redact on each element of the copied list, which strips each
      // element's unknown fields.
      Internal.redactElements(builder.record, PBInviteIncomeRecord.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
