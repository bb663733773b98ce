/*
 * Holds one immutable response message with a required status code and status string plus optional
 * nested moreInfo and orderInfo messages, and converts it to and from protobuf bytes through
 * ADAPTER. Builder gathers values, and its build refuses to produce a message while status or
 * statusString is null. ADAPTER.decode fills a Builder tag by tag and ends in that same check. The
 * nested messages are read and written by their own adapters, and unrecognized tags are kept as
 * unknown fields and written back on encode.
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

public final class PBOperaShoppingItemResponse extends Message<PBOperaShoppingItemResponse, PBOperaShoppingItemResponse.Builder> {
  public static final ProtoAdapter<PBOperaShoppingItemResponse> ADAPTER = new ProtoAdapter_PBOperaShoppingItemResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Schema defaults only: a decoded message without status or statusString fails to build rather
   * than taking these values.
   */
  public static final Integer DEFAULT_STATUS = 0;

  public static final String DEFAULT_STATUSSTRING = "";

  /**
   * 返回代码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer status;

  /**
   * * 与返回代码对应别名
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String statusString;

  /**
   * * 更详细的信息
   */
  @WireField(
      tag = 3,
      adapter = "com.elvetor.module.data.protobuf.shopping.PBShoppingItemMoreInfo#ADAPTER"
  )
  public final PBShoppingItemMoreInfo moreInfo;

  /**
   * * 订单信息
   */
  @WireField(
      tag = 4,
      adapter = "com.elvetor.module.data.protobuf.shopping.PBShoppingItemOrderInfo#ADAPTER"
  )
  public final PBShoppingItemOrderInfo orderInfo;

  public PBOperaShoppingItemResponse(Integer status, String statusString, PBShoppingItemMoreInfo moreInfo, PBShoppingItemOrderInfo orderInfo) {
    // Starts with no unknown fields, as for a message built in code rather than decoded.
    this(status, statusString, moreInfo, orderInfo, ByteString.EMPTY);
  }

  public PBOperaShoppingItemResponse(Integer status, String statusString, PBShoppingItemMoreInfo moreInfo, PBShoppingItemOrderInfo orderInfo, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.statusString = statusString;
    this.moreInfo = moreInfo;
    this.orderInfo = orderInfo;
  }

  @Override
  public Builder newBuilder() {
    // The builder is a separate mutable copy that includes the unknown fields, so editing it never
    // changes this message.
    Builder builder = new Builder();
    builder.status = status;
    builder.statusString = statusString;
    builder.moreInfo = moreInfo;
    builder.orderInfo = orderInfo;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBOperaShoppingItemResponse)) return false;
    PBOperaShoppingItemResponse o = (PBOperaShoppingItemResponse) other;
    // Unknown fields count toward equality. The required status pair is compared directly, while
    // the nullable nested messages go through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && status.equals(o.status)
        && statusString.equals(o.statusString)
        && Internal.equals(moreInfo, o.moreInfo)
        && Internal.equals(orderInfo, o.orderInfo);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a hash
    // of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + status.hashCode();
      result = result * 37 + statusString.hashCode();
      result = result * 37 + (moreInfo != null ? moreInfo.hashCode() : 0);
      result = result * 37 + (orderInfo != null ? orderInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The leading ", " is replaced at the end, so status=1 and statusString s with no nested parts
    // give PBOperaShoppingItemResponse{status=1, statusString=s}.
    builder.append(", status=").append(status);
    builder.append(", statusString=").append(statusString);
    if (moreInfo != null) builder.append(", moreInfo=").append(moreInfo);
    if (orderInfo != null) builder.append(", orderInfo=").append(orderInfo);
    return builder.replace(0, 2, "PBOperaShoppingItemResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBOperaShoppingItemResponse, Builder> {
    public Integer status;

    public String statusString;

    public PBShoppingItemMoreInfo moreInfo;

    public PBShoppingItemOrderInfo orderInfo;

    public Builder() {
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder statusString(String statusString) {
      this.statusString = statusString;
      return this;
    }

    public Builder moreInfo(PBShoppingItemMoreInfo moreInfo) {
      this.moreInfo = moreInfo;
      return this;
    }

    public Builder orderInfo(PBShoppingItemOrderInfo orderInfo) {
      this.orderInfo = orderInfo;
      return this;
    }

    @Override
    public PBOperaShoppingItemResponse build() {
      // Both required fields are checked together so the exception names each one that is missing.
      if (status == null
          || statusString == null) {
        throw Internal.missingRequiredFields(status, "status",
            statusString, "statusString");
      }
      return new PBOperaShoppingItemResponse(status, statusString, moreInfo, orderInfo, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBOperaShoppingItemResponse extends ProtoAdapter<PBOperaShoppingItemResponse> {
    ProtoAdapter_PBOperaShoppingItemResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PBOperaShoppingItemResponse.class);
    }

    @Override
    public int encodedSize(PBOperaShoppingItemResponse value) {
      // statusString "ab" under tag 2 costs 4 bytes: a key byte, a length byte and two content
      // bytes. A nested message adds its key, a length prefix and its own encoded size.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.statusString)
          + (value.moreInfo != null ? PBShoppingItemMoreInfo.ADAPTER.encodedSizeWithTag(3, value.moreInfo) : 0)
          + (value.orderInfo != null ? PBShoppingItemOrderInfo.ADAPTER.encodedSizeWithTag(4, value.orderInfo) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBOperaShoppingItemResponse value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.statusString);
      // Absent nested messages are skipped entirely, matching the zero they add in encodedSize.
      if (value.moreInfo != null) PBShoppingItemMoreInfo.ADAPTER.encodeWithTag(writer, 3, value.moreInfo);
      if (value.orderInfo != null) PBShoppingItemOrderInfo.ADAPTER.encodeWithTag(writer, 4, value.orderInfo);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBOperaShoppingItemResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A nested message read under tag 3 or 4 replaces any earlier one with the same tag rather
      // than merging with it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.status(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 2: {
            builder.statusString(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            builder.moreInfo(PBShoppingItemMoreInfo.ADAPTER.decode(reader));
            break;
          }
          case 4: {
            builder.orderInfo(PBShoppingItemOrderInfo.ADAPTER.decode(reader));
            break;
          }
          default: {
            // An unrecognized tag is read with the raw adapter for its wire encoding and stored on
            // the builder for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when status or statusString was absent from the input.
      return builder.build();
    }

    @Override
    public PBOperaShoppingItemResponse redact(PBOperaShoppingItemResponse value) {
      Builder builder = value.newBuilder();
      // The null checks are needed because both nested messages are optional. Status values are
      // copied unchanged.
      if (builder.moreInfo != null) builder.moreInfo = PBShoppingItemMoreInfo.ADAPTER.redact(builder.moreInfo);
      if (builder.orderInfo != null) builder.orderInfo = PBShoppingItemOrderInfo.ADAPTER.redact(builder.orderInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
