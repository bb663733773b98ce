/*
 * Carries a login token and an integer status as a Wire protobuf message. It is built from three
 * parts: an immutable value class, a mutable Builder and a nested adapter for the wire format.
 * Callers fill the Builder and call build(), which rejects an unset field. The adapter's decode
 * reads tags into a fresh Builder and ends in the same build(), so decoded and hand-built messages
 * obey one required-field rule. Tags the adapter does not recognise are kept as unknown fields and
 * written back out on encode.
 */
package com.elvetor.module.data.protobuf.app;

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

public final class PBUserAppMissionStatusParams extends Message<PBUserAppMissionStatusParams, PBUserAppMissionStatusParams.Builder> {
  /**
   * Passed to the superclass by the constructor, so serialization of every instance goes through
   * ProtoAdapter_PBUserAppMissionStatusParams.
   */
  public static final ProtoAdapter<PBUserAppMissionStatusParams> ADAPTER = new ProtoAdapter_PBUserAppMissionStatusParams();

  private static final long serialVersionUID = 0L;

  /**
   * Declared default for status; build() never substitutes it, so a Builder with status unset
   * still fails.
   */
  public static final Integer DEFAULT_STATUS = 0;

  /**
   * Tag 1 holds the nested token message, encoded and decoded with PBUserTokenParams.ADAPTER.
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer status;

  public PBUserAppMissionStatusParams(PBUserTokenParams loginInfo, Integer status) {
    this(loginInfo, status, ByteString.EMPTY);
  }

  /**
   * Stores the values as given, without the required-field check that Builder.build() applies, so
   * instances made here may hold nulls, which hashCode and toString skip.
   */
  public PBUserAppMissionStatusParams(PBUserTokenParams loginInfo, Integer status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.status = status;
    // Unknown fields are carried into the builder so an edited copy re-encodes them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserAppMissionStatusParams)) return false;
    PBUserAppMissionStatusParams o = (PBUserAppMissionStatusParams) other;
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // preserved extra bytes are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(loginInfo, o.loginInfo)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // hashCode is the inherited cache field and 0 means not yet computed, so a result that happens
    // to be 0 is recomputed on every call; the fold is (unknown*37 + loginInfo)*37 + status, with
    // a null field adding 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (loginInfo != null ? loginInfo.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loginInfo != null) builder.append(", loginInfo=").append(loginInfo);
    if (status != null) builder.append(", status=").append(status);
    // Each present field appends a leading ", " and replace(0, 2, ...) swaps that first separator
    // for the class name, so ", status=3" becomes "PBUserAppMissionStatusParams{status=3}"; with
    // no fields the result is the name followed by {}.
    return builder.replace(0, 2, "PBUserAppMissionStatusParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserAppMissionStatusParams, Builder> {
    public PBUserTokenParams loginInfo;

    public Integer status;

    public Builder() {
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    @Override
    public PBUserAppMissionStatusParams build() {
      // Both fields must be set; the thrown exception is built by Internal.missingRequiredFields
      // from the name and value pairs listed.
      if (loginInfo == null
          || status == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            status, "status");
      }
      return new PBUserAppMissionStatusParams(loginInfo, status, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBUserAppMissionStatusParams extends ProtoAdapter<PBUserAppMissionStatusParams> {
    ProtoAdapter_PBUserAppMissionStatusParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserAppMissionStatusParams.class);
    }

    @Override
    public int encodedSize(PBUserAppMissionStatusParams value) {
      // Each field is counted with its tag and the raw unknown bytes are added, for example status
      // 5 costs one tag byte and one varint byte, while a negative int32 takes a ten-byte varint.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserAppMissionStatusParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status);
      // Unknown bytes go last, after tags 1 and 2, matching the count encodedSize reports.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserAppMissionStatusParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the region opened by beginMessage, and endMessage must
      // receive that same token.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag goes through the setter again, so the last occurrence replaces earlier
          // ones.
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any other tag is read by its wire type and kept in the builder, so it survives a
            // decode and re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws here if tag 1 or tag 2 never appeared in the input.
      return builder.build();
    }

    @Override
    public PBUserAppMissionStatusParams redact(PBUserAppMissionStatusParams value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the token and drops unknown fields, while status is kept; build()
      // still applies its required-field check to the result.
      if (builder.loginInfo != null) builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
