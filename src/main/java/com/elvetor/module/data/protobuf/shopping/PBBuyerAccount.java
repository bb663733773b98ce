/*
 * Describes one buyer account as an immutable Wire protobuf message with seven required fields: an
 * integer index, the account name, an integer platform code with a text form, an integer add time,
 * and an integer status with a text form. The Builder collects fields, either from callers or from
 * the adapter's decode loop, and build() refuses to produce an instance while any of the seven is
 * null. The private adapter sizes and writes the fields in tag order 1 to 7, then any preserved
 * unknown bytes. Decoding reverses this and keeps unrecognized tags. PBBuyerAccountList nests
 * instances of this message through ADAPTER.
 */
package com.elvetor.module.data.protobuf.shopping;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBBuyerAccount extends Message<PBBuyerAccount, PBBuyerAccount.Builder> {
  /**
   * PBBuyerAccountList reuses this shared adapter to size, encode, decode and redact each element
   * of its repeated field.
   */
  public static final ProtoAdapter<PBBuyerAccount> ADAPTER = new ProtoAdapter_PBBuyerAccount();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_IDX = 0;

  public static final String DEFAULT_ACCOUNT = "";

  public static final Integer DEFAULT_PLAFTORM = 0;

  public static final String DEFAULT_PLAFTORMSTRING = "";

  public static final Integer DEFAULT_ADDTIME = 0;

  public static final Integer DEFAULT_STATUS = 0;

  public static final String DEFAULT_STATUSSTRING = "";

  /**
   * 购物商账号编号
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer idx;

  /**
   * 购物商账号名称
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

  /**
   * 购物商平台字符串
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String plaftormString;

  /**
   * 账号添加时间
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer addTime;

  /**
   * 账号状态
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer status;

  /**
   * 账号状态字符串
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String statusString;

  public PBBuyerAccount(Integer idx, String account, Integer plaftorm, String plaftormString,
      Integer addTime, Integer status, String statusString) {
    this(idx, account, plaftorm, plaftormString, addTime, status, statusString, ByteString.EMPTY);
  }

  /**
   * Builder.build and decode use this constructor. It stores arguments without validation, so a
   * message built here directly can hold nulls that later make equals, hashCode or encoding fail.
   */
  public PBBuyerAccount(Integer idx, String account, Integer plaftorm, String plaftormString,
      Integer addTime, Integer status, String statusString, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idx = idx;
    this.account = account;
    this.plaftorm = plaftorm;
    this.plaftormString = plaftormString;
    this.addTime = addTime;
    this.status = status;
    this.statusString = statusString;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idx = idx;
    builder.account = account;
    builder.plaftorm = plaftorm;
    builder.plaftormString = plaftormString;
    builder.addTime = addTime;
    builder.status = status;
    builder.statusString = statusString;
    // Carrying the unknown bytes into the builder lets a decode, edit and encode cycle keep tags
    // this class does not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBBuyerAccount)) return false;
    PBBuyerAccount o = (PBBuyerAccount) other;
    // The unknown bytes and all seven fields must match. Text and numeric forms are compared
    // separately, so equal codes with different strings are unequal.
    return unknownFields().equals(o.unknownFields())
        && idx.equals(o.idx)
        && account.equals(o.account)
        && plaftorm.equals(o.plaftorm)
        && plaftormString.equals(o.plaftormString)
        && addTime.equals(o.addTime)
        && status.equals(o.status)
        && statusString.equals(o.statusString);
  }

  @Override
  public int hashCode() {
    // A result of 0 doubles as "not cached", so such a hash is recomputed each call. Seven fields
    // are mixed into the unknown-bytes hash by repeated multiply-by-37-and-add, and int overflow
    // wraps silently.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + idx.hashCode();
      result = result * 37 + account.hashCode();
      result = result * 37 + plaftorm.hashCode();
      result = result * 37 + plaftormString.hashCode();
      result = result * 37 + addTime.hashCode();
      result = result * 37 + status.hashCode();
      result = result * 37 + statusString.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", idx=").append(idx);
    builder.append(", account=").append(account);
    builder.append(", plaftorm=").append(plaftorm);
    builder.append(", plaftormString=").append(plaftormString);
    builder.append(", addTime=").append(addTime);
    builder.append(", status=").append(status);
    builder.append(", statusString=").append(statusString);
    // The leading ", " of the first entry is replaced with the class name and "{", giving for
    // example PBBuyerAccount{idx=3, account=a, plaftorm=1, ...}.
    return builder.replace(0, 2, "PBBuyerAccount{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBBuyerAccount, Builder> {
    public Integer idx;

    public String account;

    public Integer plaftorm;

    public String plaftormString;

    public Integer addTime;

    public Integer status;

    public String statusString;

    /**
     * 购物商账号编号
     */
    public Builder idx(Integer idx) {
      this.idx = idx;
      return this;
    }

    /**
     * 购物商账号名称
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

    /**
     * 购物商平台字符串
     */
    public Builder plaftormString(String plaftormString) {
      this.plaftormString = plaftormString;
      return this;
    }

    /**
     * 账号添加时间
     */
    public Builder addTime(Integer addTime) {
      this.addTime = addTime;
      return this;
    }

    /**
     * 账号状态
     */
    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    /**
     * 账号状态字符串
     */
    public Builder statusString(String statusString) {
      this.statusString = statusString;
      return this;
    }

    @Override
    public PBBuyerAccount build() {
      // All seven fields are required. A builder fed from decode where, say, tag 7 never appeared
      // has statusString null and fails here.
      if (idx == null
          || account == null
          || plaftorm == null
          || plaftormString == null
          || addTime == null
          || status == null
          || statusString == null) {
        // The exception lists every null field in one message, in the order given, rather than
        // only the first one found.
        throw Internal.missingRequiredFields(idx, "idx", account, "account", plaftorm, "plaftorm", plaftormString, "plaftormString", addTime, "addTime", status, "status", statusString, "statusString");
      }
      return new PBBuyerAccount(idx, account, plaftorm, plaftormString, addTime, status, statusString, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBBuyerAccount extends ProtoAdapter<PBBuyerAccount> {
    ProtoAdapter_PBBuyerAccount() {
      // As a nested field inside PBBuyerAccountList, each account is written as a length prefix
      // plus its encoded body.
      super(FieldEncoding.LENGTH_DELIMITED, PBBuyerAccount.class);
    }

    @Override
    public int encodedSize(PBBuyerAccount value) {
      // This must match the bytes encode produces. For example, idx=3 is key 8 plus varint 3 (2
      // bytes), addTime=-1 is 1 + 10 = 11 bytes, and statusString "ok" is key, length 2 and two
      // bytes (4 bytes).
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.account)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.plaftorm)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.plaftormString)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.addTime)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.statusString)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBBuyerAccount value) throws IOException {
      // Writing in tag order keeps output stable for equal messages, and the raw unknown bytes are
      // appended after tag 7.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.plaftorm);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.plaftormString);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.addTime);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.statusString);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBBuyerAccount decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag reports -1 at this message's end. Each known tag goes to its
      // setter, so a duplicated tag keeps the last value read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.account(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.plaftorm(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.plaftormString(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.addTime(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.statusString(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The wire type of the unknown field is peeked first, so its raw value can be read and
            // later re-emitted with the same encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token ties this call to the beginMessage above. The reader uses it to close the nested
      // message scope.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBBuyerAccount redact(PBBuyerAccount value) {
      // No field here is treated as sensitive. Redaction only drops unknown fields and keeps all
      // seven values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
