/*
 * Carries a request to replace a user's avatar, made of a login token message plus the raw avatar
 * bytes (both required), and converts it to and from protobuf wire format via the Wire library.
 * Builder collects the two fields and refuses to build while either is null. ADAPTER's decode
 * reads tags into that same Builder, so parsed input gets the same check. Encode writes tag 1,
 * then tag 2, then any preserved unknown bytes, and encodedSize counts those same three parts.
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
 * 更改用户头像
 */
public final class PBChangeUserAvatarParams extends Message<PBChangeUserAvatarParams, PBChangeUserAvatarParams.Builder> {
  /**
   * Shared by all instances and passed to the superclass, so every serialization and redaction of
   * this type goes through it.
   */
  public static final ProtoAdapter<PBChangeUserAvatarParams> ADAPTER = new ProtoAdapter_PBChangeUserAvatarParams();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_AVATARDATA = ByteString.EMPTY;

  /**
   * 用户登录信息
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  /**
   * 用户头像数据二进制
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString avatarData;

  public PBChangeUserAvatarParams(PBUserTokenParams loginInfo, ByteString avatarData) {
    // No unknown fields by default; null arguments are accepted here, unlike in Builder.build().
    this(loginInfo, avatarData, ByteString.EMPTY);
  }

  public PBChangeUserAvatarParams(PBUserTokenParams loginInfo, ByteString avatarData,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.avatarData = avatarData;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.avatarData = avatarData;
    // Carries over preserved unknown tags so a modified copy still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBChangeUserAvatarParams)) return false;
    PBChangeUserAvatarParams o = (PBChangeUserAvatarParams) other;
    // Unknown fields count toward equality, not only the two named fields.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(loginInfo, o.loginInfo)
        && Internal.equals(avatarData, o.avatarData);
  }

  @Override
  public int hashCode() {
    // Computed once and cached, with zero meaning unset; with unknown-field hash h, login hash a
    // and avatar hash b the result is (h*37 + a)*37 + b, int overflow simply wrapping.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (loginInfo != null ? loginInfo.hashCode() : 0);
      result = result * 37 + (avatarData != null ? avatarData.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loginInfo != null) builder.append(", loginInfo=").append(loginInfo);
    if (avatarData != null) builder.append(", avatarData=").append(avatarData);
    // The leading ", " of the first part is replaced by the type name, so with only avatar data
    // set the output reads "PBChangeUserAvatarParams{avatarData=...}".
    return builder.replace(0, 2, "PBChangeUserAvatarParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBChangeUserAvatarParams, Builder> {
    /**
     * 用户登录信息
     */
    public PBUserTokenParams loginInfo;

    /**
     * 用户头像数据二进制
     */
    public ByteString avatarData;

    /**
     * 用户登录信息
     */
    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    /**
     * 用户头像数据二进制
     */
    public Builder avatarData(ByteString avatarData) {
      this.avatarData = avatarData;
      return this;
    }

    @Override
    public PBChangeUserAvatarParams build() {
      // Both fields are required; the exception lists whichever are still null.
      if (loginInfo == null
          || avatarData == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            avatarData, "avatarData");
      }
      return new PBChangeUserAvatarParams(loginInfo, avatarData, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBChangeUserAvatarParams extends ProtoAdapter<PBChangeUserAvatarParams> {
    ProtoAdapter_PBChangeUserAvatarParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBChangeUserAvatarParams.class);
    }

    @Override
    public int encodedSize(PBChangeUserAvatarParams value) {
      // Sum of the two tagged fields plus raw unknown-field bytes; it has to agree with encode
      // since it serves as this message's length prefix when nested.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.avatarData)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBChangeUserAvatarParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.avatarData);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBChangeUserAvatarParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag signals the end with -1; a repeated tag overwrites the earlier value
      // in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.avatarData(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is decoded with the raw adapter for its wire encoding and stored as an
            // unknown field.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Fails if the input lacked tag 1 or tag 2.
      return builder.build();
    }

    @Override
    public PBChangeUserAvatarParams redact(PBChangeUserAvatarParams value) {
      Builder builder = value.newBuilder();
      // The login info is redacted by its own adapter and unknown fields are cleared, while the
      // avatar bytes are kept unchanged.
      if (builder.loginInfo != null) builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
