/*
 * Pairs a float money amount with an int32 targetAmount, both required, as an immutable protobuf
 * message; PBFollowerConfig holds three of these in its daily, weekly and monthly fields.
 * Builder.build() rejects a missing value, and ADAPTER.decode ends in build(), so incoming bytes
 * that lack either tag fail to decode. The adapter writes money as tag 1 and targetAmount as tag
 * 2, then any unknown-field bytes kept from decoding.
 */
package com.elvetor.module.data.protobuf.global;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBFollowerMissionConfig extends Message<PBFollowerMissionConfig, PBFollowerMissionConfig.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<PBFollowerMissionConfig> ADAPTER = new ProtoAdapter_PBFollowerMissionConfig();

  public static final Float DEFAULT_MONEY = 0f;

  public static final Integer DEFAULT_TARGETAMOUNT = 0;

  /**
   * Encoded with ProtoAdapter.FLOAT in the fixed 32-bit wire format, so this field always takes 4
   * bytes plus its one-byte tag.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED
  )
  public final Float money;

  /**
   * Encoded as a varint: small non-negative values take one byte, while a negative value takes
   * ten, because int32 is sign-extended to 64 bits on the wire.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer targetAmount;

  public PBFollowerMissionConfig(Float money, Integer targetAmount) {
    this(money, targetAmount, ByteString.EMPTY);
  }

  public PBFollowerMissionConfig(Float money, Integer targetAmount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.money = money;
    this.targetAmount = targetAmount;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.money = money;
    builder.targetAmount = targetAmount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBFollowerMissionConfig)) return false;
    PBFollowerMissionConfig o = (PBFollowerMissionConfig) other;
    // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f are unequal;
    // unknown fields count as well.
    return unknownFields().equals(o.unknownFields())
        && money.equals(o.money)
        && targetAmount.equals(o.targetAmount);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not computed yet. With unknown-field
    // hash u, money 0f and targetAmount 5, the result is (u*37 + 0)*37 + 5, since 0f hashes to 0
    // and an Integer hashes to its own value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + money.hashCode();
      result = result * 37 + targetAmount.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", money=").append(money);
    builder.append(", targetAmount=").append(targetAmount);
    // Both pieces start with ", ", and the first two characters are then replaced by the prefix,
    // giving for example PBFollowerMissionConfig{money=1.5, targetAmount=3}.
    return builder.replace(0, 2, "PBFollowerMissionConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBFollowerMissionConfig, Builder> {
    public Float money;

    public Integer targetAmount;

    public Builder() {
    }

    public Builder money(Float money) {
      this.money = money;
      return this;
    }

    public Builder targetAmount(Integer targetAmount) {
      this.targetAmount = targetAmount;
      return this;
    }

    @Override
    public PBFollowerMissionConfig build() {
      // If either field is null the build stops, with the exception that
      // Internal.missingRequiredFields builds from the name/value pairs.
      if (money == null
          || targetAmount == null) {
        throw Internal.missingRequiredFields(money, "money",
            targetAmount, "targetAmount");
      }
      return new PBFollowerMissionConfig(money, targetAmount, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBFollowerMissionConfig extends ProtoAdapter<PBFollowerMissionConfig> {
    ProtoAdapter_PBFollowerMissionConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, PBFollowerMissionConfig.class);
    }

    @Override
    public int encodedSize(PBFollowerMissionConfig value) {
      // Example: money 1.5 and targetAmount 3 with no unknown fields give 1 tag byte + 4 float
      // bytes + 1 tag byte + 1 varint byte = 7 bytes, matching what encode() writes.
      return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.money)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.targetAmount)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBFollowerMissionConfig value) throws IOException {
      ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.money);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.targetAmount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBFollowerMissionConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value, and other tags are stored as unknown fields
      // according to their wire type; build() after endMessage enforces both required fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.money(ProtoAdapter.FLOAT.decode(reader)); break;
          case 2: builder.targetAmount(ProtoAdapter.INT32.decode(reader)); break;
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
    public PBFollowerMissionConfig redact(PBFollowerMissionConfig value) {
      // Neither field is redacted, so only the unknown-field bytes are removed; the copy still
      // passes build()'s required checks because both values come from this instance.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
