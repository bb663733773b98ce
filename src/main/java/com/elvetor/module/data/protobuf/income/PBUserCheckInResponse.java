/*
 * Immutable Wire protobuf message carrying two required float values, income and balance, together
 * with any unknown fields met on the wire. Values enter through the constructors or through
 * Builder, whose build rejects a message lacking either field. The nested adapter, exposed as
 * ADAPTER, sizes, writes and reads the bytes, and it decodes into a fresh Builder so decoded input
 * passes the same required-field check. newBuilder turns a message back into a Builder, and redact
 * uses it to return a copy without unknown fields.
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

public final class PBUserCheckInResponse extends Message<PBUserCheckInResponse, PBUserCheckInResponse.Builder> {
  /**
   * Shared adapter handed to the Message superclass by the constructor; callers use it to encode
   * and decode this type, and its class is declared at the bottom.
   */
  public static final ProtoAdapter<PBUserCheckInResponse> ADAPTER = new ProtoAdapter_PBUserCheckInResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Zero default for income; build does not substitute it, so a null income still fails.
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
   * Convenience constructor with no unknown fields; unlike Builder.build it runs no null check.
   */
  public PBUserCheckInResponse(Float income, Float balance) {
    this(income, balance, ByteString.EMPTY);
  }

  public PBUserCheckInResponse(Float income, Float balance, ByteString unknownFields) {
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
    if (!(other instanceof PBUserCheckInResponse)) return false;
    PBUserCheckInResponse o = (PBUserCheckInResponse) other;
    // Float.equals compares bit patterns, so two NaN values count as equal while 0.0 and -0.0 do
    // not; a null income or balance, possible only through a direct constructor call, throws
    // NullPointerException here.
    return unknownFields().equals(o.unknownFields())
        && income.equals(o.income)
        && balance.equals(o.balance);
  }

  @Override
  public int hashCode() {
    // Reuses the hash stored in the inherited field; zero means not yet computed, so a message
    // whose hash really is zero recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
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
    // Each entry is written with a leading ", ", and replacing the first two characters with the
    // type name turns income 1.5 and balance 2.0 into PBUserCheckInResponse{income=1.5,
    // balance=2.0}.
    return builder.replace(0, 2, "PBUserCheckInResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserCheckInResponse, Builder> {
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
    public PBUserCheckInResponse build() {
      // Both fields are required, so a builder with either unset never produces a message;
      // missingRequiredFields builds an exception naming each null field.
      if (income == null
          || balance == null) {
        throw Internal.missingRequiredFields(income, "income",
            balance, "balance");
      }
      // buildUnknownFields hands over the unknown fields gathered by addUnknownField or
      // addUnknownFields.
      return new PBUserCheckInResponse(income, balance, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBUserCheckInResponse extends ProtoAdapter<PBUserCheckInResponse> {
    ProtoAdapter_PBUserCheckInResponse() {
      // Length-delimited, because a message is written with a length prefix when nested inside
      // another message.
      super(FieldEncoding.LENGTH_DELIMITED, PBUserCheckInResponse.class);
    }

    @Override
    public int encodedSize(PBUserCheckInResponse value) {
      // A float field is a one-byte tag plus four fixed bytes, so the two fields take 10 bytes
      // before any unknown fields.
      return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.income)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.balance)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserCheckInResponse value) throws IOException {
      ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.income);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.balance);
      // Unknown fields are written back after the known ones, so extra data survives a decode and
      // re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserCheckInResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a tag seen twice keeps its last
      // value because the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.income(ProtoAdapter.FLOAT.decode(reader)); break;
          case 2: builder.balance(ProtoAdapter.FLOAT.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and stored as an
          // unknown field so it is not lost.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build runs after endMessage, so input missing tag 1 or 2 fails with the required-field
      // exception instead of yielding a partial message.
      return builder.build();
    }

    @Override
    public PBUserCheckInResponse redact(PBUserCheckInResponse value) {
      Builder builder = value.newBuilder();
      // Redaction only drops unknown fields; income and balance carry no redaction flag and are
      // copied unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
