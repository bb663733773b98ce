/*
 * Defines one withdrawal record as a Wire protobuf message with four required fields (money,
 * status, cashType, cashTime) and two optional strings (tips, title). Instances are immutable and
 * are made in two ways: through Builder, whose build() rejects any missing required field, or
 * through ProtoAdapter_PBCashRecord.decode, which fills a Builder from the wire and then calls the
 * same build(). ADAPTER is the single codec for this type, and PBCashRecordList also uses it for
 * nested records. encodedSize and encode must agree byte for byte, because a nested record's
 * length prefix comes from encodedSize.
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

/**
 * 提现记录
 */
public final class PBCashRecord extends Message<PBCashRecord, PBCashRecord.Builder> {
  /**
   * Created during class initialization and handed to Message by the constructors, so every
   * instance is serialized through this one adapter.
   */
  public static final ProtoAdapter<PBCashRecord> ADAPTER = new ProtoAdapter_PBCashRecord();

  private static final long serialVersionUID = 0L;

  public static final Float DEFAULT_MONEY = 0.0F;

  public static final Integer DEFAULT_STATUS = 0;

  public static final Integer DEFAULT_CASHTYPE = 0;

  public static final Integer DEFAULT_CASHTIME = 0;

  public static final String DEFAULT_TIPS = "";

  public static final String DEFAULT_TITLE = "";

  /**
   * 提现金额
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED
  )
  public final Float money;

  /**
   * 状态
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer status;

  /**
   * 类型
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer cashType;

  /**
   * 时间
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer cashTime;

  /**
   * 流水备注
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tips;

  /**
   * 流水标题
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  public PBCashRecord(Float money, Integer status, Integer cashType, Integer cashTime, String tips,
      String title) {
    this(money, status, cashType, cashTime, tips, title, ByteString.EMPTY);
  }

  /**
   * Stores the references exactly as given and checks nothing; only Builder.build enforces the
   * required fields.
   */
  public PBCashRecord(Float money, Integer status, Integer cashType, Integer cashTime, String tips,
      String title, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.money = money;
    this.status = status;
    this.cashType = cashType;
    this.cashTime = cashTime;
    this.tips = tips;
    this.title = title;
  }

  /**
   * Copies every field plus the preserved unknown fields into a fresh Builder, so editing the
   * builder never changes this record.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.money = money;
    builder.status = status;
    builder.cashType = cashType;
    builder.cashTime = cashTime;
    builder.tips = tips;
    builder.title = title;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBCashRecord)) return false;
    PBCashRecord o = (PBCashRecord) other;
    // Unknown fields take part in equality, so two records with the same known values but
    // different preserved extra tags are not equal; tips and title are compared null-tolerantly
    // through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && money.equals(o.money)
        && status.equals(o.status)
        && cashType.equals(o.cashType)
        && cashTime.equals(o.cashTime)
        && Internal.equals(tips, o.tips)
        && Internal.equals(title, o.title);
  }

  @Override
  public int hashCode() {
    // The result is cached in Message's hashCode field, with 0 meaning not yet computed; each
    // field folds in as result*37+h, and a null optional string adds 0. If the final sum happens
    // to be 0, it is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + money.hashCode();
      result = result * 37 + status.hashCode();
      result = result * 37 + cashType.hashCode();
      result = result * 37 + cashTime.hashCode();
      result = result * 37 + (tips != null ? tips.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", money=").append(money);
    builder.append(", status=").append(status);
    builder.append(", cashType=").append(cashType);
    builder.append(", cashTime=").append(cashTime);
    if (tips != null) builder.append(", tips=").append(tips);
    if (title != null) builder.append(", title=").append(title);
    // Every part starts with ", ", so replacing the first two characters turns ", money=1.5,
    // status=0..." into "PBCashRecord{money=1.5, status=0..." before the closing brace is
    // appended.
    return builder.replace(0, 2, "PBCashRecord{").append('}').toString();
  }

  /**
   * LENGTH_DELIMITED because a nested record is written as a length prefix followed by its fields.
   */
  private static final class ProtoAdapter_PBCashRecord extends ProtoAdapter<PBCashRecord> {
    ProtoAdapter_PBCashRecord() {
      super(FieldEncoding.LENGTH_DELIMITED, PBCashRecord.class);
    }

    @Override
    public int encodedSize(PBCashRecord value) {
      // Must equal what encode writes: money costs 5 bytes (1 key byte plus a fixed 4-byte float),
      // each INT32 costs a key byte plus its varint (a negative value takes 10 varint bytes), and
      // a null optional string adds nothing.
      return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.money)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.status)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.cashType)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.cashTime)
          + (value.tips != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.tips) : 0)
          + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.title) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBCashRecord value) throws IOException {
      // Fields are written in tag order; null optional strings are skipped entirely rather than
      // written as empty strings.
      ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.money);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cashType);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.cashTime);
      if (value.tips != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tips);
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.title);
      // Re-emits the raw bytes of tags this class does not know, so a record decoded from a newer
      // schema round-trips without losing them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBCashRecord decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the loop and must be paired with the same token;
      // nextTag returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice simply overwrites the builder value, so the last occurrence wins.
          case 1: builder.money(ProtoAdapter.FLOAT.decode(reader)); break;
          case 2: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.cashType(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.cashTime(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.tips(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read raw by the decoder for its wire type and kept as an unknown
          // field instead of being dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if the input lacked any of tags 1 to 4, since build enforces them.
      return builder.build();
    }

    @Override
    public PBCashRecord redact(PBCashRecord value) {
      // No field here is marked redacted, so redaction only drops unknown fields and keeps every
      // known value.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging object: setters return this for chaining and accept null, which build later
   * rejects for the four required fields.
   */
  public static final class Builder extends Message.Builder<PBCashRecord, Builder> {
    /**
     * 提现金额
     */
    public Float money;

    /**
     * 状态
     */
    public Integer status;

    /**
     * 类型
     */
    public Integer cashType;

    /**
     * 时间
     */
    public Integer cashTime;

    /**
     * 流水备注
     */
    public String tips;

    /**
     * 流水标题
     */
    public String title;

    public Builder() {
    }

    /**
     * 提现金额
     */
    public Builder money(Float money) {
      this.money = money;
      return this;
    }

    /**
     * 状态
     */
    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    /**
     * 类型
     */
    public Builder cashType(Integer cashType) {
      this.cashType = cashType;
      return this;
    }

    /**
     * 时间
     */
    public Builder cashTime(Integer cashTime) {
      this.cashTime = cashTime;
      return this;
    }

    /**
     * 流水备注
     */
    public Builder tips(String tips) {
      this.tips = tips;
      return this;
    }

    /**
     * 流水标题
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public PBCashRecord build() {
      if (money == null
          || status == null
          || cashType == null
          || cashTime == null) {
        // Internal.missingRequiredFields names only the fields that are null, e.g. a builder with
        // just money set reports status, cashType and cashTime.
        throw Internal.missingRequiredFields(money, "money",
            status, "status",
            cashType, "cashType",
            cashTime, "cashTime");
      }
      // tips and title may still be null here; buildUnknownFields gathers whatever addUnknownField
      // collected during decode or newBuilder.
      return new PBCashRecord(money, status, cashType, cashTime, tips, title, super.buildUnknownFields());
    }
  }
}
