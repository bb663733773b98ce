/*
 * Immutable Wire protobuf message pairing two required nested messages: a PBUserTokenParams under
 * tag 1 and a PBUserWechatAuthInfo under tag 2. Builder collects both, and build() fails unless
 * both are set. ADAPTER decodes through that Builder, so bytes missing either tag cannot become an
 * instance. Fields outside tags 1 and 2 survive decoding as unknown-field bytes and are written
 * back after the two known fields on encode.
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

public final class PBUserBindingWechatParams extends Message<PBUserBindingWechatParams, PBUserBindingWechatParams.Builder> {
  public static final ProtoAdapter<PBUserBindingWechatParams> ADAPTER = new ProtoAdapter_PBUserBindingWechatParams();
  private static final long serialVersionUID = 0L;
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;
  @WireField(
      tag = 2,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserWechatAuthInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserWechatAuthInfo wechatInfo;

  public PBUserBindingWechatParams(PBUserTokenParams loginInfo, PBUserWechatAuthInfo wechatInfo) {
    this(loginInfo, wechatInfo, ByteString.EMPTY);
  }

  /**
   * Stores both references without null checks; the two-argument constructor passes
   * ByteString.EMPTY, meaning no unknown fields.
   */
  public PBUserBindingWechatParams(PBUserTokenParams loginInfo, PBUserWechatAuthInfo wechatInfo,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.wechatInfo = wechatInfo;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.wechatInfo = wechatInfo;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserBindingWechatParams)) return false;
    PBUserBindingWechatParams o = (PBUserBindingWechatParams) other;
    // Compares the unknown bytes first, then both nested messages by their own equals; it expects
    // both nested fields to be non-null, as build() ensures.
    return unknownFields().equals(o.unknownFields())
        && loginInfo.equals(o.loginInfo)
        && wechatInfo.equals(o.wechatInfo);
  }

  @Override
  public int hashCode() {
    // The cached value stays 0 until first computed. With unknown hash u and field hashes a and b,
    // the result is (u*37+a)*37+b; for example, u=0, a=1, b=2 gives 39.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + loginInfo.hashCode();
      result = result * 37 + wechatInfo.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", loginInfo=").append(loginInfo);
    builder.append(", wechatInfo=").append(wechatInfo);
    // Drops the leading ", " of the first entry, giving PBUserBindingWechatParams{loginInfo=...,
    // wechatInfo=...}, with each nested message printed by its own toString.
    return builder.replace(0, 2, "PBUserBindingWechatParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserBindingWechatParams, Builder> {
    public PBUserTokenParams loginInfo;

    public PBUserWechatAuthInfo wechatInfo;

    public Builder() {
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    public Builder wechatInfo(PBUserWechatAuthInfo wechatInfo) {
      this.wechatInfo = wechatInfo;
      return this;
    }

    @Override
    public PBUserBindingWechatParams build() {
      // Both nested messages are REQUIRED; if either is null, the thrown exception lists which
      // one, so no half-filled instance is returned.
      if (loginInfo == null
          || wechatInfo == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            wechatInfo, "wechatInfo");
      }
      return new PBUserBindingWechatParams(loginInfo, wechatInfo, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBUserBindingWechatParams extends ProtoAdapter<PBUserBindingWechatParams> {
    ProtoAdapter_PBUserBindingWechatParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserBindingWechatParams.class);
    }

    @Override
    public int encodedSize(PBUserBindingWechatParams value) {
      // Nested messages are measured with their tag and length prefix by their own adapters; the
      // sum must equal what encode() writes.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + PBUserWechatAuthInfo.ADAPTER.encodedSizeWithTag(2, value.wechatInfo)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserBindingWechatParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      PBUserWechatAuthInfo.ADAPTER.encodeWithTag(writer, 2, value.wechatInfo);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserBindingWechatParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes, bounded by beginMessage, are used up; a
      // repeated tag replaces the value read before it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            builder.wechatInfo(PBUserWechatAuthInfo.ADAPTER.decode(reader));
            break;
          }
          default: {
            // Other tags are decoded by their raw wire encoding and kept on the builder, so
            // re-encoding reproduces them.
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
    public PBUserBindingWechatParams redact(PBUserBindingWechatParams value) {
      // Both nested messages are replaced by their adapters' redacted copies and unknown fields
      // are dropped; build() still requires both, so each redacted copy must be non-null.
      Builder builder = value.newBuilder();
      builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.wechatInfo = PBUserWechatAuthInfo.ADAPTER.redact(builder.wechatInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
