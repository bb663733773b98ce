/*
 * Carries two required settings, a login view style and a binding phone quota, as an immutable
 * protobuf message that the nested adapter turns into bytes and back. Decoding reads fields into a
 * Builder, whose build checks that both settings are set. Encoding writes tag 1, then tag 2, then
 * any preserved unknown fields. newBuilder copies a message back into a Builder for editing, and
 * redact drops the unknown fields. equals and hashCode include the unknown fields, so two messages
 * with equal settings but different extra bytes are not equal.
 */
package com.elvetor.module.data.protobuf.global;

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

public final class PBUserConfig extends Message<PBUserConfig, PBUserConfig.Builder> {
  public static final ProtoAdapter<PBUserConfig> ADAPTER = new ProtoAdapter_PBUserConfig();

  private static final long serialVersionUID = 0L;

  /**
   * Not read by build or decode here; a missing field stays null and makes build throw rather than
   * taking this value.
   */
  public static final LoginViewStyle DEFAULT_LOGINVIEWSTYLE = LoginViewStyle.wechatFirst;

  public static final Float DEFAULT_BINDINGPHONEQUOTA = 0.0F;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.global.PBUserConfig$LoginViewStyle#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LoginViewStyle loginViewStyle;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED
  )
  public final Float bindingPhoneQuota;

  public PBUserConfig(LoginViewStyle loginViewStyle, Float bindingPhoneQuota) {
    this(loginViewStyle, bindingPhoneQuota, ByteString.EMPTY);
  }

  public PBUserConfig(LoginViewStyle loginViewStyle, Float bindingPhoneQuota, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginViewStyle = loginViewStyle;
    this.bindingPhoneQuota = bindingPhoneQuota;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginViewStyle = loginViewStyle;
    builder.bindingPhoneQuota = bindingPhoneQuota;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserConfig)) return false;
    PBUserConfig o = (PBUserConfig) other;
    // Unknown fields take part in equality, so a decoded message carrying extra tags does not
    // equal one built from the same two values.
    return unknownFields().equals(o.unknownFields())
        && loginViewStyle.equals(o.loginViewStyle)
        && bindingPhoneQuota.equals(o.bindingPhoneQuota);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + loginViewStyle.hashCode();
      result = result * 37 + bindingPhoneQuota.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", loginViewStyle=").append(loginViewStyle);
    builder.append(", bindingPhoneQuota=").append(bindingPhoneQuota);
    // Each part starts with a ", " separator, and the first two characters are then replaced by
    // the prefix, giving for example PBUserConfig{loginViewStyle=phoneFirst,
    // bindingPhoneQuota=0.5}.
    return builder.replace(0, 2, "PBUserConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserConfig, Builder> {
    public LoginViewStyle loginViewStyle;

    public Float bindingPhoneQuota;

    public Builder loginViewStyle(LoginViewStyle loginViewStyle) {
      this.loginViewStyle = loginViewStyle;
      return this;
    }

    public Builder bindingPhoneQuota(Float bindingPhoneQuota) {
      this.bindingPhoneQuota = bindingPhoneQuota;
      return this;
    }

    @Override
    public PBUserConfig build() {
      // Both fields are required, so a decode that never saw tag 1 or tag 2, or saw only an
      // unrecognized enum number for tag 1, fails here instead of yielding a half-filled message.
      if (loginViewStyle == null
          || bindingPhoneQuota == null) {
        throw Internal.missingRequiredFields(loginViewStyle, "loginViewStyle",
            bindingPhoneQuota, "bindingPhoneQuota");
      }
      return new PBUserConfig(loginViewStyle, bindingPhoneQuota, super.buildUnknownFields());
    }
  }

  public enum LoginViewStyle implements WireEnum {
    wechatFirst(0),

    phoneFirst(1);

    public static final ProtoAdapter<LoginViewStyle> ADAPTER = ProtoAdapter.newEnumAdapter(LoginViewStyle.class);

    private final int value;

    LoginViewStyle(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Returns null for any number other than 0 or 1; the enum adapter turns that null into an
     * EnumConstantNotFoundException, which decode catches.
     */
    public static LoginViewStyle fromValue(int value) {
      switch (value) {
        case 0: return wechatFirst;
        case 1: return phoneFirst;
        default: return null;
      }
    }
  }

  private static final class ProtoAdapter_PBUserConfig extends ProtoAdapter<PBUserConfig> {
    ProtoAdapter_PBUserConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserConfig.class);
    }

    @Override
    public int encodedSize(PBUserConfig value) {
      // Must count exactly the bytes that encode writes. For either style and any quota, the tag 1
      // key and its one-byte varint take 2 bytes, and the tag 2 key and its fixed 4-byte float
      // take 5 bytes, so the total is 7 bytes plus the unknown fields.
      return LoginViewStyle.ADAPTER.encodedSizeWithTag(1, value.loginViewStyle)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.bindingPhoneQuota)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserConfig value) throws IOException {
      LoginViewStyle.ADAPTER.encodeWithTag(writer, 1, value.loginViewStyle);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.bindingPhoneQuota);
      // Unknown fields kept from decoding are written after the known ones, so re-encoding a
      // decoded message keeps those bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes bounded by the begin token are used up; if a tag
      // repeats, the later value overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.loginViewStyle(LoginViewStyle.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized style number is kept as an unknown varint field so that
              // re-encoding preserves it, but loginViewStyle stays unset.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.bindingPhoneQuota(ProtoAdapter.FLOAT.decode(reader)); break;
          default: {
            // Any other tag is read raw with the encoding its key declares and stored, so encode
            // can write it back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be paired with the token from beginMessage so the reader returns to the enclosing
      // message's limit.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBUserConfig redact(PBUserConfig value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; both settings survive redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
