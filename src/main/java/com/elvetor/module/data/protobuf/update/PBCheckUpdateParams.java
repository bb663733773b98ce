/*
 * Carries the two required inputs of an update check as an immutable protobuf message: a version
 * code as int32 tag 1 and a package name as string tag 2. A Builder collects them, and build()
 * refuses to create the message while either one is null. The private adapter writes both tags and
 * then any unknown fields, and it decodes by filling a fresh Builder. Equality, hashing and
 * printing here all accept null fields.
 */
package com.elvetor.module.data.protobuf.update;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBCheckUpdateParams extends Message<PBCheckUpdateParams, PBCheckUpdateParams.Builder> {
  public static final ProtoAdapter<PBCheckUpdateParams> ADAPTER = new ProtoAdapter_PBCheckUpdateParams();

  private static final long serialVersionUID = 0L;

  /**
   * build() doesn't apply these defaults, so a missing field still throws instead of taking them.
   */
  public static final Integer DEFAULT_VERCODE = 0;

  public static final String DEFAULT_PACKAGENAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer verCode;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String packageName;

  public PBCheckUpdateParams(Integer verCode, String packageName) {
    this(verCode, packageName, ByteString.EMPTY);
  }

  /**
   * Accepts null for either field; only the Builder checks for it.
   */
  public PBCheckUpdateParams(Integer verCode, String packageName, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.verCode = verCode;
    this.packageName = packageName;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.verCode = verCode;
    builder.packageName = packageName;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Every comparison goes through the null-safe Internal.equals, so a message made directly with
   * null fields can still be compared.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBCheckUpdateParams)) return false;
    PBCheckUpdateParams o = (PBCheckUpdateParams) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(verCode, o.verCode)
        && Internal.equals(packageName, o.packageName);
  }

  /**
   * Caches the result in the inherited hashCode field, where zero means not yet computed. A null
   * field adds 0 after the multiply by 37. For example, verCode 5 with a null packageName gives
   * ((unknown-fields hash × 37) + 5) × 37.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (verCode != null ? verCode.hashCode() : 0);
      result = result * 37 + (packageName != null ? packageName.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Null fields are left out. If both are null the builder is empty, replace cuts its end down to
   * length zero, and the result is PBCheckUpdateParams{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (verCode != null) builder.append(", verCode=").append(verCode);
    if (packageName != null) builder.append(", packageName=").append(packageName);
    return builder.replace(0, 2, "PBCheckUpdateParams{").append('}').toString();
  }

  private static final class ProtoAdapter_PBCheckUpdateParams extends ProtoAdapter<PBCheckUpdateParams> {
    ProtoAdapter_PBCheckUpdateParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBCheckUpdateParams.class);
    }

    @Override
    public int encodedSize(PBCheckUpdateParams value) {
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.verCode)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.packageName)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBCheckUpdateParams value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.verCode);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.packageName);
      // Unknown fields go after both known tags; encodedSize above must count the same tags and
      // bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBCheckUpdateParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag 1 or 2 overwrites the earlier value, so the last one read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.verCode(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.packageName(ProtoAdapter.STRING.decode(reader)); break;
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

    /**
     * Keeps verCode and packageName and drops only the unknown fields.
     */
    @Override
    public PBCheckUpdateParams redact(PBCheckUpdateParams value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBCheckUpdateParams, Builder> {
    public Integer verCode;

    public String packageName;

    public Builder() {
    }

    public Builder verCode(Integer verCode) {
      this.verCode = verCode;
      return this;
    }

    public Builder packageName(String packageName) {
      this.packageName = packageName;
      return this;
    }

    /**
     * Throws while verCode or packageName is null and lists the missing names. This is the only
     * check on the two required fields, because the constructors accept null.
     */
    @Override
    public PBCheckUpdateParams build() {
      if (verCode == null
          || packageName == null) {
        throw Internal.missingRequiredFields(verCode, "verCode",
            packageName, "packageName");
      }
      return new PBCheckUpdateParams(verCode, packageName, super.buildUnknownFields());
    }
  }
}
