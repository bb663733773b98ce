/*
 * Holds an immutable protobuf message with three required boolean flags, two optional int32 values
 * and three optional strings, and converts it to and from the wire format with the Wire library.
 * Builder collects field values, and its build() rejects a message missing any of tags 1 to 3. The
 * nested adapter's decode feeds each parsed tag into a Builder and ends with that same build(), so
 * decoding shares the required-field check. Encoding writes the known tags in ascending order and
 * then appends unknownFields, so tags this class does not recognize survive a decode and
 * re-encode. The public ADAPTER is the entry point for both directions.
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

public final class PBHongBaoConfig extends Message<PBHongBaoConfig, PBHongBaoConfig.Builder> {
  /**
   * Single shared adapter; every constructor hands it to the Message superclass, which uses it for
   * serialization.
   */
  public static final ProtoAdapter<PBHongBaoConfig> ADAPTER = new ProtoAdapter_PBHongBaoConfig();

  private static final long serialVersionUID = 0L;

  /**
   * Protobuf default values for the fields; neither the constructors nor decode apply them, so an
   * absent optional field stays null rather than taking these values.
   */
  public static final Boolean DEFAULT_DIDOPENGROUP1 = false;

  public static final Boolean DEFAULT_DIDOPENGROUP2 = false;

  public static final Boolean DEFAULT_DIDOPENGROUP3 = false;

  public static final Integer DEFAULT_QIANGRESULTDISPLAYDELAY = 0;

  public static final Integer DEFAULT_HONGBAOADTIMESPACE = 0;

  public static final String DEFAULT_GROUP1SUBTITLE = "";

  public static final String DEFAULT_GROUP2SUBTITLE = "";

  public static final String DEFAULT_GROUP3SUBTITLE = "";

  /**
   * Tags 1 to 3 are required: Builder.build() throws when any of them is null, and encode writes
   * them with no null check.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean didOpenGroup1;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean didOpenGroup2;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean didOpenGroup3;

  /**
   * Optional fields (tags 4 to 8) stay null when absent; a null one is left out of encodedSize,
   * encode and toString, and adds 0 to the hash.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer qiangResultDisplayDelay;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer hongBaoAdTimeSpace;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group1Subtitle;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group2Subtitle;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group3Subtitle;

  public PBHongBaoConfig(Boolean didOpenGroup1, Boolean didOpenGroup2, Boolean didOpenGroup3,
      Integer qiangResultDisplayDelay, Integer hongBaoAdTimeSpace, String group1Subtitle,
      String group2Subtitle, String group3Subtitle) {
    // Convenience form for messages built in code, carrying no unknown fields.
    this(didOpenGroup1, didOpenGroup2, didOpenGroup3, qiangResultDisplayDelay, hongBaoAdTimeSpace, group1Subtitle, group2Subtitle, group3Subtitle, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags that decode did not recognize; encode appends them
   * unchanged after the known fields.
   */
  public PBHongBaoConfig(Boolean didOpenGroup1, Boolean didOpenGroup2, Boolean didOpenGroup3,
      Integer qiangResultDisplayDelay, Integer hongBaoAdTimeSpace, String group1Subtitle,
      String group2Subtitle, String group3Subtitle, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.didOpenGroup1 = didOpenGroup1;
    this.didOpenGroup2 = didOpenGroup2;
    this.didOpenGroup3 = didOpenGroup3;
    this.qiangResultDisplayDelay = qiangResultDisplayDelay;
    this.hongBaoAdTimeSpace = hongBaoAdTimeSpace;
    this.group1Subtitle = group1Subtitle;
    this.group2Subtitle = group2Subtitle;
    this.group3Subtitle = group3Subtitle;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes into a fresh Builder, so a caller can change one
    // field and build() a modified copy while this instance stays unchanged.
    Builder builder = new Builder();
    builder.didOpenGroup1 = didOpenGroup1;
    builder.didOpenGroup2 = didOpenGroup2;
    builder.didOpenGroup3 = didOpenGroup3;
    builder.qiangResultDisplayDelay = qiangResultDisplayDelay;
    builder.hongBaoAdTimeSpace = hongBaoAdTimeSpace;
    builder.group1Subtitle = group1Subtitle;
    builder.group2Subtitle = group2Subtitle;
    builder.group3Subtitle = group3Subtitle;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBHongBaoConfig)) return false;
    PBHongBaoConfig o = (PBHongBaoConfig) other;
    // Internal.equals treats two nulls as equal, so optional fields absent on both sides compare
    // equal. Unknown bytes must also match, so two messages that differ only in unrecognized tags
    // are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(didOpenGroup1, o.didOpenGroup1)
        && Internal.equals(didOpenGroup2, o.didOpenGroup2)
        && Internal.equals(didOpenGroup3, o.didOpenGroup3)
        && Internal.equals(qiangResultDisplayDelay, o.qiangResultDisplayDelay)
        && Internal.equals(hongBaoAdTimeSpace, o.hongBaoAdTimeSpace)
        && Internal.equals(group1Subtitle, o.group1Subtitle)
        && Internal.equals(group2Subtitle, o.group2Subtitle)
        && Internal.equals(group3Subtitle, o.group3Subtitle);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the superclass's hashCode field, where 0 means not
    // yet computed; a message whose hash comes out as 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's own hash, with null
      // adding 0. For example, a Boolean true contributes 1231 and false 1237, so swapping two
      // flags changes the result.
      result = result * 37 + (didOpenGroup1 != null ? didOpenGroup1.hashCode() : 0);
      result = result * 37 + (didOpenGroup2 != null ? didOpenGroup2.hashCode() : 0);
      result = result * 37 + (didOpenGroup3 != null ? didOpenGroup3.hashCode() : 0);
      result = result * 37 + (qiangResultDisplayDelay != null ? qiangResultDisplayDelay.hashCode() : 0);
      result = result * 37 + (hongBaoAdTimeSpace != null ? hongBaoAdTimeSpace.hashCode() : 0);
      result = result * 37 + (group1Subtitle != null ? group1Subtitle.hashCode() : 0);
      result = result * 37 + (group2Subtitle != null ? group2Subtitle.hashCode() : 0);
      result = result * 37 + (group3Subtitle != null ? group3Subtitle.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", ", and the replace below swaps the first two
    // characters for the class name and brace. With only didOpenGroup1=true set, the result is
    // PBHongBaoConfig{didOpenGroup1=true}; with nothing set, it is PBHongBaoConfig{}.
    if (didOpenGroup1 != null) builder.append(", didOpenGroup1=").append(didOpenGroup1);
    if (didOpenGroup2 != null) builder.append(", didOpenGroup2=").append(didOpenGroup2);
    if (didOpenGroup3 != null) builder.append(", didOpenGroup3=").append(didOpenGroup3);
    if (qiangResultDisplayDelay != null) builder.append(", qiangResultDisplayDelay=").append(qiangResultDisplayDelay);
    if (hongBaoAdTimeSpace != null) builder.append(", hongBaoAdTimeSpace=").append(hongBaoAdTimeSpace);
    if (group1Subtitle != null) builder.append(", group1Subtitle=").append(group1Subtitle);
    if (group2Subtitle != null) builder.append(", group2Subtitle=").append(group2Subtitle);
    if (group3Subtitle != null) builder.append(", group3Subtitle=").append(group3Subtitle);
    return builder.replace(0, 2, "PBHongBaoConfig{").append('}').toString();
  }

  /**
   * Mutable accumulator whose setters return this for chaining; no setter validates, so required
   * fields are checked only in build().
   */
  public static final class Builder extends Message.Builder<PBHongBaoConfig, Builder> {
    public Boolean didOpenGroup1;

    public Boolean didOpenGroup2;

    public Boolean didOpenGroup3;

    public Integer qiangResultDisplayDelay;

    public Integer hongBaoAdTimeSpace;

    public String group1Subtitle;

    public String group2Subtitle;

    public String group3Subtitle;

    public Builder didOpenGroup1(Boolean didOpenGroup1) {
      this.didOpenGroup1 = didOpenGroup1;
      return this;
    }

    public Builder didOpenGroup2(Boolean didOpenGroup2) {
      this.didOpenGroup2 = didOpenGroup2;
      return this;
    }

    public Builder didOpenGroup3(Boolean didOpenGroup3) {
      this.didOpenGroup3 = didOpenGroup3;
      return this;
    }

    public Builder qiangResultDisplayDelay(Integer qiangResultDisplayDelay) {
      this.qiangResultDisplayDelay = qiangResultDisplayDelay;
      return this;
    }

    public Builder hongBaoAdTimeSpace(Integer hongBaoAdTimeSpace) {
      this.hongBaoAdTimeSpace = hongBaoAdTimeSpace;
      return this;
    }

    public Builder group1Subtitle(String group1Subtitle) {
      this.group1Subtitle = group1Subtitle;
      return this;
    }

    public Builder group2Subtitle(String group2Subtitle) {
      this.group2Subtitle = group2Subtitle;
      return this;
    }

    public Builder group3Subtitle(String group3Subtitle) {
      this.group3Subtitle = group3Subtitle;
      return this;
    }

    @Override
    public PBHongBaoConfig build() {
      // A missing required flag throws here, with the names of the missing fields. This is how
      // decode rejects input that lacks tag 1, 2 or 3.
      if (didOpenGroup1 == null
          || didOpenGroup2 == null
          || didOpenGroup3 == null) {
        throw Internal.missingRequiredFields(didOpenGroup1, "didOpenGroup1",
            didOpenGroup2, "didOpenGroup2",
            didOpenGroup3, "didOpenGroup3");
      }
      // buildUnknownFields() hands over the unknown bytes gathered through addUnknownField or
      // addUnknownFields.
      return new PBHongBaoConfig(didOpenGroup1, didOpenGroup2, didOpenGroup3, qiangResultDisplayDelay, hongBaoAdTimeSpace, group1Subtitle, group2Subtitle, group3Subtitle, buildUnknownFields());
    }
  }

  /**
   * Length-delimited encoding means that, when this message is nested in another, it is written as
   * a tag, a length prefix and then these bytes.
   */
  private static final class ProtoAdapter_PBHongBaoConfig extends ProtoAdapter<PBHongBaoConfig> {
    ProtoAdapter_PBHongBaoConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, PBHongBaoConfig.class);
    }

    @Override
    public int encodedSize(PBHongBaoConfig value) {
      // Must stay in step with encode: the required tags are sized unconditionally, each optional
      // tag only when non-null, and the raw unknown bytes are added. A mismatch would make the
      // length prefix of a nested message disagree with the bytes that follow. For example, three
      // false flags and nothing else take 3 × 2 = 6 bytes, one tag byte and one value byte each.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.didOpenGroup1)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.didOpenGroup2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.didOpenGroup3)
          + (value.qiangResultDisplayDelay != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.qiangResultDisplayDelay) : 0)
          + (value.hongBaoAdTimeSpace != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.hongBaoAdTimeSpace) : 0)
          + (value.group1Subtitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.group1Subtitle) : 0)
          + (value.group2Subtitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.group2Subtitle) : 0)
          + (value.group3Subtitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.group3Subtitle) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBHongBaoConfig value) throws IOException {
      // Known tags go out in ascending number order and unknown bytes last, so a round trip can
      // move an unrecognized tag after the known ones.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.didOpenGroup1);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.didOpenGroup2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.didOpenGroup3);
      if (value.qiangResultDisplayDelay != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.qiangResultDisplayDelay);
      if (value.hongBaoAdTimeSpace != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.hongBaoAdTimeSpace);
      if (value.group1Subtitle != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.group1Subtitle);
      if (value.group2Subtitle != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.group2Subtitle);
      if (value.group3Subtitle != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.group3Subtitle);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBHongBaoConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes; nextTag returns -1 at the end of
      // the message, which ends the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice, the last value wins, because each setter overwrites the
          // Builder field.
          case 1: builder.didOpenGroup1(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.didOpenGroup2(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.didOpenGroup3(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.qiangResultDisplayDelay(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.hongBaoAdTimeSpace(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.group1Subtitle(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.group2Subtitle(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.group3Subtitle(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and kept as an
            // unknown field rather than discarded.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      // build() runs the required-field check, so incomplete input fails here instead of yielding
      // a half-filled message.
      return builder.build();
    }

    @Override
    public PBHongBaoConfig redact(PBHongBaoConfig value) {
      // Redaction only drops unknown fields; every declared field is copied as is, since none of
      // them is marked redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
