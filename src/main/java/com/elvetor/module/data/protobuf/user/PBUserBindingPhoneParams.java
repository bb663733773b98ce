/*
 * Immutable Wire protobuf message that carries a nested PBUserTokenParams and three required
 * strings, phone, verifyCode and password, under tags 1 to 4. Instances come from the public
 * constructors or from Builder.build(), which rejects any null field. ADAPTER turns instances into
 * bytes and back, and it decodes through a Builder, so parsed input passes the same required-field
 * check. Tags the decoder does not recognise are kept as raw unknown-field bytes and written after
 * the known fields, so a decode-encode round trip keeps them. newBuilder() copies an instance into
 * a mutable Builder, which redact() uses to derive a changed copy.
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

public final class PBUserBindingPhoneParams extends Message<PBUserBindingPhoneParams, PBUserBindingPhoneParams.Builder> {
  public static final ProtoAdapter<PBUserBindingPhoneParams> ADAPTER = new ProtoAdapter_PBUserBindingPhoneParams();
  public static final String DEFAULT_PHONE = "";
  public static final String DEFAULT_VERIFYCODE = "";
  public static final String DEFAULT_PASSWORD = "";
  private static final long serialVersionUID = 0L;
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String phone;
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String verifyCode;
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String password;

  public PBUserBindingPhoneParams(PBUserTokenParams loginInfo, String phone, String verifyCode,
      String password) {
    this(loginInfo, phone, verifyCode, password, ByteString.EMPTY);
  }

  /**
   * Performs no null checks; only Builder.build() enforces the required fields. The unknownFields
   * bytes are stored with the message and emitted verbatim by the adapter's encode.
   */
  public PBUserBindingPhoneParams(PBUserTokenParams loginInfo, String phone, String verifyCode,
      String password, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.phone = phone;
    this.verifyCode = verifyCode;
    this.password = password;
  }

  @Override
  public PBUserBindingPhoneParams.Builder newBuilder() {
    PBUserBindingPhoneParams.Builder builder = new PBUserBindingPhoneParams.Builder();
    builder.loginInfo = loginInfo;
    builder.phone = phone;
    builder.verifyCode = verifyCode;
    builder.password = password;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserBindingPhoneParams)) return false;
    PBUserBindingPhoneParams o = (PBUserBindingPhoneParams) other;
    // Unknown fields count toward equality, so messages with the same four fields but different
    // extra tags are unequal. The direct equals calls expect every field to be non-null, which
    // build() guarantees.
    return unknownFields().equals(o.unknownFields())
        && loginInfo.equals(o.loginInfo)
        && phone.equals(o.phone)
        && verifyCode.equals(o.verifyCode)
        && password.equals(o.password);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache inherited from Message, where 0 means not yet computed, so a hash that
    // really is 0 is recomputed on each call. Each step is result*37 plus the next hash: starting
    // at 1 and adding hashes 2 and 3 gives (1*37+2)*37+3 = 1446.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + loginInfo.hashCode();
      result = result * 37 + phone.hashCode();
      result = result * 37 + verifyCode.hashCode();
      result = result * 37 + password.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", loginInfo=").append(loginInfo);
    builder.append(", phone=").append(phone);
    builder.append(", verifyCode=").append(verifyCode);
    builder.append(", password=").append(password);
    // Every field was appended with a leading ", ". Replacing the first two characters with the
    // class name and brace turns ", loginInfo=a, phone=b..." into
    // "PBUserBindingPhoneParams{loginInfo=a, phone=b...}".
    return builder.replace(0, 2, "PBUserBindingPhoneParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserBindingPhoneParams, Builder> {
    public PBUserTokenParams loginInfo;

    public String phone;

    public String verifyCode;

    public String password;

    public Builder() {
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    public Builder verifyCode(String verifyCode) {
      this.verifyCode = verifyCode;
      return this;
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    @Override
    public PBUserBindingPhoneParams build() {
      // All four fields are REQUIRED, so an unset one fails here instead of yielding a partial
      // message; the exception built by missingRequiredFields names the null fields.
      if (loginInfo == null
          || phone == null
          || verifyCode == null
          || password == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            phone, "phone",
            verifyCode, "verifyCode",
            password, "password");
      }
      return new PBUserBindingPhoneParams(loginInfo, phone, verifyCode, password, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBUserBindingPhoneParams extends ProtoAdapter<PBUserBindingPhoneParams> {
    ProtoAdapter_PBUserBindingPhoneParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserBindingPhoneParams.class);
    }

    @Override
    public int encodedSize(PBUserBindingPhoneParams value) {
      // Has to match the byte count encode() writes: each field's tagged size plus the raw unknown
      // bytes, which already include their own tags.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.verifyCode)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.password)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserBindingPhoneParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.verifyCode);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.password);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserBindingPhoneParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage; between them nextTag returns -1
      // at this message's end instead of reading past it.
      long token = reader.beginMessage();
      // A tag seen twice overwrites the earlier value through the setter, so the last occurrence
      // wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            builder.phone(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            builder.verifyCode(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 4: {
            builder.password(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // An unknown tag is read according to its wire encoding and stored on the builder
            // rather than skipped, so build() carries it into the message.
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
    public PBUserBindingPhoneParams redact(PBUserBindingPhoneParams value) {
      // Only loginInfo is passed through its adapter's redact; the three strings are copied
      // unchanged and the unknown fields are cleared before rebuilding.
      Builder builder = value.newBuilder();
      builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
