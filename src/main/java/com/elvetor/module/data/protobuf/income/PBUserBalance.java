/*
 * Carries a single required float balance under tag 1 as an immutable Wire protobuf message. Its
 * Builder and ADAPTER work together: decode collects fields into the Builder and ends with build,
 * which refuses a message that lacks the balance. Encoding writes the balance first and then any
 * unknown bytes that were kept while decoding.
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

public final class PBUserBalance extends Message<PBUserBalance, PBUserBalance.Builder> {
  public static final ProtoAdapter<PBUserBalance> ADAPTER = new ProtoAdapter_PBUserBalance();

  private static final long serialVersionUID = 0L;

  public static final Float DEFAULT_BALANCE = 0.0f;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED
  )
  public final Float balance;

  public PBUserBalance(Float balance) {
    this(balance, ByteString.EMPTY);
  }

  /**
   * The balance is assigned as given, so only Builder.build checks that it is non-null.
   * unknownFields carries the tags this class does not read.
   */
  public PBUserBalance(Float balance, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.balance = balance;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.balance = balance;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserBalance)) return false;
    PBUserBalance o = (PBUserBalance) other;
    // Differing preserved unknown bytes make two balances unequal even when the amounts match.
    return unknownFields().equals(o.unknownFields())
        && balance.equals(o.balance);
  }

  @Override
  public int hashCode() {
    // The computed hash is cached in the inherited field, and 0 means it has not been computed
    // yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + balance.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", balance=").append(balance);
    // With a balance of 3.0 the text ", balance=3.0" becomes "PBUserBalance{balance=3.0}" once the
    // first two characters are replaced.
    return builder.replace(0, 2, "PBUserBalance{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserBalance, Builder> {
    public Float balance;

    public Builder() {
    }

    public Builder balance(Float balance) {
      this.balance = balance;
      return this;
    }

    @Override
    public PBUserBalance build() {
      // A missing balance throws with the field's name. This covers both direct building and
      // decoding bytes that lack tag 1.
      if (balance == null) {
        throw Internal.missingRequiredFields(balance, "balance");
      }
      return new PBUserBalance(balance, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBUserBalance extends ProtoAdapter<PBUserBalance> {
    ProtoAdapter_PBUserBalance() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserBalance.class);
    }

    @Override
    public int encodedSize(PBUserBalance value) {
      // The size is 1 tag byte plus 4 fixed float bytes plus the unknown bytes, which is 5 bytes
      // when there are none.
      return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.balance)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserBalance value) throws IOException {
      // The unknown bytes are written after the known field, so fields this class does not
      // recognise survive a decode and re-encode.
      ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.balance);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserBalance decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, and endMessage(token) then closes
      // the span that beginMessage opened.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.balance(ProtoAdapter.FLOAT.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unknown tag is decoded according to its wire type and kept on the builder instead
            // of being skipped.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBUserBalance redact(PBUserBalance value) {
      // Redaction keeps the balance, because it is not marked as redacted, and clears only the
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
