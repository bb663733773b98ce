/*
 * Holds a float, a string and an int32 as an immutable protobuf message with required tags 1, 2
 * and 3, plus any unrecognized fields kept as raw bytes. Messages come from the constructors, from
 * Builder.build(), or from ADAPTER.decode, which feeds each parsed field into a Builder and then
 * builds it. ADAPTER.encode writes the three fields in tag order and then the saved unknown bytes.
 * newBuilder copies a message into a Builder so a changed copy can be built, and redact uses that
 * path to drop the unknown fields.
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

public final class PBIncomeRecord extends Message<PBIncomeRecord, PBIncomeRecord.Builder> {
  /**
   * Shared codec for this type; the constructor passes it to the Message base, so base-class
   * encoding goes through ProtoAdapter_PBIncomeRecord.
   */
  public static final ProtoAdapter<PBIncomeRecord> ADAPTER = new ProtoAdapter_PBIncomeRecord();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default values for the three fields; no code in this class reads them, and build()
   * throws rather than falling back to them when a field is unset.
   */
  public static final Float DEFAULT_INCOME = 0F;

  public static final String DEFAULT_CONTENT = "";

  public static final Integer DEFAULT_INCOMETIME = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Float income;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final String content;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final Integer incomeTime;

  /**
   * Convenience form with no unknown fields; neither constructor checks for null, so required
   * fields are only enforced through Builder.build().
   */
  public PBIncomeRecord(Float income, String content, Integer incomeTime) {
    this(income, content, incomeTime, ByteString.EMPTY);
  }

  public PBIncomeRecord(Float income, String content, Integer incomeTime, ByteString unknownFields) {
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
    // Carries over unrecognized fields so a rebuilt copy re-encodes them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBIncomeRecord)) return false;
    PBIncomeRecord o = (PBIncomeRecord) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(income, o.income)
        && Internal.equals(content, o.content)
        && Internal.equals(incomeTime, o.incomeTime);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
    // message whose real hash is 0 is recomputed on each call; each field folds in as result*37 +
    // its hash, a null field counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (income != null ? income.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (incomeTime != null ? incomeTime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (income != null) builder.append(", income=").append(income);
    if (content != null) builder.append(", content=").append(content);
    if (incomeTime != null) builder.append(", incomeTime=").append(incomeTime);
    // Each present field adds a leading ", ", and replacing the first two characters with the
    // class prefix removes the first separator: income=1.5, content=a, incomeTime=3 gives
    // PBIncomeRecord{income=1.5, content=a, incomeTime=3}, and with no fields the empty buffer
    // becomes PBIncomeRecord{}.
    return builder.replace(0, 2, "PBIncomeRecord{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBIncomeRecord, Builder> {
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
    public PBIncomeRecord build() {
      // All three fields are required, so a decoded payload lacking any of tags 1–3 fails here
      // with the exception from Internal.missingRequiredFields, which names the missing fields,
      // instead of producing a partial message.
      if (income == null
          || content == null
          || incomeTime == null) {
        throw Internal.missingRequiredFields(income, "income",
            content, "content",
            incomeTime, "incomeTime");
      }
      return new PBIncomeRecord(income, content, incomeTime, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBIncomeRecord extends ProtoAdapter<PBIncomeRecord> {
    ProtoAdapter_PBIncomeRecord() {
      super(FieldEncoding.LENGTH_DELIMITED, PBIncomeRecord.class);
    }

    @Override
    public int encodedSize(PBIncomeRecord value) {
      // Must match exactly what encode writes: income 2.0 costs 5 bytes (1 key byte plus a fixed
      // 4-byte float), content "abc" costs 5 (key, length, 3 bytes), incomeTime 3 costs 2 (key
      // plus one varint byte), so 12 bytes plus any unknown fields; a negative incomeTime takes a
      // 10-byte varint.
      return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.income)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.incomeTime)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBIncomeRecord value) throws IOException {
      ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.income);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.incomeTime);
      // Unknown fields go after the known tags as the raw bytes captured during decode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBIncomeRecord decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a tag that appears twice overwrites
      // the earlier builder value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.income(ProtoAdapter.FLOAT.decode(reader)); break;
          case 2: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.incomeTime(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and stored, so it
            // survives a decode and encode round trip.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with beginMessage above; the token it returned marks which nested message is being
      // closed.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBIncomeRecord redact(PBIncomeRecord value) {
      // No field is marked redacted, so redaction only strips unknown fields and keeps the three
      // known values as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
