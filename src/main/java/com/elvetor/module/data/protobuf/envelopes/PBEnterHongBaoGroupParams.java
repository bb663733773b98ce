/*
 * Immutable Wire protobuf message for entering a group: a required login token message and a
 * required int32 group id. Instances come from the Builder, whose build() rejects a missing field,
 * and the nested adapter decodes through that same Builder, so bytes lacking either tag also fail.
 * Unknown tags read while decoding are kept as unknownFields, written back on encode and counted
 * in equals and hashCode.
 */
package com.elvetor.module.data.protobuf.envelopes;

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

public final class PBEnterHongBaoGroupParams extends Message<PBEnterHongBaoGroupParams, PBEnterHongBaoGroupParams.Builder> {
  /**
   * Single shared adapter handed to the Message superclass; it does the sizing, encoding, decoding
   * and redaction for this type.
   */
  public static final ProtoAdapter<PBEnterHongBaoGroupParams> ADAPTER = new ProtoAdapter_PBEnterHongBaoGroupParams();

  private static final long serialVersionUID = 0L;

  /**
   * Schema default for groupId; build() never applies it, so an unset groupId still fails.
   */
  public static final Integer DEFAULT_GROUPID = 0;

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
   * 加入群id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer groupId;

  public PBEnterHongBaoGroupParams(PBUserTokenParams loginInfo, Integer groupId) {
    this(loginInfo, groupId, ByteString.EMPTY);
  }

  public PBEnterHongBaoGroupParams(PBUserTokenParams loginInfo, Integer groupId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.groupId = groupId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.groupId = groupId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBEnterHongBaoGroupParams)) return false;
    PBEnterHongBaoGroupParams o = (PBEnterHongBaoGroupParams) other;
    // Unknown bytes count too, so two messages differing only in an unrecognized field are
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && loginInfo.equals(o.loginInfo)
        && groupId.equals(o.groupId);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed, so a hash that works
    // out to 0 is recomputed on every call. With unknown hash u, token hash L and groupId 7 the
    // result is (u*37 + L)*37 + 7.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + loginInfo.hashCode();
      result = result * 37 + groupId.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", loginInfo=").append(loginInfo);
    builder.append(", groupId=").append(groupId);
    // Each field is appended with a leading ", "; replacing the first two characters gives e.g.
    // PBEnterHongBaoGroupParams{loginInfo=..., groupId=7}.
    return builder.replace(0, 2, "PBEnterHongBaoGroupParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBEnterHongBaoGroupParams, Builder> {
    public PBUserTokenParams loginInfo;

    public Integer groupId;

    public Builder() {
    }

    /**
     * 登录信息
     */
    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    /**
     * 加入群id
     */
    public Builder groupId(Integer groupId) {
      this.groupId = groupId;
      return this;
    }

    @Override
    public PBEnterHongBaoGroupParams build() {
      // Internal.missingRequiredFields builds an error naming whichever of the two fields is null.
      if (loginInfo == null
          || groupId == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            groupId, "groupId");
      }
      return new PBEnterHongBaoGroupParams(loginInfo, groupId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBEnterHongBaoGroupParams extends ProtoAdapter<PBEnterHongBaoGroupParams> {
    ProtoAdapter_PBEnterHongBaoGroupParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBEnterHongBaoGroupParams.class);
    }

    @Override
    public int encodedSize(PBEnterHongBaoGroupParams value) {
      // Both fields are counted unconditionally, plus the preserved unknown bytes, matching
      // exactly what encode writes.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.groupId)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBEnterHongBaoGroupParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.groupId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBEnterHongBaoGroupParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's extent; endMessage checks the reader stopped at its end.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; a tag seen twice overwrites the earlier
      // value through the builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.groupId(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire encoding and stored
            // so a later encode reproduces them.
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
    public PBEnterHongBaoGroupParams redact(PBEnterHongBaoGroupParams value) {
      Builder builder = value.newBuilder();
      // The nested login message is redacted by its own adapter and unknown bytes are dropped;
      // groupId is kept as is.
      builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
