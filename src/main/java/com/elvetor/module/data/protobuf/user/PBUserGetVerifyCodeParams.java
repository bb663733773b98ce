/*
 * Holds a phone number string and an integer code type as an immutable protobuf message built with
 * the Wire library, together with its binary codec and a mutable Builder. Decoding runs through
 * the nested adapter. The adapter fills a Builder field by field and then calls build(), so a
 * payload lacking tag 1 or tag 2 fails there instead of giving a partial object. newBuilder() and
 * redact() work the other way: they copy an instance back into a Builder so it can be changed and
 * rebuilt. Bytes under unrecognised tags are kept and written out again after the known fields.
 */
package com.elvetor.module.data.protobuf.user;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBUserGetVerifyCodeParams extends Message<PBUserGetVerifyCodeParams, PBUserGetVerifyCodeParams.Builder> {
  /**
   * Single codec instance shared by every message of this type and handed to the base class by the
   * constructor.
   */
  public static final ProtoAdapter<PBUserGetVerifyCodeParams> ADAPTER = new ProtoAdapter_PBUserGetVerifyCodeParams();

  private static final long serialVersionUID = 0L;

  /**
   * Declared proto defaults for the two fields; build() never substitutes them, so an unset field
   * stays null and fails the required check.
   */
  public static final String DEFAULT_PHONE = "";

  public static final Integer DEFAULT_CODETYPE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String phone;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer codeType;

  public PBUserGetVerifyCodeParams(String phone, Integer codeType) {
    this(phone, codeType, ByteString.EMPTY);
  }

  /**
   * Takes the unknown-field bytes as given; the two-argument form passes ByteString.EMPTY, so a
   * hand-built message carries no extra fields.
   */
  public PBUserGetVerifyCodeParams(String phone, Integer codeType, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.phone = phone;
    this.codeType = codeType;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.phone = phone;
    builder.codeType = codeType;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserGetVerifyCodeParams)) return false;
    PBUserGetVerifyCodeParams o = (PBUserGetVerifyCodeParams) other;
    return unknownFields().equals(o.unknownFields())
        && phone.equals(o.phone)
        && codeType.equals(o.codeType);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really comes out as 0 is recomputed on every call; each step multiplies by 37
    // before adding the next part.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + phone.hashCode();
      result = result * 37 + codeType.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", phone=").append(phone);
    builder.append(", codeType=").append(codeType);
    // Every part starts with ", ", so the first two characters are swapped for the class name and
    // brace; phone "123" and codeType 1 give PBUserGetVerifyCodeParams{phone=123, codeType=1}.
    return builder.replace(0, 2, "PBUserGetVerifyCodeParams{").append('}').toString();
  }

  private static final class ProtoAdapter_PBUserGetVerifyCodeParams extends ProtoAdapter<PBUserGetVerifyCodeParams> {
    ProtoAdapter_PBUserGetVerifyCodeParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserGetVerifyCodeParams.class);
    }

    @Override
    public int encodedSize(PBUserGetVerifyCodeParams value) {
      // Tag-plus-value size of each field plus the raw length of the kept unknown bytes, matching
      // exactly what encode() writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.codeType)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserGetVerifyCodeParams value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.codeType);
      // Unknown fields go after the known ones, as the already-encoded bytes they were read as.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserGetVerifyCodeParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 once this message's bytes are used up; a tag seen twice simply
      // overwrites the earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.codeType(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire encoding and stored,
            // so re-encoding keeps them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must receive the token from beginMessage to close this message's bounds;
      // build() then throws if phone or codeType never arrived.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBUserGetVerifyCodeParams redact(PBUserGetVerifyCodeParams value) {
      // Only unknown fields are stripped, because neither known field is marked for redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBUserGetVerifyCodeParams, Builder> {
    public String phone;

    public Integer codeType;

    public Builder() {
    }

    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    public Builder codeType(Integer codeType) {
      this.codeType = codeType;
      return this;
    }

    @Override
    public PBUserGetVerifyCodeParams build() {
      // Both fields are required, and the exception names every one still null rather than just
      // the first.
      if (phone == null
          || codeType == null) {
        throw Internal.missingRequiredFields(phone, "phone",
            codeType, "codeType");
      }
      return new PBUserGetVerifyCodeParams(phone, codeType, super.buildUnknownFields());
    }
  }
}
