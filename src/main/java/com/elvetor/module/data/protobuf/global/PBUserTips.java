/*
 * Holds one tip entry as an immutable protobuf message: a required integer type and tip text, plus
 * an optional banner type and an optional value string. The nested adapter reads tags into a
 * Builder and writes them back in tag order. It omits the optional fields when they are null and
 * appends any preserved unknown fields. build enforces the two required fields, newBuilder copies
 * a message for editing, and redact strips unknown fields. PBUserTipsList nests these messages as
 * repeated entries.
 */
package com.elvetor.module.data.protobuf.global;

import com.elvetor.module.data.protobuf.route.PBBannerType;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBUserTips extends Message<PBUserTips, PBUserTips.Builder> {
  public static final ProtoAdapter<PBUserTips> ADAPTER = new ProtoAdapter_PBUserTips();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by build or decode here; absent optional fields stay null, and
   * absent required fields make build throw.
   */
  public static final Integer DEFAULT_TYPE = 0;

  public static final String DEFAULT_TIPS = "";

  public static final PBBannerType DEFAULT_NEWTYPE = PBBannerType.none;

  public static final String DEFAULT_VALUE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String tips;

  @WireField(
      tag = 3,
      adapter = "com.elvetor.module.data.protobuf.route.PBBannerType#ADAPTER"
  )
  public final PBBannerType newType;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  public PBUserTips(Integer type, String tips, PBBannerType newType, String value) {
    this(type, tips, newType, value, ByteString.EMPTY);
  }

  public PBUserTips(Integer type, String tips, PBBannerType newType, String value,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.tips = tips;
    this.newType = newType;
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.tips = tips;
    builder.newType = newType;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserTips)) return false;
    PBUserTips o = (PBUserTips) other;
    // Required fields are compared directly, while optional ones go through Internal.equals so
    // that two nulls count as equal.
    return unknownFields().equals(o.unknownFields())
        && type.equals(o.type)
        && tips.equals(o.tips)
        && Internal.equals(newType, o.newType)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + type.hashCode();
      result = result * 37 + tips.hashCode();
      // A null optional field adds 0, so the mix stays defined when newType or value is absent.
      result = result * 37 + (newType != null ? newType.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", type=").append(type);
    builder.append(", tips=").append(tips);
    // Optional fields are left out of the text when null, while type and tips always appear.
    if (newType != null) builder.append(", newType=").append(newType);
    if (value != null) builder.append(", value=").append(value);
    return builder.replace(0, 2, "PBUserTips{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserTips, Builder> {
    public Integer type;

    public String tips;

    public PBBannerType newType;

    public String value;

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder tips(String tips) {
      this.tips = tips;
      return this;
    }

    public Builder newType(PBBannerType newType) {
      this.newType = newType;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override
    public PBUserTips build() {
      // Only type and tips are checked; newType and value may stay null.
      if (type == null
          || tips == null) {
        throw Internal.missingRequiredFields(type, "type", tips, "tips");
      }
      return new PBUserTips(type, tips, newType, value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBUserTips extends ProtoAdapter<PBUserTips> {
    ProtoAdapter_PBUserTips() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserTips.class);
    }

    @Override
    public int encodedSize(PBUserTips value) {
      // Optional fields add nothing when null. For example, type 3 with tips "hi" and no optional
      // fields takes 2 bytes for the tag 1 key and varint 3, plus 4 bytes for the tag 2 key, its
      // length and two characters, so 6 bytes plus unknown fields. A negative type takes a 10-byte
      // varint.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.tips)
          + (value.newType != null ? PBBannerType.ADAPTER.encodedSizeWithTag(3, value.newType) : 0)
          + (value.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.value) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserTips value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tips);
      // Skipping null here matches encodedSize, which counts these fields only when they are set.
      if (value.newType != null) {
        PBBannerType.ADAPTER.encodeWithTag(writer, 3, value.newType);
      }
      if (value.value != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.value);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserTips decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A later occurrence of a tag replaces the earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.type(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.tips(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.newType(PBBannerType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A banner type number the enum does not know is kept as an unknown varint field and
              // newType stays null, which build accepts because the field is optional.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Other tags are decoded raw with their declared wire encoding and retained, so encode
            // writes them back.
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
    public PBUserTips redact(PBUserTips value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; the type, tip text, banner type and value are kept as
      // they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
