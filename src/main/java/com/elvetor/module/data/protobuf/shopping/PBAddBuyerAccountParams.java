/*
 * Bundles a login-parameter message, an account string and an integer platform code into one
 * immutable Wire protobuf message. A Builder assembles or copies it, and a private adapter sizes,
 * writes, reads and redacts it. All three fields are required: Builder.build throws if one is
 * null, and decode ends in build, so input bytes that lack a tag also fail. Tags this class does
 * not know are kept as raw bytes and written back after the known fields.
 */
package com.elvetor.module.data.protobuf.shopping;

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

public final class PBAddBuyerAccountParams extends Message<PBAddBuyerAccountParams, PBAddBuyerAccountParams.Builder> {
  /**
   * The single adapter instance is passed to the Message base by every constructor. Enclosing
   * messages use it to nest this one.
   */
  public static final ProtoAdapter<PBAddBuyerAccountParams> ADAPTER = new ProtoAdapter_PBAddBuyerAccountParams();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_PLAFTORM = 0;

  public static final String DEFAULT_ACCOUNT = "";

  /**
   * 登录相关参数
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  /**
   * 购物商账号
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String account;

  /**
   * 购物商平台
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer plaftorm;

  public PBAddBuyerAccountParams(PBUserTokenParams loginInfo, String account, Integer plaftorm) {
    this(loginInfo, account, plaftorm, ByteString.EMPTY);
  }

  /**
   * build() and decode use this constructor. It performs no null checks, so only Builder.build
   * enforces the required fields.
   */
  public PBAddBuyerAccountParams(PBUserTokenParams loginInfo, String account, Integer plaftorm,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.account = account;
    this.plaftorm = plaftorm;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.account = account;
    builder.plaftorm = plaftorm;
    // The unknown bytes are copied too, so a message that goes through newBuilder().build() keeps
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBAddBuyerAccountParams)) return false;
    PBAddBuyerAccountParams o = (PBAddBuyerAccountParams) other;
    // Unknown bytes are compared first. Two messages whose fields match but whose unrecognized
    // tags differ are not equal.
    return unknownFields().equals(o.unknownFields())
        && loginInfo.equals(o.loginInfo)
        && account.equals(o.account)
        && plaftorm.equals(o.plaftorm);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A hash that
    // happens to be 0 is therefore recomputed on every call. The value is ((u*37+l)*37+a)*37+p,
    // with int overflow wrapping.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + loginInfo.hashCode();
      result = result * 37 + account.hashCode();
      result = result * 37 + plaftorm.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", loginInfo=").append(loginInfo);
    builder.append(", account=").append(account);
    builder.append(", plaftorm=").append(plaftorm);
    // Every field was appended with a leading ", ". Replacing those first two characters gives,
    // for example, PBAddBuyerAccountParams{loginInfo=..., account=a, plaftorm=1}.
    return builder.replace(0, 2, "PBAddBuyerAccountParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBAddBuyerAccountParams, Builder> {
    public PBUserTokenParams loginInfo;

    public String account;

    public Integer plaftorm;

    /**
     * 登录相关参数
     */
    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    /**
     * 购物商账号
     */
    public Builder account(String account) {
      this.account = account;
      return this;
    }

    /**
     * 购物商平台
     */
    public Builder plaftorm(Integer plaftorm) {
      this.plaftorm = plaftorm;
      return this;
    }

    @Override
    public PBAddBuyerAccountParams build() {
      if (loginInfo == null
          || account == null
          || plaftorm == null) {
        // missingRequiredFields builds one exception that names every null field together, such as
        // "account, plaftorm", and it is thrown here.
        throw Internal.missingRequiredFields(loginInfo, "loginInfo", account, "account", plaftorm, "plaftorm");
      }
      return new PBAddBuyerAccountParams(loginInfo, account, plaftorm, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBAddBuyerAccountParams extends ProtoAdapter<PBAddBuyerAccountParams> {
    ProtoAdapter_PBAddBuyerAccountParams() {
      // LENGTH_DELIMITED means that when this message is a field of another, it is written as a
      // length prefix followed by the body.
      super(FieldEncoding.LENGTH_DELIMITED, PBAddBuyerAccountParams.class);
    }

    @Override
    public int encodedSize(PBAddBuyerAccountParams value) {
      // The result must equal what encode writes. For example, plaftorm=1 costs 2 bytes (key 24,
      // value 1), a negative plaftorm costs 11 (the key plus a 10-byte varint), and account "abc"
      // costs 5.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.account)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.plaftorm)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBAddBuyerAccountParams value) throws IOException {
      // Fields are written in tag order, and the preserved unknown bytes come last.
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.plaftorm);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBAddBuyerAccountParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a tag repeats, its setter
      // overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.account(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.plaftorm(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognized tag is read raw by its wire type and stored, so it survives
            // re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must receive the token from the matching beginMessage.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBAddBuyerAccountParams redact(PBAddBuyerAccountParams value) {
      Builder builder = value.newBuilder();
      // Only the login parameters pass through their own adapter's redact. Account and platform
      // stay unchanged, unknown fields are dropped, and build() re-checks the required fields.
      builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
