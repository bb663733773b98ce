/*
 * Holds three required mission settings (daily, weekly, monthly) and an optional tutorialURL
 * string in one immutable protobuf message, handled by the Wire runtime. Instances come from the
 * constructors, from Builder.build(), or from ADAPTER.decode. decode fills a Builder tag by tag
 * and then calls build(), so a missing required field fails at decode time. encode and encodedSize
 * walk the same fields in tag order and hand each nested value to PBFollowerMissionConfig.ADAPTER.
 * Unrecognised tags survive a decode and re-encode round trip through the unknownFields bytes, and
 * redact() discards them.
 */
package com.elvetor.module.data.protobuf.global;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBFollowerConfig extends Message<PBFollowerConfig, PBFollowerConfig.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * One shared codec for this type; each constructor passes it to the Message base class together
   * with the unknown-field bytes.
   */
  public static final ProtoAdapter<PBFollowerConfig> ADAPTER = new ProtoAdapter_PBFollowerConfig();

  public static final String DEFAULT_TUTORIALURL = "";

  /**
   * Required: build() refuses a null daily. equals and hashCode call methods on it directly, so an
   * instance made through the public constructor with a null here fails there with a
   * NullPointerException.
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.global.PBFollowerMissionConfig#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBFollowerMissionConfig daily;

  @WireField(
      tag = 2,
      adapter = "com.elvetor.module.data.protobuf.global.PBFollowerMissionConfig#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBFollowerMissionConfig weekly;

  @WireField(
      tag = 3,
      adapter = "com.elvetor.module.data.protobuf.global.PBFollowerMissionConfig#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBFollowerMissionConfig monthly;

  /**
   * Optional: null means absent, so encode skips tag 4, toString omits it and equals compares it
   * null-safely through Internal.equals.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tutorialURL;

  public PBFollowerConfig(PBFollowerMissionConfig daily, PBFollowerMissionConfig weekly, PBFollowerMissionConfig monthly, String tutorialURL) {
    this(daily, weekly, monthly, tutorialURL, ByteString.EMPTY);
  }

  /**
   * Stores the arguments as given, with no null checks; the four-argument form passes empty
   * unknown fields.
   */
  public PBFollowerConfig(PBFollowerMissionConfig daily, PBFollowerMissionConfig weekly, PBFollowerMissionConfig monthly, String tutorialURL, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.daily = daily;
    this.weekly = weekly;
    this.monthly = monthly;
    this.tutorialURL = tutorialURL;
  }

  /**
   * Copies every field and the unknown-field bytes into a fresh Builder, so changes to the builder
   * leave this instance untouched, and build() on an unchanged copy yields an equal message.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.daily = daily;
    builder.weekly = weekly;
    builder.monthly = monthly;
    builder.tutorialURL = tutorialURL;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBFollowerConfig)) return false;
    PBFollowerConfig o = (PBFollowerConfig) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different extra tags kept from decoding are not equal.
    return unknownFields().equals(o.unknownFields())
        && daily.equals(o.daily)
        && weekly.equals(o.weekly)
        && monthly.equals(o.monthly)
        && Internal.equals(tutorialURL, o.tutorialURL);
  }

  @Override
  public int hashCode() {
    // Computed lazily and cached in the hashCode field inherited from Message, where 0 means not
    // yet computed; a combination that happens to hash to 0 is recomputed on every call. Each step
    // multiplies by 37 and adds the next field's hash, and a null tutorialURL adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + daily.hashCode();
      result = result * 37 + weekly.hashCode();
      result = result * 37 + monthly.hashCode();
      result = result * 37 + (tutorialURL != null ? tutorialURL.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", daily=").append(daily);
    builder.append(", weekly=").append(weekly);
    builder.append(", monthly=").append(monthly);
    if (tutorialURL != null) builder.append(", tutorialURL=").append(tutorialURL);
    // Every appended piece starts with ", " and daily is always appended, so replacing the first
    // two characters turns that leading separator into the class prefix, giving
    // PBFollowerConfig{daily=..., weekly=..., monthly=...}.
    return builder.replace(0, 2, "PBFollowerConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBFollowerConfig, Builder> {
    public PBFollowerMissionConfig daily;

    public PBFollowerMissionConfig weekly;

    public PBFollowerMissionConfig monthly;

    public String tutorialURL;

    public Builder() {
    }

    public Builder daily(PBFollowerMissionConfig daily) {
      this.daily = daily;
      return this;
    }

    public Builder weekly(PBFollowerMissionConfig weekly) {
      this.weekly = weekly;
      return this;
    }

    public Builder monthly(PBFollowerMissionConfig monthly) {
      this.monthly = monthly;
      return this;
    }

    public Builder tutorialURL(String tutorialURL) {
      this.tutorialURL = tutorialURL;
      return this;
    }

    @Override
    public PBFollowerConfig build() {
      // Passes each required value with its name to Internal.missingRequiredFields, which builds
      // the exception thrown here; tutorialURL may stay null.
      if (daily == null
          || weekly == null
          || monthly == null) {
        throw Internal.missingRequiredFields(daily, "daily",
            weekly, "weekly",
            monthly, "monthly");
      }
      return new PBFollowerConfig(daily, weekly, monthly, tutorialURL, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBFollowerConfig extends ProtoAdapter<PBFollowerConfig> {
    ProtoAdapter_PBFollowerConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, PBFollowerConfig.class);
    }

    @Override
    public int encodedSize(PBFollowerConfig value) {
      // Must count exactly the bytes encode() writes: the three nested messages under tags 1 to 3,
      // tag 4 only when tutorialURL is non-null, and the raw unknown-field bytes. When this
      // message is nested inside another, this size becomes its length prefix, so a mismatch would
      // corrupt the surrounding data.
      return PBFollowerMissionConfig.ADAPTER.encodedSizeWithTag(1, value.daily)
          + PBFollowerMissionConfig.ADAPTER.encodedSizeWithTag(2, value.weekly)
          + PBFollowerMissionConfig.ADAPTER.encodedSizeWithTag(3, value.monthly)
          + (value.tutorialURL != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.tutorialURL) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBFollowerConfig value) throws IOException {
      // Fields go out in ascending tag order with unknown fields appended last, so extra tags from
      // decoding reappear after the known ones wherever they first stood.
      PBFollowerMissionConfig.ADAPTER.encodeWithTag(writer, 1, value.daily);
      PBFollowerMissionConfig.ADAPTER.encodeWithTag(writer, 2, value.weekly);
      PBFollowerMissionConfig.ADAPTER.encodeWithTag(writer, 3, value.monthly);
      if (value.tutorialURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tutorialURL);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBFollowerConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message's bytes. A tag seen twice keeps its last
      // value, because each case simply calls the setter again.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.daily(PBFollowerMissionConfig.ADAPTER.decode(reader)); break;
          case 2: builder.weekly(PBFollowerMissionConfig.ADAPTER.decode(reader)); break;
          case 3: builder.monthly(PBFollowerMissionConfig.ADAPTER.decode(reader)); break;
          case 4: builder.tutorialURL(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read according to its wire type and kept in the builder's unknown
          // fields, so fields this class does not know are carried along rather than dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage(). build() runs afterwards and throws if daily,
      // weekly or monthly never appeared.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBFollowerConfig redact(PBFollowerConfig value) {
      // Redacts each nested mission config through its own adapter and strips the unknown fields;
      // tutorialURL is kept as it is.
      Builder builder = value.newBuilder();
      builder.daily = PBFollowerMissionConfig.ADAPTER.redact(builder.daily);
      builder.weekly = PBFollowerMissionConfig.ADAPTER.redact(builder.weekly);
      builder.monthly = PBFollowerMissionConfig.ADAPTER.redact(builder.monthly);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
