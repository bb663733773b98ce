/*
 * Request parameters for fetching income records: a nested PBUserTokenParams login block and an
 * integer incomeType, both required. Builder.build enforces both fields, and decode goes through
 * build, so a decoded message that lacks either tag throws. The adapter passes loginInfo through
 * PBUserTokenParams.ADAPTER for sizing, encoding, decoding and redaction, and it keeps unknown
 * tags so they survive a round trip.
 */
package com.elvetor.module.data.protobuf.income;

import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * 获取收益
 */
public final class PBGetIncomeRecordParams extends Message<PBGetIncomeRecordParams, PBGetIncomeRecordParams.Builder> {
  public static final ProtoAdapter<PBGetIncomeRecordParams> ADAPTER = new ProtoAdapter_PBGetIncomeRecordParams();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_INCOMETYPE = 0;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer incomeType;

  public PBGetIncomeRecordParams(PBUserTokenParams loginInfo, Integer incomeType) {
    this(loginInfo, incomeType, ByteString.EMPTY);
  }

  public PBGetIncomeRecordParams(PBUserTokenParams loginInfo, Integer incomeType,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.incomeType = incomeType;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.incomeType = incomeType;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetIncomeRecordParams)) return false;
    PBGetIncomeRecordParams o = (PBGetIncomeRecordParams) other;
    // Every comparison here goes through the null-tolerant Internal.equals, so instances
    // constructed directly with null fields compare without throwing.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(loginInfo, o.loginInfo)
        && Internal.equals(incomeType, o.incomeType);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field contributes 0, consistent with the null-tolerant equals.
      result = result * 37 + (loginInfo != null ? loginInfo.hashCode() : 0);
      result = result * 37 + (incomeType != null ? incomeType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With both fields null the buffer is empty and the output is "PBGetIncomeRecordParams{}".
    if (loginInfo != null) builder.append(", loginInfo=").append(loginInfo);
    if (incomeType != null) builder.append(", incomeType=").append(incomeType);
    return builder.replace(0, 2, "PBGetIncomeRecordParams{").append('}').toString();
  }

  private static final class ProtoAdapter_PBGetIncomeRecordParams extends ProtoAdapter<PBGetIncomeRecordParams> {
    ProtoAdapter_PBGetIncomeRecordParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBGetIncomeRecordParams.class);
    }

    @Override
    public int encodedSize(PBGetIncomeRecordParams value) {
      // The nested loginInfo costs its key byte, a varint length and the size reported by
      // PBUserTokenParams.ADAPTER; incomeType is a key byte plus its varint.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.incomeType)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBGetIncomeRecordParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.incomeType);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBGetIncomeRecordParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested message is decoded from its own length-delimited slice; a repeated tag 1
          // replaces the earlier value rather than merging with it.
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.incomeType(ProtoAdapter.INT32.decode(reader)); break;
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
    public PBGetIncomeRecordParams redact(PBGetIncomeRecordParams value) {
      Builder builder = value.newBuilder();
      // Delegates to the nested adapter so that loginInfo is redacted by its own rules; the null
      // check covers builders taken from messages constructed without a login block.
      if (builder.loginInfo != null) builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBGetIncomeRecordParams, Builder> {
    public PBUserTokenParams loginInfo;

    public Integer incomeType;

    public Builder() {
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    public Builder incomeType(Integer incomeType) {
      this.incomeType = incomeType;
      return this;
    }

    @Override
    public PBGetIncomeRecordParams build() {
      if (loginInfo == null
          || incomeType == null) {
        // Reports only the names that are missing, e.g. just incomeType when loginInfo is set.
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            incomeType, "incomeType");
      }
      // loginInfo is stored by reference; being a Wire message, it is itself immutable.
      return new PBGetIncomeRecordParams(loginInfo, incomeType, super.buildUnknownFields());
    }
  }
}
