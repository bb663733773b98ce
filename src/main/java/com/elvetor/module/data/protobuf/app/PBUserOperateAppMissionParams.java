/*
 * Sends a mission operation request as a Wire protobuf message: a login token, integer mid and
 * operate, a list of string answers and optional image bytes. Callers fill the Builder and call
 * build(), which demands the first three fields, then encode through ADAPTER. Decoding runs the
 * other way. It adds each tag-4 string straight into the builder's list and sets every other known
 * tag through its setter. Unrecognised tags are kept for re-encoding. The list is held mutable in
 * the builder and immutable in the built message, with copies made at each hand-over.
 */
package com.elvetor.module.data.protobuf.app;

import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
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

public final class PBUserOperateAppMissionParams extends Message<PBUserOperateAppMissionParams, PBUserOperateAppMissionParams.Builder> {
  /**
   * Passed to the superclass by the constructor, so all serialization of this type runs through
   * ProtoAdapter_PBUserOperateAppMissionParams.
   */
  public static final ProtoAdapter<PBUserOperateAppMissionParams> ADAPTER = new ProtoAdapter_PBUserOperateAppMissionParams();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_MID = 0;

  public static final Integer DEFAULT_OPERATE = 0;

  /**
   * Default for imageZipData is the empty ByteString; build() does not apply it, so an unset field
   * stays null and is left out of the encoding.
   */
  public static final ByteString DEFAULT_IMAGEZIPDATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer mid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer operate;

  /**
   * Repeated tag 4: each element is written as its own tagged string, and decode appends one
   * element per occurrence.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> stringAnswer;

  /**
   * Tag 5 has no required label, so it may be null; encode and encodedSize skip it in that case.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString imageZipData;

  public PBUserOperateAppMissionParams(PBUserTokenParams loginInfo, Integer mid, Integer operate,
      List<String> stringAnswer, ByteString imageZipData) {
    this(loginInfo, mid, operate, stringAnswer, imageZipData, ByteString.EMPTY);
  }

  /**
   * Unlike Builder.build(), this constructor checks no required fields, so direct callers can
   * create instances with null loginInfo, mid or operate.
   */
  public PBUserOperateAppMissionParams(PBUserTokenParams loginInfo, Integer mid, Integer operate,
      List<String> stringAnswer, ByteString imageZipData, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.mid = mid;
    this.operate = operate;
    // Stores an immutable copy of the list, so later changes to the builder's or caller's list do
    // not reach the message.
    this.stringAnswer = Internal.immutableCopyOf("stringAnswer", stringAnswer);
    this.imageZipData = imageZipData;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.mid = mid;
    builder.operate = operate;
    // Hands the builder a mutable copy, so edits through the builder cannot touch this message's
    // immutable list.
    builder.stringAnswer = Internal.copyOf("stringAnswer", stringAnswer);
    builder.imageZipData = imageZipData;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserOperateAppMissionParams)) return false;
    PBUserOperateAppMissionParams o = (PBUserOperateAppMissionParams) other;
    // Unknown fields are compared as well, and the list compares element by element in order, so
    // the same answers in a different order make the messages unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(loginInfo, o.loginInfo)
        && Internal.equals(mid, o.mid)
        && Internal.equals(operate, o.operate)
        && Internal.equals(stringAnswer, o.stringAnswer)
        && Internal.equals(imageZipData, o.imageZipData);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; each field
    // is folded in by multiplying by 37, a null scalar adds 0 but a null list adds 1.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (loginInfo != null ? loginInfo.hashCode() : 0);
      result = result * 37 + (mid != null ? mid.hashCode() : 0);
      result = result * 37 + (operate != null ? operate.hashCode() : 0);
      result = result * 37 + (stringAnswer != null ? stringAnswer.hashCode() : 1);
      result = result * 37 + (imageZipData != null ? imageZipData.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loginInfo != null) builder.append(", loginInfo=").append(loginInfo);
    if (mid != null) builder.append(", mid=").append(mid);
    if (operate != null) builder.append(", operate=").append(operate);
    // An empty list is still printed as stringAnswer=[], since only null is skipped.
    if (stringAnswer != null) builder.append(", stringAnswer=").append(stringAnswer);
    if (imageZipData != null) builder.append(", imageZipData=").append(imageZipData);
    // Removes the ", " before the first present field, so with only mid=2 the output is
    // "PBUserOperateAppMissionParams{mid=2}".
    return builder.replace(0, 2, "PBUserOperateAppMissionParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserOperateAppMissionParams, Builder> {
    public PBUserTokenParams loginInfo;

    public Integer mid;

    public Integer operate;

    public List<String> stringAnswer;

    public ByteString imageZipData;

    public Builder() {
      // Starts with an empty mutable list because decode appends to builder.stringAnswer directly
      // instead of calling the setter.
      stringAnswer = Internal.newMutableList();
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    public Builder mid(Integer mid) {
      this.mid = mid;
      return this;
    }

    public Builder operate(Integer operate) {
      this.operate = operate;
      return this;
    }

    public Builder stringAnswer(List<String> stringAnswer) {
      // Rejects a list containing null before storing it; the list is kept by reference until
      // build() copies it into the message.
      Internal.checkElementsNotNull(stringAnswer);
      this.stringAnswer = stringAnswer;
      return this;
    }

    public Builder imageZipData(ByteString imageZipData) {
      this.imageZipData = imageZipData;
      return this;
    }

    @Override
    public PBUserOperateAppMissionParams build() {
      // Only tags 1 to 3 are required; an empty stringAnswer and a null imageZipData both pass.
      if (loginInfo == null
          || mid == null
          || operate == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            mid, "mid",
            operate, "operate");
      }
      return new PBUserOperateAppMissionParams(loginInfo, mid, operate, stringAnswer, imageZipData, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBUserOperateAppMissionParams extends ProtoAdapter<PBUserOperateAppMissionParams> {
    ProtoAdapter_PBUserOperateAppMissionParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserOperateAppMissionParams.class);
    }

    @Override
    public int encodedSize(PBUserOperateAppMissionParams value) {
      // Must match encode byte for byte: the repeated adapter counts a tag and a length-prefixed
      // string per element, and imageZipData counts only when present; for example answers "a" and
      // "b" add two bytes each.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.mid)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.operate)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.stringAnswer)
          + (value.imageZipData != null ? ProtoAdapter.BYTES.encodedSizeWithTag(5, value.imageZipData) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserOperateAppMissionParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.mid);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.operate);
      // Writes one tag-4 entry per element in list order; an empty list writes nothing.
      if (value.stringAnswer != null) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.stringAnswer);
      if (value.imageZipData != null) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.imageZipData);
      // Unknown bytes follow the known tags, in the same position encodedSize counts them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserOperateAppMissionParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of the region opened by beginMessage; endMessage
      // needs the same token.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.mid(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.operate(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-4 occurrence adds one string, so answers keep their wire order; tags 4, 4
          // carrying "a" then "b" give [a, b].
          case 4: builder.stringAnswer.add(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 5, like tags 1 to 3, replaces the earlier value through the setter.
          case 5: builder.imageZipData(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Other tags are read by wire type and kept in the builder, so they survive a decode
            // and re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if any of tags 1, 2 or 3 never appeared in the input.
      return builder.build();
    }

    @Override
    public PBUserOperateAppMissionParams redact(PBUserOperateAppMissionParams value) {
      Builder builder = value.newBuilder();
      // Only the nested token is redacted; mid, operate, the answers and the image bytes are kept,
      // unknown fields are dropped, and build() rechecks the required fields.
      if (builder.loginInfo != null) builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
