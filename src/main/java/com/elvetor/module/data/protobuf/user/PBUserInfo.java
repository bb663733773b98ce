/*
 * Wraps a required nested PBUser message together with six optional strings, as an immutable Wire
 * protobuf message with its binary codec and a mutable Builder. The user is always sized, written
 * and decoded through PBUser.ADAPTER. Each string is written only when non-null, so null is how an
 * absent optional field is represented. Decoding fills a Builder and ends in build(), which fails
 * only when tag 1 never arrived. Redaction also reaches into the nested user, and unrecognised
 * tags are kept as raw bytes and re-emitted after the known fields.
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

public final class PBUserInfo extends Message<PBUserInfo, PBUserInfo.Builder> {
  public static final ProtoAdapter<PBUserInfo> ADAPTER = new ProtoAdapter_PBUserInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Declared defaults for the optional strings; neither build() nor decode() applies them, so a
   * field that was never set reads as null, not as an empty string.
   */
  public static final String DEFAULT_AGESECTION = "";

  public static final String DEFAULT_PROVINCE = "";

  public static final String DEFAULT_CITY = "";

  public static final String DEFAULT_LOCATION = "";

  public static final String DEFAULT_INDUSTRY = "";

  public static final String DEFAULT_INCOME = "";

  /**
   * The only field build() insists on; it is carried as a whole nested message under tag 1.
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUser#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUser user;

  /**
   * 年龄分段
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ageSection;

  /**
   * 省
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String province;

  /**
   * 市
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String city;

  /**
   * 详细地址
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String location;

  /**
   * 行业
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String industry;

  /**
   * 收入
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String income;

  public PBUserInfo(PBUser user, String ageSection, String province, String city, String location,
      String industry, String income) {
    this(user, ageSection, province, city, location, industry, income, ByteString.EMPTY);
  }

  /**
   * Stores all values as given; the required user is checked only by Builder.build(), not here.
   */
  public PBUserInfo(PBUser user, String ageSection, String province, String city, String location,
      String industry, String income, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user = user;
    this.ageSection = ageSection;
    this.province = province;
    this.city = city;
    this.location = location;
    this.industry = industry;
    this.income = income;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so building the result yields an equal message;
    // the nested user is the same reference, not a copy.
    Builder builder = new Builder();
    builder.user = user;
    builder.ageSection = ageSection;
    builder.province = province;
    builder.city = city;
    builder.location = location;
    builder.industry = industry;
    builder.income = income;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserInfo)) return false;
    PBUserInfo o = (PBUserInfo) other;
    // Compares field by field with nulls treated as equal; the nested user is compared with its
    // own equals, so two messages match only if their users do too.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user, o.user)
        && Internal.equals(ageSection, o.ageSection)
        && Internal.equals(province, o.province)
        && Internal.equals(city, o.city)
        && Internal.equals(location, o.location)
        && Internal.equals(industry, o.industry)
        && Internal.equals(income, o.income);
  }

  @Override
  public int hashCode() {
    // Lazily computed and cached in the inherited hashCode field, 0 meaning not yet computed;
    // nulls add 0, and the nested user contributes its own hash before each multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (ageSection != null ? ageSection.hashCode() : 0);
      result = result * 37 + (province != null ? province.hashCode() : 0);
      result = result * 37 + (city != null ? city.hashCode() : 0);
      result = result * 37 + (location != null ? location.hashCode() : 0);
      result = result * 37 + (industry != null ? industry.hashCode() : 0);
      result = result * 37 + (income != null ? income.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are printed, each after a ", " that replace(0, 2, ...) turns into the
    // class prefix; a user and city "X" give PBUserInfo{user=..., city=X}, with the user printed
    // through its own toString().
    if (user != null) builder.append(", user=").append(user);
    if (ageSection != null) builder.append(", ageSection=").append(ageSection);
    if (province != null) builder.append(", province=").append(province);
    if (city != null) builder.append(", city=").append(city);
    if (location != null) builder.append(", location=").append(location);
    if (industry != null) builder.append(", industry=").append(industry);
    if (income != null) builder.append(", income=").append(income);
    return builder.replace(0, 2, "PBUserInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_PBUserInfo extends ProtoAdapter<PBUserInfo> {
    ProtoAdapter_PBUserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserInfo.class);
    }

    @Override
    public int encodedSize(PBUserInfo value) {
      // The user term has no null guard because the field is required. Each optional string adds
      // its size only when present. This mirrors the if-guards in encode(), so the computed size
      // and the written bytes agree.
      return PBUser.ADAPTER.encodedSizeWithTag(1, value.user)
          + (value.ageSection != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.ageSection) : 0)
          + (value.province != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.province) : 0)
          + (value.city != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.city) : 0)
          + (value.location != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.location) : 0)
          + (value.industry != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.industry) : 0)
          + (value.income != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.income) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserInfo value) throws IOException {
      // Fields are written in tag order, user first; a null optional string is skipped entirely
      // rather than written as an empty string.
      PBUser.ADAPTER.encodeWithTag(writer, 1, value.user);
      if (value.ageSection != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ageSection);
      if (value.province != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.province);
      if (value.city != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.city);
      if (value.location != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.location);
      if (value.industry != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.industry);
      if (value.income != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.income);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag() returns -1; tag 1 reads a whole nested message through
      // PBUser.ADAPTER, and a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user(PBUser.ADAPTER.decode(reader)); break;
          case 2: builder.ageSection(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.province(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.city(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.location(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.industry(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.income(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded raw according to their wire encoding and stored on the
            // builder, so encode() writes them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds from beginMessage; build() then throws if no tag 1 was seen, while
      // absent optional strings just stay null.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBUserInfo redact(PBUserInfo value) {
      Builder builder = value.newBuilder();
      // The nested user is redacted by its own adapter before unknown fields are cleared; the
      // optional strings pass through unchanged, since none is marked for redaction, and a null
      // user is left for build() to reject.
      if (builder.user != null) builder.user = PBUser.ADAPTER.redact(builder.user);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable builder with public fields, used by decode(), newBuilder() and redact(); setters
   * return this for chaining, and nothing is validated until build().
   */
  public static final class Builder extends Message.Builder<PBUserInfo, Builder> {
    public PBUser user;

    /**
     * Null leaves tag 2 out of the built message's encoding and its size.
     */
    public String ageSection;

    /**
     * 省
     */
    public String province;

    /**
     * 市
     */
    public String city;

    /**
     * 详细地址
     */
    public String location;

    /**
     * 行业
     */
    public String industry;

    /**
     * 收入
     */
    public String income;

    public Builder() {
    }

    public Builder user(PBUser user) {
      this.user = user;
      return this;
    }

    /**
     * 年龄分段
     */
    public Builder ageSection(String ageSection) {
      this.ageSection = ageSection;
      return this;
    }

    /**
     * 省
     */
    public Builder province(String province) {
      this.province = province;
      return this;
    }

    /**
     * 市
     */
    public Builder city(String city) {
      this.city = city;
      return this;
    }

    /**
     * 详细地址
     */
    public Builder location(String location) {
      this.location = location;
      return this;
    }

    /**
     * 行业
     */
    public Builder industry(String industry) {
      this.industry = industry;
      return this;
    }

    /**
     * 收入
     */
    public Builder income(String income) {
      this.income = income;
      return this;
    }

    @Override
    public PBUserInfo build() {
      // Only user is required; the optional strings may all be null, in which case the message
      // encodes just tag 1 plus any unknown bytes.
      if (user == null) {
        throw Internal.missingRequiredFields(user, "user");
      }
      return new PBUserInfo(user, ageSection, province, city, location, industry, income, super.buildUnknownFields());
    }
  }
}
