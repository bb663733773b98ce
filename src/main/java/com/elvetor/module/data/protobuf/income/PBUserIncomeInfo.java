/*
 * Immutable Wire protobuf message holding a user's income and balance as two required floats, plus
 * any unknown fields met while decoding. A Builder gathers the values and its build refuses a
 * message with either field null. The private adapter behind ADAPTER measures, writes and parses
 * the wire form, decoding into a Builder so parsed bytes go through the same check. newBuilder
 * reverses construction, and redact relies on it to return a copy without unknown fields.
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

public final class PBUserIncomeInfo extends Message<PBUserIncomeInfo, PBUserIncomeInfo.Builder> {
  /**
   * Handed to the superclass by the constructor so encoding and decoding of any instance goes
   * through the adapter class below.
   */
  public static final ProtoAdapter<PBUserIncomeInfo> ADAPTER = new ProtoAdapter_PBUserIncomeInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Zero default for income, not applied by build.
   */
  public static final Float DEFAULT_INCOME = 0F;

  public static final Float DEFAULT_BALANCE = 0F;

  /**
   * 最新收益
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED
  )
  public final Float income;

  /**
   * 最新余额
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED
  )
  public final Float balance;

  /**
   * Builds with an empty unknown-field set; no null checks run on this path.
   */
  public PBUserIncomeInfo(Float income, Float balance) {
    this(income, balance, ByteString.EMPTY);
  }

  public PBUserIncomeInfo(Float income, Float balance, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.income = income;
    this.balance = balance;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.income = income;
    builder.balance = balance;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserIncomeInfo)) return false;
    PBUserIncomeInfo o = (PBUserIncomeInfo) other;
    // Unknown fields count toward equality, so two messages with the same income and balance but
    // different extra bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && income.equals(o.income)
        && balance.equals(o.balance);
  }

  @Override
  public int hashCode() {
    // Caches into the field inherited from Message; 0 marks the value as uncomputed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The 37 multiplier folds each field hash in turn onto the unknown fields' hash, so swapping
      // income and balance usually changes the result.
      result = result * 37 + income.hashCode();
      result = result * 37 + balance.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", income=").append(income);
    builder.append(", balance=").append(balance);
    // The leading ", " of the first entry is replaced by the prefix, giving for example
    // PBUserIncomeInfo{income=3.0, balance=12.5}.
    return builder.replace(0, 2, "PBUserIncomeInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserIncomeInfo, Builder> {
    public Float income;

    public Float balance;

    public Builder() {
    }

    /**
     * 最新收益
     */
    public Builder income(Float income) {
      this.income = income;
      return this;
    }

    /**
     * 最新余额
     */
    public Builder balance(Float balance) {
      this.balance = balance;
      return this;
    }

    @Override
    public PBUserIncomeInfo build() {
      // income and balance are required, so a builder with either unset throws rather than
      // building.
      if (income == null
          || balance == null) {
        throw Internal.missingRequiredFields(income, "income",
            balance, "balance");
      }
      return new PBUserIncomeInfo(income, balance, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBUserIncomeInfo extends ProtoAdapter<PBUserIncomeInfo> {
    ProtoAdapter_PBUserIncomeInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserIncomeInfo.class);
    }

    @Override
    public int encodedSize(PBUserIncomeInfo value) {
      // Each float costs five bytes, one tag byte and four fixed-width bytes, so a message with no
      // unknown fields encodes to 10 bytes.
      return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.income)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.balance)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserIncomeInfo value) throws IOException {
      // Fields go out in tag order, followed by the raw unknown-field bytes.
      ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.income);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.balance);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserIncomeInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag signals the end with -1; a repeated tag 1 or 2 overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.income(ProtoAdapter.FLOAT.decode(reader)); break;
          case 2: builder.balance(ProtoAdapter.FLOAT.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded with the raw adapter for their wire encoding and kept
            // on the builder so re-encoding preserves them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Building after endMessage applies the required-field check to decoded input.
      return builder.build();
    }

    @Override
    public PBUserIncomeInfo redact(PBUserIncomeInfo value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; both floats are copied unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
