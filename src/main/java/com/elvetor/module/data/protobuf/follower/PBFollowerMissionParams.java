/*
 * Pairs a required login-info message of type PBUserTokenParams under tag 1 with a required int32
 * type under tag 2, and converts the pair to and from protobuf bytes with the Wire library. The
 * nested message is sized, written, read and redacted through PBUserTokenParams.ADAPTER, so its
 * wire form is embedded as a length-delimited field inside this one. Decoding fills a Builder that
 * refuses to build without both values. Unknown tags are kept and written back after the known
 * fields.
 */
package com.elvetor.module.data.protobuf.follower;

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

public final class PBFollowerMissionParams extends Message<PBFollowerMissionParams, PBFollowerMissionParams.Builder> {
  public static final ProtoAdapter<PBFollowerMissionParams> ADAPTER = new ProtoAdapter_PBFollowerMissionParams();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_TYPE = 0;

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
  public final Integer type;

  public PBFollowerMissionParams(PBUserTokenParams loginInfo, Integer type) {
    this(loginInfo, type, ByteString.EMPTY);
  }

  public PBFollowerMissionParams(PBUserTokenParams loginInfo, Integer type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBFollowerMissionParams)) return false;
    PBFollowerMissionParams o = (PBFollowerMissionParams) other;
    // loginInfo is compared null-safely through its own equals method, not by reference.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(loginInfo, o.loginInfo)
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The nested message's own hash is folded in, so this cached value depends on loginInfo and
      // is computed only on the first call that finds zero.
      result = result * 37 + (loginInfo != null ? loginInfo.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // loginInfo is appended through its own toString, so that message's text appears inside this
    // one's braces.
    if (loginInfo != null) builder.append(", loginInfo=").append(loginInfo);
    if (type != null) builder.append(", type=").append(type);
    return builder.replace(0, 2, "PBFollowerMissionParams{").append('}').toString();
  }

  private static final class ProtoAdapter_PBFollowerMissionParams extends ProtoAdapter<PBFollowerMissionParams> {
    ProtoAdapter_PBFollowerMissionParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBFollowerMissionParams.class);
    }

    @Override
    public int encodedSize(PBFollowerMissionParams value) {
      // encodedSizeWithTag on the nested adapter counts the key, the length prefix and the nested
      // body, so any change inside loginInfo changes this size too.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBFollowerMissionParams value) throws IOException {
      // Tag 1 is written before tag 2, but decode accepts the two tags in either order because it
      // dispatches on each tag it reads.
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBFollowerMissionParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested adapter reads only the bytes of tag 1's length-delimited payload, so tags
          // inside loginInfo never reach this switch.
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.type(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build throws if either tag was absent from the input.
      return builder.build();
    }

    @Override
    public PBFollowerMissionParams redact(PBFollowerMissionParams value) {
      Builder builder = value.newBuilder();
      // Redaction also runs the nested login info through PBUserTokenParams.ADAPTER.redact, so
      // whatever that adapter removes is removed here too; the null check covers builders copied
      // from instances made by the public constructor.
      if (builder.loginInfo != null) builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBFollowerMissionParams, Builder> {
    public PBUserTokenParams loginInfo;

    public Integer type;

    public Builder() {
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    @Override
    public PBFollowerMissionParams build() {
      // Only the presence of loginInfo is checked here, not its contents; each missing value is
      // named in the exception.
      if (loginInfo == null
          || type == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            type, "type");
      }
      return new PBFollowerMissionParams(loginInfo, type, buildUnknownFields());
    }
  }
}
