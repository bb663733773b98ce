/*
 * Holds two required int32 values, a current amount and a status, and converts them to and from
 * protobuf bytes with the Wire library. Decoding reads tags 1 and 2 into a Builder and keeps any
 * other tag as an unknown field, and build refuses a message with either value missing. Encoding
 * writes the two tags in order, followed by the kept unknown fields.
 */
package com.elvetor.module.data.protobuf.follower;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBFollowerMission extends Message<PBFollowerMission, PBFollowerMission.Builder> {
  public static final ProtoAdapter<PBFollowerMission> ADAPTER = new ProtoAdapter_PBFollowerMission();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_CURRENTAMOUNT = 0;

  public static final Integer DEFAULT_STATUS = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer currentAmount;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer status;

  public PBFollowerMission(Integer currentAmount, Integer status) {
    this(currentAmount, status, ByteString.EMPTY);
  }

  /**
   * The public constructors do not check for null, so the members below treat both fields as
   * possibly null even though build never produces that.
   */
  public PBFollowerMission(Integer currentAmount, Integer status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.currentAmount = currentAmount;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.currentAmount = currentAmount;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBFollowerMission)) return false;
    PBFollowerMission o = (PBFollowerMission) other;
    // Internal.equals is null-safe, so two messages with the same null field compare equal instead
    // of throwing; unknown fields take part in equality, so an extra unrecognised tag makes
    // otherwise equal messages differ.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(currentAmount, o.currentAmount)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field adds 0, and each step multiplies by 37, so swapping the values of
      // currentAmount and status usually changes the hash.
      result = result * 37 + (currentAmount != null ? currentAmount.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are left out; with currentAmount 5 and status 1 the text is
    // PBFollowerMission{currentAmount=5, status=1}, and with both null the replace on the empty
    // buffer still yields PBFollowerMission{}.
    if (currentAmount != null) builder.append(", currentAmount=").append(currentAmount);
    if (status != null) builder.append(", status=").append(status);
    return builder.replace(0, 2, "PBFollowerMission{").append('}').toString();
  }

  private static final class ProtoAdapter_PBFollowerMission extends ProtoAdapter<PBFollowerMission> {
    ProtoAdapter_PBFollowerMission() {
      super(FieldEncoding.LENGTH_DELIMITED, PBFollowerMission.class);
    }

    @Override
    public int encodedSize(PBFollowerMission value) {
      // Both fields are varint int32: a value from 0 to 127 takes one byte after its one-byte key,
      // so currentAmount 5 and status 1 take 4 bytes plus unknown fields.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.currentAmount)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBFollowerMission value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.currentAmount);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBFollowerMission decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag reports -1 at the end of this message; a repeated tag
      // overwrites the earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.currentAmount(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // If tag 1 or 2 never appeared, build throws here, so a decoded message always carries both
      // values.
      return builder.build();
    }

    @Override
    public PBFollowerMission redact(PBFollowerMission value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; both known values pass through redaction unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBFollowerMission, Builder> {
    public Integer currentAmount;

    public Integer status;

    public Builder() {
    }

    public Builder currentAmount(Integer currentAmount) {
      this.currentAmount = currentAmount;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    @Override
    public PBFollowerMission build() {
      // Each value is checked for null so that the exception can name whichever of currentAmount
      // and status is missing.
      if (currentAmount == null
          || status == null) {
        throw Internal.missingRequiredFields(currentAmount, "currentAmount",
            status, "status");
      }
      return new PBFollowerMission(currentAmount, status, buildUnknownFields());
    }
  }
}
