/*
 * Carries a request to change a user's profile: a required nested PBUserTokenParams plus seven
 * optional strings and an optional int32 sex, serialised with the Wire protobuf runtime. Instances
 * are immutable. The nested Builder collects values, and build() rejects a missing loginInfo. The
 * private adapter reads wire bytes into a Builder before building, so decoding fails the same way
 * when tag 1 is absent. Tags 1 to 9 map one-to-one to fields, and any other tag is kept as unknown
 * fields that encode writes back unchanged.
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

public final class PBChangeUserInfoParams extends Message<PBChangeUserInfoParams, PBChangeUserInfoParams.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Shared codec handed to the superclass by every constructor call, so encode, decode and redact
   * of any instance go through it.
   */
  public static final ProtoAdapter<PBChangeUserInfoParams> ADAPTER = new ProtoAdapter_PBChangeUserInfoParams();

  public static final String DEFAULT_AGESECTION = "";

  public static final String DEFAULT_PROVINCE = "";

  public static final String DEFAULT_CITY = "";

  public static final String DEFAULT_LOCATION = "";

  public static final String DEFAULT_INDUSTRY = "";

  public static final String DEFAULT_INCOME = "";

  public static final String DEFAULT_NICKNAME = "";

  public static final Integer DEFAULT_SEX = 0;

  /**
   * The only required field. build() throws when it is unset, which also makes decoding fail for
   * input that lacks tag 1.
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ageSection;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String province;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String city;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String location;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String industry;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String income;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nickname;

  /**
   * Plain INT32, so a negative value takes a ten-byte varint: sex = -1 costs 1 key byte + 10 = 11
   * bytes, while sex = 1 costs 2.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer sex;

  /**
   * Convenience form with no unknown fields, for building a message from scratch.
   */
  public PBChangeUserInfoParams(PBUserTokenParams loginInfo, String ageSection, String province, String city, String location, String industry, String income, String nickname, Integer sex) {
    this(loginInfo, ageSection, province, city, location, industry, income, nickname, sex, ByteString.EMPTY);
  }

  /**
   * Stores references as given with no validation; required-field checking happens only in
   * Builder.build().
   */
  public PBChangeUserInfoParams(PBUserTokenParams loginInfo, String ageSection, String province, String city, String location, String industry, String income, String nickname, Integer sex, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.ageSection = ageSection;
    this.province = province;
    this.city = city;
    this.location = location;
    this.industry = industry;
    this.income = income;
    this.nickname = nickname;
    this.sex = sex;
  }

  /**
   * Copies every field and the retained unknown fields, so build() on the untouched result gives
   * an equal message; redact starts from this copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.ageSection = ageSection;
    builder.province = province;
    builder.city = city;
    builder.location = location;
    builder.industry = industry;
    builder.income = income;
    builder.nickname = nickname;
    builder.sex = sex;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBChangeUserInfoParams)) return false;
    PBChangeUserInfoParams o = (PBChangeUserInfoParams) other;
    // Internal.equals tolerates nulls, so two messages with the same unset fields compare equal.
    // Unknown fields take part, so bytes carrying an extra unrecognised tag decode to a message
    // unequal to one without it.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(loginInfo, o.loginInfo)
        && Internal.equals(ageSection, o.ageSection)
        && Internal.equals(province, o.province)
        && Internal.equals(city, o.city)
        && Internal.equals(location, o.location)
        && Internal.equals(industry, o.industry)
        && Internal.equals(income, o.income)
        && Internal.equals(nickname, o.nickname)
        && Internal.equals(sex, o.sex);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed, so a
    // message whose real hash is 0 is recomputed on each call. The fields are final, which keeps
    // the cache valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. Field
      // order therefore matters: swapping the province and city values changes the result.
      result = result * 37 + (loginInfo != null ? loginInfo.hashCode() : 0);
      result = result * 37 + (ageSection != null ? ageSection.hashCode() : 0);
      result = result * 37 + (province != null ? province.hashCode() : 0);
      result = result * 37 + (city != null ? city.hashCode() : 0);
      result = result * 37 + (location != null ? location.hashCode() : 0);
      result = result * 37 + (industry != null ? industry.hashCode() : 0);
      result = result * 37 + (income != null ? income.hashCode() : 0);
      result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
      result = result * 37 + (sex != null ? sex.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every present field is prefixed with ", " and the replace below swaps the first two
    // characters for the class name and brace. For example, loginInfo=L and sex=1 give
    // PBChangeUserInfoParams{loginInfo=L, sex=1}. Null fields are left out entirely.
    StringBuilder builder = new StringBuilder();
    if (loginInfo != null) builder.append(", loginInfo=").append(loginInfo);
    if (ageSection != null) builder.append(", ageSection=").append(ageSection);
    if (province != null) builder.append(", province=").append(province);
    if (city != null) builder.append(", city=").append(city);
    if (location != null) builder.append(", location=").append(location);
    if (industry != null) builder.append(", industry=").append(industry);
    if (income != null) builder.append(", income=").append(income);
    if (nickname != null) builder.append(", nickname=").append(nickname);
    if (sex != null) builder.append(", sex=").append(sex);
    // If every field is null the buffer is empty; StringBuilder.replace clamps the end index,
    // giving PBChangeUserInfoParams{}.
    return builder.replace(0, 2, "PBChangeUserInfoParams{").append('}').toString();
  }

  /**
   * The fields are public, so decode and newBuilder assign them directly; each setter returns this
   * for chaining.
   */
  public static final class Builder extends Message.Builder<PBChangeUserInfoParams, Builder> {
    public PBUserTokenParams loginInfo;

    public String ageSection;

    public String province;

    public String city;

    public String location;

    public String industry;

    public String income;

    public String nickname;

    public Integer sex;

    public Builder() {
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    public Builder ageSection(String ageSection) {
      this.ageSection = ageSection;
      return this;
    }

    public Builder province(String province) {
      this.province = province;
      return this;
    }

    public Builder city(String city) {
      this.city = city;
      return this;
    }

    public Builder location(String location) {
      this.location = location;
      return this;
    }

    public Builder industry(String industry) {
      this.industry = industry;
      return this;
    }

    public Builder income(String income) {
      this.income = income;
      return this;
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder sex(Integer sex) {
      this.sex = sex;
      return this;
    }

    @Override
    public PBChangeUserInfoParams build() {
      // loginInfo is the only field checked. All others may stay null and are then omitted from
      // the encoding.
      if (loginInfo == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo");
      }
      return new PBChangeUserInfoParams(loginInfo, ageSection, province, city, location, industry, income, nickname, sex, buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED makes Wire frame this message with a length prefix when it is nested inside
   * another message.
   */
  private static final class ProtoAdapter_PBChangeUserInfoParams extends ProtoAdapter<PBChangeUserInfoParams> {
    ProtoAdapter_PBChangeUserInfoParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBChangeUserInfoParams.class);
    }

    @Override
    public int encodedSize(PBChangeUserInfoParams value) {
      // Must agree with encode byte for byte, because Wire uses it for length prefixes. Each
      // optional field adds key plus payload only when non-null: city "ab" adds 1 key byte + 1
      // length byte + 2 = 4. Unknown fields add their raw byte count.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + (value.ageSection != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.ageSection) : 0)
          + (value.province != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.province) : 0)
          + (value.city != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.city) : 0)
          + (value.location != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.location) : 0)
          + (value.industry != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.industry) : 0)
          + (value.income != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.income) : 0)
          + (value.nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.nickname) : 0)
          + (value.sex != null ? ProtoAdapter.INT32.encodedSizeWithTag(9, value.sex) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBChangeUserInfoParams value) throws IOException {
      // loginInfo is written first and unconditionally as the required field; the rest follow in
      // tag order, then the unknown bytes verbatim.
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      if (value.ageSection != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ageSection);
      if (value.province != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.province);
      if (value.city != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.city);
      if (value.location != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.location);
      if (value.industry != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.industry);
      if (value.income != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.income);
      if (value.nickname != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.nickname);
      if (value.sex != null) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.sex);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBChangeUserInfoParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // endMessage needs the token from beginMessage to check that the message was read exactly to
      // its length; nextTag returns -1 at that end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice keeps the last value because each setter overwrites. For loginInfo
          // this replaces the earlier nested message rather than merging into it.
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.ageSection(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.province(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.city(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.location(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.industry(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.income(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.sex(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded as raw values of their wire type and stored, so
            // re-encoding reproduces them after the known fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() throws if tag 1 never appeared, so input lacking loginInfo fails here.
      return builder.build();
    }

    @Override
    public PBChangeUserInfoParams redact(PBChangeUserInfoParams value) {
      Builder builder = value.newBuilder();
      if (builder.loginInfo != null) builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
