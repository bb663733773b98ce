/*
 * Holds one income record as an immutable Wire protobuf message with three required values: a
 * 32-bit float amount (tag 1), a text (tag 2) and an int32 time (tag 3). The static ADAPTER turns
 * the message into bytes and back. Decoding fills a Builder from the tagged fields and then calls
 * build, which rejects a record missing any of the three. Encoding writes tags 1 to 3 in order,
 * followed by any unknown fields kept from decoding. The fields are final, so a value is changed
 * by calling newBuilder, setting it and calling build.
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

import okio.ByteString;

public final class PBMissionIncomeRecord extends Message<PBMissionIncomeRecord, PBMissionIncomeRecord.Builder> {
  /**
   * Every constructor passes this adapter to the superclass, and the list message uses it to
   * encode and decode each nested record.
   */
  public static final ProtoAdapter<PBMissionIncomeRecord> ADAPTER = new ProtoAdapter_PBMissionIncomeRecord();

  private static final long serialVersionUID = 0L;

  public static final Float DEFAULT_INCOME = 0.0f;

  public static final String DEFAULT_CONTENT = "";

  public static final Integer DEFAULT_INCOMETIME = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED
  )
  public final Float income;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String content;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer incomeTime;

  public PBMissionIncomeRecord(Float income, String content, Integer incomeTime) {
    this(income, content, incomeTime, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the bytes of tags this class does not recognise. The three values are
   * stored as given with no null check, so only Builder.build enforces the required fields.
   */
  public PBMissionIncomeRecord(Float income, String content, Integer incomeTime, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.income = income;
    this.content = content;
    this.incomeTime = incomeTime;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.income = income;
    builder.content = content;
    builder.incomeTime = incomeTime;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBMissionIncomeRecord)) return false;
    PBMissionIncomeRecord o = (PBMissionIncomeRecord) other;
    // Preserved unknown bytes take part in equality, so two records with the same three values but
    // different extra bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && income.equals(o.income)
        && content.equals(o.content)
        && incomeTime.equals(o.incomeTime);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field from Message, and 0 means not yet computed. A hash that really
    // comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + income.hashCode();
      result = result * 37 + content.hashCode();
      result = result * 37 + incomeTime.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", income=").append(income);
    builder.append(", content=").append(content);
    builder.append(", incomeTime=").append(incomeTime);
    // Every part starts with ", ", and replacing the first two characters with the class name
    // turns ", income=1.5, content=a, incomeTime=3" into "PBMissionIncomeRecord{income=1.5,
    // content=a, incomeTime=3}".
    return builder.replace(0, 2, "PBMissionIncomeRecord{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBMissionIncomeRecord, Builder> {
    public Float income;

    public String content;

    public Integer incomeTime;

    public Builder() {
    }

    public Builder income(Float income) {
      this.income = income;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder incomeTime(Integer incomeTime) {
      this.incomeTime = incomeTime;
      return this;
    }

    @Override
    public PBMissionIncomeRecord build() {
      // The exception names every missing field. Decoding bytes that lack tag 1, 2 or 3 therefore
      // throws instead of producing a partial record.
      if (income == null
          || content == null
          || incomeTime == null) {
        throw Internal.missingRequiredFields(income, "income",
            content, "content",
            incomeTime, "incomeTime");
      }
      return new PBMissionIncomeRecord(income, content, incomeTime, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBMissionIncomeRecord extends ProtoAdapter<PBMissionIncomeRecord> {
    ProtoAdapter_PBMissionIncomeRecord() {
      super(FieldEncoding.LENGTH_DELIMITED, PBMissionIncomeRecord.class);
    }

    @Override
    public int encodedSize(PBMissionIncomeRecord value) {
      // Worked size: the float takes 1 tag byte plus 4 fixed bytes, content "ab" takes 1 tag byte,
      // 1 length byte and 2 bytes, and incomeTime 3 takes 1 tag byte plus 1 varint byte. That
      // gives 11 bytes before any unknown fields are added.
      return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.income)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.incomeTime)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBMissionIncomeRecord value) throws IOException {
      // The known fields are written in tag order and then the saved unknown bytes, so a decoded
      // message re-encodes with the fields it did not recognise.
      ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.income);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.incomeTime);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBMissionIncomeRecord decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token marking where this message ends. nextTag gives -1 once that
      // point is reached, and endMessage(token) must follow the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // When a tag appears more than once, each read overwrites the builder's value, so the
          // last one wins.
          case 1: builder.income(ProtoAdapter.FLOAT.decode(reader)); break;
          case 2: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.incomeTime(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read according to its wire type and kept on the builder
            // rather than dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBMissionIncomeRecord redact(PBMissionIncomeRecord value) {
      // No field is marked for redaction, so the result keeps all three values and loses only the
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
