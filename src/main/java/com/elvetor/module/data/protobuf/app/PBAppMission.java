/*
 * Holds a Wire protobuf message with four required fields (int32 values at tags 1–3 and a string
 * at tag 4), two repeated string lists at tags 5 and 6, and one optional string at tag 7. Decoding
 * routes each tag to a Builder setter or list and then calls build(), which refuses to produce an
 * instance while any of the four required fields is null. Encoding writes the fields in tag order
 * and then the preserved unknown bytes, and encodedSize must sum exactly what encode writes. Lists
 * are frozen when the message is constructed and copied back to mutable form by newBuilder.
 */
package com.elvetor.module.data.protobuf.app;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class PBAppMission extends Message<PBAppMission, PBAppMission.Builder> {
  public static final ProtoAdapter<PBAppMission> ADAPTER = new ProtoAdapter_PBAppMission();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_MID = 0;

  public static final Integer DEFAULT_MISSIONTYPE = 0;

  public static final Integer DEFAULT_STATUS = 0;

  public static final String DEFAULT_STATUSSTRING = "";

  public static final String DEFAULT_MESSAGE = "";

  /**
   * The tag numbers in these annotations are the wire identifiers. The case labels in decode and
   * the tags passed in encode and encodedSize must match them.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer mid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer missionType;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer status;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String statusString;

  /**
   * Repeated: every tag-5 entry on the wire becomes one list element, in arrival order; tag 6
   * works the same way.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> stringAnswer;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> imageAnswer;

  /**
   * No label means the field is optional. It may stay null, and encode and encodedSize both skip
   * it when it does.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  public PBAppMission(Integer mid, Integer missionType, Integer status, String statusString, List<String> stringAnswer, List<String> imageAnswer, String message) {
    this(mid, missionType, status, statusString, stringAnswer, imageAnswer, message, ByteString.EMPTY);
  }

  public PBAppMission(Integer mid, Integer missionType, Integer status, String statusString, List<String> stringAnswer, List<String> imageAnswer, String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.mid = mid;
    this.missionType = missionType;
    this.status = status;
    this.statusString = statusString;
    // Both lists are stored as immutable copies, so the message cannot be changed through the
    // lists passed in.
    this.stringAnswer = Internal.immutableCopyOf("stringAnswer", stringAnswer);
    this.imageAnswer = Internal.immutableCopyOf("imageAnswer", imageAnswer);
    this.message = message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.mid = mid;
    builder.missionType = missionType;
    builder.status = status;
    builder.statusString = statusString;
    // Mutable copies let a builder add or remove answers without touching this message.
    builder.stringAnswer = Internal.copyOf("stringAnswer", stringAnswer);
    builder.imageAnswer = Internal.copyOf("imageAnswer", imageAnswer);
    builder.message = message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBAppMission)) return false;
    PBAppMission o = (PBAppMission) other;
    // Every field and the unknown bytes must match. List equality is element by element, in order,
    // so the same answers in a different order are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(mid, o.mid)
        && Internal.equals(missionType, o.missionType)
        && Internal.equals(status, o.status)
        && Internal.equals(statusString, o.statusString)
        && Internal.equals(stringAnswer, o.stringAnswer)
        && Internal.equals(imageAnswer, o.imageAnswer)
        && Internal.equals(message, o.message);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means not yet cached. Null scalars and strings add 0, but null lists add 1. With the
    // unknown bytes hashing to h0 and the seven fields to h1..h7, the result is h0*37^7 + h1*37^6
    // + ... + h6*37 + h7, wrapping on int overflow.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (mid != null ? mid.hashCode() : 0);
      result = result * 37 + (missionType != null ? missionType.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (statusString != null ? statusString.hashCode() : 0);
      result = result * 37 + (stringAnswer != null ? stringAnswer.hashCode() : 1);
      result = result * 37 + (imageAnswer != null ? imageAnswer.hashCode() : 1);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (mid != null) builder.append(", mid=").append(mid);
    if (missionType != null) builder.append(", missionType=").append(missionType);
    if (status != null) builder.append(", status=").append(status);
    if (statusString != null) builder.append(", statusString=").append(statusString);
    if (stringAnswer != null) builder.append(", stringAnswer=").append(stringAnswer);
    if (imageAnswer != null) builder.append(", imageAnswer=").append(imageAnswer);
    if (message != null) builder.append(", message=").append(message);
    // Only non-null fields appear, and the first ", " is replaced by the prefix. With mid=5 and
    // both lists empty but present, the text begins "PBAppMission{mid=5, stringAnswer=[]".
    return builder.replace(0, 2, "PBAppMission{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBAppMission, Builder> {
    public Integer mid;

    public Integer missionType;

    public Integer status;

    public String statusString;

    public List<String> stringAnswer;

    public List<String> imageAnswer;

    public String message;

    public Builder() {
      // Lists start empty and mutable, so decode can call add on them directly.
      stringAnswer = Internal.newMutableList();
      imageAnswer = Internal.newMutableList();
    }

    public Builder mid(Integer mid) {
      this.mid = mid;
      return this;
    }

    public Builder missionType(Integer missionType) {
      this.missionType = missionType;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder statusString(String statusString) {
      this.statusString = statusString;
      return this;
    }

    public Builder stringAnswer(List<String> stringAnswer) {
      // Null elements are rejected here. The list itself is kept by reference until build() passes
      // it to the constructor, which makes the immutable copy; imageAnswer behaves the same way.
      Internal.checkElementsNotNull(stringAnswer);
      this.stringAnswer = stringAnswer;
      return this;
    }

    public Builder imageAnswer(List<String> imageAnswer) {
      Internal.checkElementsNotNull(imageAnswer);
      this.imageAnswer = imageAnswer;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    @Override
    public PBAppMission build() {
      // Only the four required fields are checked. List fields and message may be empty or null.
      // The thrown exception is built from each required value together with its name.
      if (mid == null
          || missionType == null
          || status == null
          || statusString == null) {
        throw Internal.missingRequiredFields(mid, "mid",
            missionType, "missionType",
            status, "status",
            statusString, "statusString");
      }
      return new PBAppMission(mid, missionType, status, statusString, stringAnswer, imageAnswer, message, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBAppMission extends ProtoAdapter<PBAppMission> {
    ProtoAdapter_PBAppMission() {
      super(FieldEncoding.LENGTH_DELIMITED, PBAppMission.class);
    }

    @Override
    public int encodedSize(PBAppMission value) {
      // Required fields are sized without null checks because build() has already required them;
      // the optional message adds 0 when null. For example, mid=1 costs 2 bytes (one tag byte and
      // one varint byte), and statusString "ok" costs 4 bytes (tag, length and two characters).
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.mid)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.missionType)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.statusString)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.stringAnswer)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.imageAnswer)
          + (value.message != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.message) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBAppMission value) throws IOException {
      // Fields are written in tag order, 1 to 7, followed by the unknown bytes. encodedSize counts
      // these same pieces, so any new field must be added to both methods.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.mid);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.missionType);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.statusString);
      if (value.stringAnswer != null) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.stringAnswer);
      if (value.imageAnswer != null) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.imageAnswer);
      if (value.message != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBAppMission decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Singular fields keep the last value seen if a tag repeats, while tags 5 and 6 append
          // one string per occurrence.
          case 1: builder.mid(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.missionType(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.statusString(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.stringAnswer.add(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.imageAnswer.add(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are decoded with the raw adapter for their wire encoding and kept on
            // the builder, so they survive a round trip.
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
    public PBAppMission redact(PBAppMission value) {
      // Only the unknown fields are dropped. No field here is passed to a redacting adapter, so
      // all seven values are kept, and build() checks the required ones again.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
