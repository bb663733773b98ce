/*
 * Immutable Wire protobuf message holding a nested PBUserTokenParams under tag 1 and two strings,
 * opassword and npassword, under tags 2 and 3, all marked REQUIRED. Builder.build(), and therefore
 * ADAPTER's decode, rejects any missing field. The public constructors accept nulls, however, and
 * equals, hashCode, toString and redact are written to tolerate them. Unknown tags met while
 * decoding are kept as raw bytes and written back after the known fields.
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

public final class PBUserChangePasswordParams extends Message<PBUserChangePasswordParams, PBUserChangePasswordParams.Builder> {
  public static final ProtoAdapter<PBUserChangePasswordParams> ADAPTER = new ProtoAdapter_PBUserChangePasswordParams();
  public static final String DEFAULT_OPASSWORD = "";
  public static final String DEFAULT_NPASSWORD = "";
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
  public final String opassword;
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String npassword;

  public PBUserChangePasswordParams(PBUserTokenParams loginInfo, String opassword,
      String npassword) {
    this(loginInfo, opassword, npassword, ByteString.EMPTY);
  }

  /**
   * Accepts null for any field; required-field checking happens only in Builder.build().
   */
  public PBUserChangePasswordParams(PBUserTokenParams loginInfo, String opassword, String npassword,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.opassword = opassword;
    this.npassword = npassword;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.opassword = opassword;
    builder.npassword = npassword;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserChangePasswordParams)) return false;
    PBUserChangePasswordParams o = (PBUserChangePasswordParams) other;
    // Internal.equals compares null-safely, so two instances both holding null in a field are
    // equal on that field; unknown-field bytes also count.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(loginInfo, o.loginInfo)
        && Internal.equals(opassword, o.opassword)
        && Internal.equals(npassword, o.npassword);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field contributes 0 in place of its hash, so the result stays defined; as in the
      // other steps, the running value is multiplied by 37 first.
      result = result * 37 + (loginInfo != null ? loginInfo.hashCode() : 0);
      result = result * 37 + (opassword != null ? opassword.hashCode() : 0);
      result = result * 37 + (npassword != null ? npassword.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are omitted entirely. If all three are null, the builder is empty, replace(0, 2,
    // ...) on it just inserts the prefix, and the result is PBUserChangePasswordParams{}.
    if (loginInfo != null) builder.append(", loginInfo=").append(loginInfo);
    if (opassword != null) builder.append(", opassword=").append(opassword);
    if (npassword != null) builder.append(", npassword=").append(npassword);
    return builder.replace(0, 2, "PBUserChangePasswordParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserChangePasswordParams, Builder> {
    public PBUserTokenParams loginInfo;

    public String opassword;

    public String npassword;

    public Builder() {
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    public Builder opassword(String opassword) {
      this.opassword = opassword;
      return this;
    }

    public Builder npassword(String npassword) {
      this.npassword = npassword;
      return this;
    }

    @Override
    public PBUserChangePasswordParams build() {
      // Any null field fails here with an exception naming it, so a decoded message always has all
      // three fields set.
      if (loginInfo == null
          || opassword == null
          || npassword == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            opassword, "opassword",
            npassword, "npassword");
      }
      return new PBUserChangePasswordParams(loginInfo, opassword, npassword, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBUserChangePasswordParams extends ProtoAdapter<PBUserChangePasswordParams> {
    ProtoAdapter_PBUserChangePasswordParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserChangePasswordParams.class);
    }

    @Override
    public int encodedSize(PBUserChangePasswordParams value) {
      // Tags 1 to 3 are sized by their adapters and the raw unknown bytes are added; this total
      // must agree with what encode() writes.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.opassword)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.npassword)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserChangePasswordParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.opassword);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.npassword);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserChangePasswordParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage delimit this message; inside the loop, nextTag gives -1 at its
      // end, and the last value read for a tag wins.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            builder.opassword(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            builder.npassword(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // An unrecognised tag is decoded with the raw adapter for its wire encoding and kept
            // on the builder.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Fails if the input lacked tag 1, 2 or 3.
      return builder.build();
    }

    @Override
    public PBUserChangePasswordParams redact(PBUserChangePasswordParams value) {
      Builder builder = value.newBuilder();
      // Skips redaction when loginInfo is null; build() below still rejects a null field, so
      // redacting such an instance fails there. Both password strings are copied unchanged and
      // unknown fields are cleared.
      if (builder.loginInfo != null) builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
