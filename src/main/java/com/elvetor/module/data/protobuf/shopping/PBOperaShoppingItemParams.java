/*
 * Holds one immutable request message with a login token, an idx, an opera and optional extraInfo
 * and buyerId, and converts it to and from protobuf bytes through ADAPTER. Messages come from
 * Builder, whose build demands loginInfo, idx and opera, or from ADAPTER.decode, which fills a
 * Builder tag by tag and ends in that same build. newBuilder copies a message back into a Builder
 * for edits, and redact returns a copy with loginInfo redacted and unknown fields dropped.
 * Unrecognized tags are kept as raw unknown fields so they survive a decode and re-encode.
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

public final class PBOperaShoppingItemParams extends Message<PBOperaShoppingItemParams, PBOperaShoppingItemParams.Builder> {
  /**
   * One shared codec; it is also handed to the superclass constructor, so each message can
   * serialize itself.
   */
  public static final ProtoAdapter<PBOperaShoppingItemParams> ADAPTER = new ProtoAdapter_PBOperaShoppingItemParams();

  private static final long serialVersionUID = 0L;

  /**
   * Schema defaults only: decode and build leave an absent field null rather than substituting
   * these, so readers of extraInfo or buyerId must handle null.
   */
  public static final Integer DEFAULT_IDX = 0;

  public static final Integer DEFAULT_OPERA = 0;

  public static final String DEFAULT_EXTRAINFO = "";

  public static final Integer DEFAULT_BUYERID = 0;

  /**
   * * 操作用户
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  /**
   * * 操作项
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer idx;

  /**
   * * 操作
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer opera;

  /**
   * * 额外信息
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String extraInfo;

  /**
   * * 购买人
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer buyerId;

  public PBOperaShoppingItemParams(PBUserTokenParams loginInfo, Integer idx, Integer opera, String extraInfo, Integer buyerId) {
    this(loginInfo, idx, opera, extraInfo, buyerId, ByteString.EMPTY);
  }

  public PBOperaShoppingItemParams(PBUserTokenParams loginInfo, Integer idx, Integer opera, String extraInfo, Integer buyerId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.idx = idx;
    this.opera = opera;
    this.extraInfo = extraInfo;
    this.buyerId = buyerId;
  }

  @Override
  public Builder newBuilder() {
    // The builder is a separate mutable copy that includes the unknown fields, so editing it never
    // changes this message.
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.idx = idx;
    builder.opera = opera;
    builder.extraInfo = extraInfo;
    builder.buyerId = buyerId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBOperaShoppingItemParams)) return false;
    PBOperaShoppingItemParams o = (PBOperaShoppingItemParams) other;
    // Unknown fields count, so messages that differ only in unrecognized tags are unequal.
    // Optional fields go through Internal.equals because they may be null, while required ones are
    // compared directly.
    return unknownFields().equals(o.unknownFields())
        && loginInfo.equals(o.loginInfo)
        && idx.equals(o.idx)
        && opera.equals(o.opera)
        && Internal.equals(extraInfo, o.extraInfo)
        && Internal.equals(buyerId, o.buyerId);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a hash
    // that works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + loginInfo.hashCode();
      result = result * 37 + idx.hashCode();
      result = result * 37 + opera.hashCode();
      result = result * 37 + (extraInfo != null ? extraInfo.hashCode() : 0);
      result = result * 37 + (buyerId != null ? buyerId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", " and the replace below swaps the first one for the class name, so
    // idx=3 and opera=1 with no optional fields give PBOperaShoppingItemParams{loginInfo=...,
    // idx=3, opera=1}.
    builder.append(", loginInfo=").append(loginInfo);
    builder.append(", idx=").append(idx);
    builder.append(", opera=").append(opera);
    if (extraInfo != null) builder.append(", extraInfo=").append(extraInfo);
    if (buyerId != null) builder.append(", buyerId=").append(buyerId);
    return builder.replace(0, 2, "PBOperaShoppingItemParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBOperaShoppingItemParams, Builder> {
    public PBUserTokenParams loginInfo;

    public Integer idx;

    public Integer opera;

    public String extraInfo;

    public Integer buyerId;

    public Builder() {
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    public Builder idx(Integer idx) {
      this.idx = idx;
      return this;
    }

    public Builder opera(Integer opera) {
      this.opera = opera;
      return this;
    }

    public Builder extraInfo(String extraInfo) {
      this.extraInfo = extraInfo;
      return this;
    }

    public Builder buyerId(Integer buyerId) {
      this.buyerId = buyerId;
      return this;
    }

    @Override
    public PBOperaShoppingItemParams build() {
      // The three fields are checked together so the exception names every one that is still null,
      // not only the first.
      if (loginInfo == null
          || idx == null
          || opera == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            idx, "idx",
            opera, "opera");
      }
      return new PBOperaShoppingItemParams(loginInfo, idx, opera, extraInfo, buyerId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBOperaShoppingItemParams extends ProtoAdapter<PBOperaShoppingItemParams> {
    ProtoAdapter_PBOperaShoppingItemParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBOperaShoppingItemParams.class);
    }

    @Override
    public int encodedSize(PBOperaShoppingItemParams value) {
      // Key plus payload per field: idx=5 under tag 2 takes 2 bytes, while a negative int32 is a
      // 10-byte varint, 11 bytes in all. Null optional fields add nothing.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.idx)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.opera)
          + (value.extraInfo != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.extraInfo) : 0)
          + (value.buyerId != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.buyerId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBOperaShoppingItemParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.idx);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.opera);
      if (value.extraInfo != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.extraInfo);
      if (value.buyerId != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.buyerId);
      // Unknown-field bytes are appended unchanged after the known fields, which keeps the written
      // length equal to encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBOperaShoppingItemParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag seen twice overwrites the builder
      // value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            builder.idx(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 3: {
            builder.opera(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 4: {
            builder.extraInfo(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 5: {
            builder.buyerId(ProtoAdapter.INT32.decode(reader));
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
      // Throws when the input lacked loginInfo, idx or opera, so decoding an incomplete message
      // fails instead of returning nulls.
      return builder.build();
    }

    @Override
    public PBOperaShoppingItemParams redact(PBOperaShoppingItemParams value) {
      Builder builder = value.newBuilder();
      // No null check because loginInfo is required; the int and string fields are copied
      // unchanged.
      builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
