/*
 * Holds one result made of three required values: an int32 receive time, a float money amount and
 * an int32 receive rank. It converts that result to and from protobuf bytes with the Wire library.
 * The nested adapter writes tags 1 to 3 and then any unknown fields, and decodes by filling a
 * Builder whose build call rejects any missing value. Instances are immutable; newBuilder copies
 * every value, so any change goes through a Builder and a new build.
 */
package com.elvetor.module.data.protobuf.envelopes;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBReceiveHongBaoResult extends Message<PBReceiveHongBaoResult, PBReceiveHongBaoResult.Builder> {
  public static final ProtoAdapter<PBReceiveHongBaoResult> ADAPTER = new ProtoAdapter_PBReceiveHongBaoResult();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RECEIVETIME = 0;

  public static final Float DEFAULT_MONEY = 0F;

  public static final Integer DEFAULT_RECEIVERANK = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer receiveTime;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED
  )
  public final Float money;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer receiveRank;

  public PBReceiveHongBaoResult(Integer receiveTime, Float money, Integer receiveRank) {
    this(receiveTime, money, receiveRank, ByteString.EMPTY);
  }

  /**
   * Unknown fields arrive as raw bytes and are written back after the known fields by encode; the
   * shorter constructor passes an empty ByteString.
   */
  public PBReceiveHongBaoResult(Integer receiveTime, Float money, Integer receiveRank,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.receiveTime = receiveTime;
    this.money = money;
    this.receiveRank = receiveRank;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.receiveTime = receiveTime;
    builder.money = money;
    builder.receiveRank = receiveRank;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReceiveHongBaoResult)) return false;
    PBReceiveHongBaoResult o = (PBReceiveHongBaoResult) other;
    // Fields are compared with their own equals and no null checks, relying on build having
    // required all three; Float.equals compares bit patterns, so NaN equals NaN but 0.0f and -0.0f
    // differ.
    return unknownFields().equals(o.unknownFields())
        && receiveTime.equals(o.receiveTime)
        && money.equals(o.money)
        && receiveRank.equals(o.receiveRank);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is computed once and cached in the inherited hashCode field; zero means not yet
    // computed, so a message whose hash really is zero recomputes it on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + receiveTime.hashCode();
      result = result * 37 + money.hashCode();
      result = result * 37 + receiveRank.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", receiveTime=").append(receiveTime);
    builder.append(", money=").append(money);
    builder.append(", receiveRank=").append(receiveRank);
    // Each field adds a leading comma and space, and the first two characters are swapped for the
    // class name, giving for example PBReceiveHongBaoResult{receiveTime=5, money=1.5,
    // receiveRank=2}.
    return builder.replace(0, 2, "PBReceiveHongBaoResult{").append('}').toString();
  }

  private static final class ProtoAdapter_PBReceiveHongBaoResult extends ProtoAdapter<PBReceiveHongBaoResult> {
    ProtoAdapter_PBReceiveHongBaoResult() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReceiveHongBaoResult.class);
    }

    @Override
    public int encodedSize(PBReceiveHongBaoResult value) {
      // Each term counts a one-byte key plus the value: receiveTime 100 needs 2 bytes, the float
      // always needs 5, and receiveRank 3 needs 2, so 9 bytes plus unknown fields; a negative
      // int32 takes a 10-byte varint.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.receiveTime)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.money)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.receiveRank)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReceiveHongBaoResult value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.receiveTime);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.money);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.receiveRank);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReceiveHongBaoResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds, which ends the loop; a tag seen
      // twice keeps the last value because the setters overwrite.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.receiveTime(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.money(ProtoAdapter.FLOAT.decode(reader)); break;
          case 3: builder.receiveRank(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any other tag is read with the raw adapter for its wire type and stored in the
            // builder, so encode can write it back unchanged.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // If the input lacked any of the three tags, build throws here rather than returning a
      // partial result.
      return builder.build();
    }

    @Override
    public PBReceiveHongBaoResult redact(PBReceiveHongBaoResult value) {
      Builder builder = value.newBuilder();
      // Redaction keeps the three known values and drops only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBReceiveHongBaoResult, Builder> {
    public Integer receiveTime;

    public Float money;

    public Integer receiveRank;

    public Builder() {
    }

    public Builder receiveTime(Integer receiveTime) {
      this.receiveTime = receiveTime;
      return this;
    }

    public Builder money(Float money) {
      this.money = money;
      return this;
    }

    public Builder receiveRank(Integer receiveRank) {
      this.receiveRank = receiveRank;
      return this;
    }

    @Override
    public PBReceiveHongBaoResult build() {
      // All three values are required; Internal.missingRequiredFields is given each value with its
      // name so its exception can list the ones still null.
      if (receiveTime == null
          || money == null
          || receiveRank == null) {
        throw Internal.missingRequiredFields(receiveTime, "receiveTime",
            money, "money",
            receiveRank, "receiveRank");
      }
      return new PBReceiveHongBaoResult(receiveTime, money, receiveRank, super.buildUnknownFields());
    }
  }
}
