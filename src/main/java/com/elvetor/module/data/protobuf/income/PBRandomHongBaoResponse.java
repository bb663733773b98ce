/*
 * Carries one required float amount under tag 1 as an immutable Wire protobuf message, with a
 * builder and a ProtoAdapter. Decoding fills a Builder from the tagged fields and calls build.
 * Because build throws when the amount is absent, bytes without tag 1 cannot yield a response.
 * Tags other than 1 are kept as unknown fields and written back after the amount on encode.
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

public final class PBRandomHongBaoResponse extends Message<PBRandomHongBaoResponse, PBRandomHongBaoResponse.Builder> {
  public static final ProtoAdapter<PBRandomHongBaoResponse> ADAPTER = new ProtoAdapter_PBRandomHongBaoResponse();

  private static final long serialVersionUID = 0L;

  public static final Float DEFAULT_MONEY = 0.0f;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED
  )
  public final Float money;

  public PBRandomHongBaoResponse(Float money) {
    this(money, ByteString.EMPTY);
  }

  /**
   * The amount is stored without a null check. equals and hashCode dereference money directly, so
   * instances are expected to come from build or decode with money set.
   */
  public PBRandomHongBaoResponse(Float money, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.money = money;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.money = money;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRandomHongBaoResponse)) return false;
    PBRandomHongBaoResponse o = (PBRandomHongBaoResponse) other;
    // Two responses are equal only if both the amount and the preserved unknown bytes match.
    // Float.equals compares bit patterns, so 0.0f and -0.0f differ while NaN equals NaN.
    return unknownFields().equals(o.unknownFields())
        && money.equals(o.money);
  }

  @Override
  public int hashCode() {
    // The cached value 0 stands for "not computed yet", so a hash that truly equals 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + money.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", money=").append(money);
    // The leading ", " is replaced by the class name, turning ", money=2.5" into
    // "PBRandomHongBaoResponse{money=2.5}".
    return builder.replace(0, 2, "PBRandomHongBaoResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBRandomHongBaoResponse, Builder> {
    public Float money;

    public Builder() {
    }

    public Builder money(Float money) {
      this.money = money;
      return this;
    }

    @Override
    public PBRandomHongBaoResponse build() {
      // Decoding also ends here, so a payload missing tag 1 fails with an exception that names
      // money.
      if (money == null) {
        throw Internal.missingRequiredFields(money, "money");
      }
      return new PBRandomHongBaoResponse(money, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBRandomHongBaoResponse extends ProtoAdapter<PBRandomHongBaoResponse> {
    ProtoAdapter_PBRandomHongBaoResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PBRandomHongBaoResponse.class);
    }

    @Override
    public int encodedSize(PBRandomHongBaoResponse value) {
      // A set float field always takes 1 tag byte plus 4 fixed bytes, so a response with no
      // unknown fields encodes to 5 bytes.
      return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.money)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBRandomHongBaoResponse value) throws IOException {
      ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.money);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBRandomHongBaoResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read replaces the earlier ones.
          case 1: builder.money(ProtoAdapter.FLOAT.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any other tag is read according to its wire type and saved on the builder so that
            // encode can write it back.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBRandomHongBaoResponse redact(PBRandomHongBaoResponse value) {
      // Only the unknown fields are removed; money is not marked for redaction and is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
