/*
 * Holds the request for changing identity-card data (a login token message, a name and the raw
 * card bytes) and converts it to and from the protobuf wire format through the Wire library.
 * Instances come from Builder, whose build() rejects any missing field, and ADAPTER's decode feeds
 * each parsed field into that same Builder, so decoded and hand-built messages pass the same
 * check. Unknown tags read from the wire are kept with the message, written back by encode,
 * counted by encodedSize and compared by equals.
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

/**
 * 更改身份证信息参数
 */
public final class PBChangeIdCardInfoParams extends Message<PBChangeIdCardInfoParams, PBChangeIdCardInfoParams.Builder> {
  /**
   * Single shared adapter handed to every instance's superclass; encoding, decoding and redaction
   * of this message all run through it.
   */
  public static final ProtoAdapter<PBChangeIdCardInfoParams> ADAPTER = new ProtoAdapter_PBChangeIdCardInfoParams();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final ByteString DEFAULT_CARDDATA = ByteString.EMPTY;

  /**
   * 登录信息
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  /**
   * 姓名
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String name;

  /**
   * 证件数据二进制
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString cardData;

  public PBChangeIdCardInfoParams(PBUserTokenParams loginInfo, String name, ByteString cardData) {
    // Starts with no unknown fields; neither constructor checks for null, so the required-field
    // check happens only in Builder.build().
    this(loginInfo, name, cardData, ByteString.EMPTY);
  }

  public PBChangeIdCardInfoParams(PBUserTokenParams loginInfo, String name, ByteString cardData,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.name = name;
    this.cardData = cardData;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.name = name;
    builder.cardData = cardData;
    // Unknown fields are copied as well, so a message rebuilt from this builder still re-encodes
    // tags it did not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBChangeIdCardInfoParams)) return false;
    PBChangeIdCardInfoParams o = (PBChangeIdCardInfoParams) other;
    // Unknown fields take part in equality, so two messages with equal named fields but different
    // extra tags are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(loginInfo, o.loginInfo)
        && Internal.equals(name, o.name)
        && Internal.equals(cardData, o.cardData);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with zero meaning not yet computed, so a hash
    // that really comes out as zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (loginInfo != null ? loginInfo.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (cardData != null ? cardData.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loginInfo != null) builder.append(", loginInfo=").append(loginInfo);
    if (name != null) builder.append(", name=").append(name);
    if (cardData != null) builder.append(", cardData=").append(cardData);
    // Each part begins with ", ", so replacing the first two characters turns ", name=A" into
    // "PBChangeIdCardInfoParams{name=A}"; with every field null the empty buffer simply becomes
    // "PBChangeIdCardInfoParams{}".
    return builder.replace(0, 2, "PBChangeIdCardInfoParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBChangeIdCardInfoParams, Builder> {
    /**
     * 登录信息
     */
    public PBUserTokenParams loginInfo;

    /**
     * 姓名
     */
    public String name;

    /**
     * 证件数据二进制
     */
    public ByteString cardData;

    /**
     * 登录信息
     */
    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    /**
     * 姓名
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 证件数据二进制
     */
    public Builder cardData(ByteString cardData) {
      this.cardData = cardData;
      return this;
    }

    @Override
    public PBChangeIdCardInfoParams build() {
      // All three fields are required; the thrown exception names whichever of them are null.
      if (loginInfo == null
          || name == null
          || cardData == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            name, "name",
            cardData, "cardData");
      }
      return new PBChangeIdCardInfoParams(loginInfo, name, cardData, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBChangeIdCardInfoParams extends ProtoAdapter<PBChangeIdCardInfoParams> {
    ProtoAdapter_PBChangeIdCardInfoParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBChangeIdCardInfoParams.class);
    }

    @Override
    public int encodedSize(PBChangeIdCardInfoParams value) {
      // Must match what encode writes, field by field plus the raw unknown-field bytes, because
      // this size becomes the length prefix when the message is nested inside another.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.cardData)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBChangeIdCardInfoParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.cardData);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBChangeIdCardInfoParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; a tag seen twice leaves only the
      // later value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.cardData(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire encoding and kept, so
            // they survive a later encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if the input lacked any of tags 1 to 3.
      return builder.build();
    }

    @Override
    public PBChangeIdCardInfoParams redact(PBChangeIdCardInfoParams value) {
      Builder builder = value.newBuilder();
      // Only the login info goes through its own redaction; name and card bytes stay as they are,
      // while all unknown fields are dropped.
      if (builder.loginInfo != null) builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
