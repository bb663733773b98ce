/*
 * Wraps a login token message (field 1) and an int32 index (field 2) as a protobuf message in
 * which both fields are required. The nested adapter encodes and decodes them with the Wire
 * library and handles the token message through its own adapter. The Builder checks that both
 * fields are set before it creates an immutable instance. The equals, hashCode, toString, size and
 * encode methods read both fields without null checks, so instances made through the public
 * constructors need non-null values.
 */
package com.elvetor.module.data.protobuf.income;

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

public final class PBUserSignParams extends Message<PBUserSignParams, PBUserSignParams.Builder> {
  public static final ProtoAdapter<PBUserSignParams> ADAPTER = new PBUserSignParamsAdapter();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_IDX = 0;

  /**
   * Field 1 is a nested message, written length-delimited through PBUserTokenParams.ADAPTER.
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  /**
   * Field 2 is an int32 varint and, being required, is written by encode even when it equals
   * DEFAULT_IDX.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer idx;

  public PBUserSignParams(PBUserTokenParams loginInfo, Integer idx) {
    this(loginInfo, idx, ByteString.EMPTY);
  }

  public PBUserSignParams(PBUserTokenParams loginInfo, Integer idx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.idx = idx;
  }

  /**
   * Copies the fields and unknown bytes into a new Builder, which can then be edited without
   * touching this message.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.idx = idx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserSignParams)) return false;
    PBUserSignParams o = (PBUserSignParams) other;
    // Both values are compared with equals directly, so a null loginInfo or idx here throws
    // NullPointerException.
    return unknownFields().equals(o.unknownFields())
        && loginInfo.equals(o.loginInfo)
        && idx.equals(o.idx);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + loginInfo.hashCode();
      result = result * 37 + idx.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both fields are appended unconditionally, so the leading ", " that replace strips is always
    // there.
    builder.append(", loginInfo=").append(loginInfo);
    builder.append(", idx=").append(idx);
    return builder.replace(0, 2, "PBUserSignParams{").append('}').toString();
  }

  private static final class PBUserSignParamsAdapter extends ProtoAdapter<PBUserSignParams> {
    PBUserSignParamsAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserSignParams.class);
    }

    @Override
    public int encodedSize(PBUserSignParams value) {
      // Field 1 costs its tag, a length prefix and the nested message's own size; field 2 costs a
      // tag plus a varint, e.g. idx 3 adds 2 bytes.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.idx)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserSignParams value) throws IOException {
      // Writes field 1, then field 2, then the unknown bytes, the same parts encodedSize counts.
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.idx);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserSignParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Input missing either tag leaves that builder field null, so build below throws instead of
      // returning a partial message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
          // Unrecognised tags are decoded raw by their wire type and kept for re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBUserSignParams redact(PBUserSignParams value) {
      Builder builder = value.newBuilder();
      // The nested token message also goes through its own adapter's redact before the unknown
      // fields are cleared.
      builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBUserSignParams, Builder> {
    public PBUserTokenParams loginInfo;

    public Integer idx;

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

    @Override
    public PBUserSignParams build() {
      // Internal.missingRequiredFields builds the exception from the value and name pairs, naming
      // those that are null, e.g. only "idx" when loginInfo is set.
      if (loginInfo == null || idx == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            idx, "idx");
      }
      return new PBUserSignParams(loginInfo, idx, super.buildUnknownFields());
    }
  }
}
