/*
 * Carries a required stage value (field 1) and an optional login token message (field 2) as an
 * immutable protobuf message. The Builder requires that the stage is set. The adapter sizes,
 * writes and reads both fields with the Wire library and keeps unrecognised tags as unknown
 * fields. The nested Type enum ties each constant to its wire integer: getValue supplies it for
 * encoding, while fromValue and the enum adapter map it back.
 */
package com.elvetor.module.data.protobuf.pop;

import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBPopUpParams extends Message<PBPopUpParams, PBPopUpParams.Builder> {
  public static final ProtoAdapter<PBPopUpParams> ADAPTER = new PBPopUpParamsAdapter();

  private static final long serialVersionUID = 0L;

  public static final Type DEFAULT_TYPE = Type.start;

  /**
   * Field 1 is encoded as the enum's varint value via Type.ADAPTER and is non-null in any built
   * instance.
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.pop.PBPopUpParams$Type#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Type type;

  /**
   * Field 2 is optional: null when absent, and then skipped in the size, the encoding and
   * toString.
   */
  @WireField(
      tag = 2,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER"
  )
  public final PBUserTokenParams loginInfo;

  public PBPopUpParams(Type type, PBUserTokenParams loginInfo) {
    this(type, loginInfo, ByteString.EMPTY);
  }

  public PBPopUpParams(Type type, PBUserTokenParams loginInfo, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.loginInfo = loginInfo;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.loginInfo = loginInfo;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBPopUpParams)) return false;
    PBPopUpParams o = (PBPopUpParams) other;
    // type is compared directly, as build requires it, while loginInfo goes through the
    // null-tolerant Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && type.equals(o.type)
        && Internal.equals(loginInfo, o.loginInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // type is hashed without a null check, and a null loginInfo contributes 0.
      result = result * 37 + type.hashCode();
      result = result * 37 + (loginInfo != null ? loginInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", type=").append(type);
    if (loginInfo != null) builder.append(", loginInfo=").append(loginInfo);
    return builder.replace(0, 2, "PBPopUpParams{").append('}').toString();
  }

  private static final class PBPopUpParamsAdapter extends ProtoAdapter<PBPopUpParams> {
    PBPopUpParamsAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, PBPopUpParams.class);
    }

    @Override
    public int encodedSize(PBPopUpParams value) {
      // type is always counted, e.g. login (value 1) costs a tag byte plus a one-byte varint;
      // loginInfo adds a tag, a length prefix and its body only when present.
      return Type.ADAPTER.encodedSizeWithTag(1, value.type)
          + (value.loginInfo != null ? PBUserTokenParams.ADAPTER.encodedSizeWithTag(2, value.loginInfo) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBPopUpParams value) throws IOException {
      Type.ADAPTER.encodeWithTag(writer, 1, value.type);
      if (value.loginInfo != null) PBUserTokenParams.ADAPTER.encodeWithTag(writer, 2, value.loginInfo);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBPopUpParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A varint that matches no Type constant, e.g. 7, raises EnumConstantNotFoundException;
          // the raw number is stored as an unknown varint under tag 1, so it is re-encoded
          // unchanged, and type stays unset unless another tag 1 follows.
          case 1: {
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // If no known stage was read, build throws for the missing required type, so the input with
      // only stage 7 in the example above fails to decode.
      return builder.build();
    }

    @Override
    public PBPopUpParams redact(PBPopUpParams value) {
      Builder builder = value.newBuilder();
      // The optional token message is passed to its adapter's redact only when present.
      if (builder.loginInfo != null) builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Wire values 0 and 1 are the only defined stages, and getValue supplies the number that is
   * written.
   */
  public enum Type implements WireEnum {
    /**
     * *开始阶段的弹窗
     */
    start(0),

    /**
     * *登录阶段的弹窗
     */
    login(1);

    /**
     * The adapter is built from the enum class; decoding a number with no constant throws
     * EnumConstantNotFoundException, which decode above catches.
     */
    public static final ProtoAdapter<Type> ADAPTER = ProtoAdapter.newEnumAdapter(Type.class);

    private final int value;

    Type(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Returns null for any number other than 0 or 1 and does not throw.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return start;
        case 1: return login;
        default: return null;
      }
    }
  }

  public static final class Builder extends Message.Builder<PBPopUpParams, Builder> {
    public Type type;

    public PBUserTokenParams loginInfo;

    public Builder() {
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    @Override
    public PBPopUpParams build() {
      // Only type is checked, so loginInfo may stay null.
      if (type == null) {
        throw Internal.missingRequiredFields(type, "type");
      }
      return new PBPopUpParams(type, loginInfo, super.buildUnknownFields());
    }
  }
}
