/*
 * Carries three required values as an immutable protobuf message built with the Wire library: a
 * name, a URL string and an integer status. The message comes with its binary codec and a mutable
 * Builder. Decoding fills a Builder tag by tag and ends in build(), which rejects input lacking
 * any of tags 1 to 3. newBuilder() copies an instance back into a Builder, either for changes or
 * for redaction. Bytes under unrecognised tags travel along and are written out again after the
 * known fields.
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

public final class PBUserIdCardInfo extends Message<PBUserIdCardInfo, PBUserIdCardInfo.Builder> {
  public static final ProtoAdapter<PBUserIdCardInfo> ADAPTER = new ProtoAdapter_PBUserIdCardInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Declared defaults for the fields; build() never applies them, so an unset field stays null and
   * is rejected.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_CARDURL = "";

  public static final Integer DEFAULT_STATUS = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String cardURL;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer status;

  public PBUserIdCardInfo(String name, String cardURL, Integer status) {
    this(name, cardURL, status, ByteString.EMPTY);
  }

  /**
   * Stores values as given with no checks; only the Builder path enforces that all three are
   * non-null.
   */
  public PBUserIdCardInfo(String name, String cardURL, Integer status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.cardURL = cardURL;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.cardURL = cardURL;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserIdCardInfo)) return false;
    PBUserIdCardInfo o = (PBUserIdCardInfo) other;
    // Internal.equals treats two nulls as equal, so instances made directly through the
    // constructor with null fields still compare without throwing.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(cardURL, o.cardURL)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, where 0 means not yet computed; a null
    // field contributes 0 before each multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (cardURL != null ? cardURL.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are left out entirely; if all three are null the builder is empty, replace(0, 2,
    // ...) clips its end to the empty length, and the result is PBUserIdCardInfo{}.
    if (name != null) builder.append(", name=").append(name);
    if (cardURL != null) builder.append(", cardURL=").append(cardURL);
    if (status != null) builder.append(", status=").append(status);
    return builder.replace(0, 2, "PBUserIdCardInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_PBUserIdCardInfo extends ProtoAdapter<PBUserIdCardInfo> {
    ProtoAdapter_PBUserIdCardInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserIdCardInfo.class);
    }

    @Override
    public int encodedSize(PBUserIdCardInfo value) {
      // Sum of tag-plus-value sizes in tag order plus the unknown bytes; it must stay in step with
      // encode(), which writes the same three fields and bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cardURL)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserIdCardInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cardURL);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserIdCardInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag() returns -1; fields may arrive in any order, and a repeated tag
      // overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.cardURL(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unknown tag is decoded with the raw adapter for its wire encoding and kept on the
            // builder, so those bytes survive re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage before build() checks the fields; build() throws
      // when any of the three was absent from the input.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBUserIdCardInfo redact(PBUserIdCardInfo value) {
      // Only unknown fields are dropped; name, cardURL and status are kept because none is marked
      // for redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBUserIdCardInfo, Builder> {
    public String name;

    public String cardURL;

    public Integer status;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder cardURL(String cardURL) {
      this.cardURL = cardURL;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    @Override
    public PBUserIdCardInfo build() {
      // All three values are required, and the exception lists each one that is still null.
      if (name == null
          || cardURL == null
          || status == null) {
        throw Internal.missingRequiredFields(name, "name",
            cardURL, "cardURL",
            status, "status");
      }
      return new PBUserIdCardInfo(name, cardURL, status, super.buildUnknownFields());
    }
  }
}
