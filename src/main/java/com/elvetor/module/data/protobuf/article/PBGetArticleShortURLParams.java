/*
 * Bundles two required 32-bit integers, uid and aid, and an optional 64-bit sharePlatform into an
 * immutable Wire protobuf message. A Builder gathers the values and build() refuses to proceed
 * while uid or aid is null. The adapter writes tags 1 and 2 unconditionally, writes tag 3 only
 * when sharePlatform is set, and then appends unknown fields preserved from decoding. Decoding
 * fills the same Builder, so it shares the required-field check. equals, hashCode, toString and
 * encodedSize all guard sharePlatform against null but dereference uid and aid directly.
 */
package com.elvetor.module.data.protobuf.article;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBGetArticleShortURLParams extends Message<PBGetArticleShortURLParams, PBGetArticleShortURLParams.Builder> {
  public static final ProtoAdapter<PBGetArticleShortURLParams> ADAPTER = new ProtoAdapter_PBGetArticleShortURLParams();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_UID = 0;

  public static final Integer DEFAULT_AID = 0;

  /**
   * None of these defaults is used by build() or decode(); an absent sharePlatform stays null.
   */
  public static final Long DEFAULT_SHAREPLATFORM = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer aid;

  /**
   * Declared without REQUIRED and held as a nullable Long, so null means the field was not set.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long sharePlatform;

  public PBGetArticleShortURLParams(Integer uid, Integer aid, Long sharePlatform) {
    this(uid, aid, sharePlatform, ByteString.EMPTY);
  }

  /**
   * Does not validate anything; uid and aid must be non-null for equals and hashCode to work,
   * while sharePlatform may be null.
   */
  public PBGetArticleShortURLParams(Integer uid, Integer aid, Long sharePlatform, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.aid = aid;
    this.sharePlatform = sharePlatform;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.aid = aid;
    builder.sharePlatform = sharePlatform;
    // Copies unknown fields so a message edited through the Builder keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetArticleShortURLParams)) return false;
    PBGetArticleShortURLParams o = (PBGetArticleShortURLParams) other;
    return unknownFields().equals(o.unknownFields())
        && uid.equals(o.uid)
        && aid.equals(o.aid)
        && Internal.equals(sharePlatform, o.sharePlatform);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + uid.hashCode();
      result = result * 37 + aid.hashCode();
      // With unknown-field hash h, uid 1, aid 2 and no sharePlatform the result is
      // ((h*37+1)*37+2)*37+0.
      result = result * 37 + (sharePlatform != null ? sharePlatform.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", uid=").append(uid);
    builder.append(", aid=").append(aid);
    // uid is always appended first, so the ", " that replace removes is always present; uid 1, aid
    // 2 and no platform print PBGetArticleShortURLParams{uid=1, aid=2}.
    if (sharePlatform != null) builder.append(", sharePlatform=").append(sharePlatform);
    return builder.replace(0, 2, "PBGetArticleShortURLParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBGetArticleShortURLParams, Builder> {
    public Integer uid;

    public Integer aid;

    public Long sharePlatform;

    public Builder() {
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder aid(Integer aid) {
      this.aid = aid;
      return this;
    }

    public Builder sharePlatform(Long sharePlatform) {
      this.sharePlatform = sharePlatform;
      return this;
    }

    @Override
    public PBGetArticleShortURLParams build() {
      // Throws naming whichever of uid and aid is missing; sharePlatform is not checked.
      if (uid == null
          || aid == null) {
        throw Internal.missingRequiredFields(uid, "uid",
            aid, "aid");
      }
      return new PBGetArticleShortURLParams(uid, aid, sharePlatform, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBGetArticleShortURLParams extends ProtoAdapter<PBGetArticleShortURLParams> {
    ProtoAdapter_PBGetArticleShortURLParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBGetArticleShortURLParams.class);
    }

    @Override
    public int encodedSize(PBGetArticleShortURLParams value) {
      // A null sharePlatform adds no bytes, which keeps this total equal to what encode writes, as
      // required for length-prefixed nesting.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.uid)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.aid)
          + (value.sharePlatform != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.sharePlatform) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBGetArticleShortURLParams value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.uid);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.aid);
      // Tag 3 is written only when present, matching the size computed in encodedSize.
      if (value.sharePlatform != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.sharePlatform);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBGetArticleShortURLParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1; a repeated tag keeps its last value because each setter
      // overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.aid(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.sharePlatform(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Tags other than 1 to 3 are read raw by wire type and stored, so encode emits them
            // again.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when tag 1 or tag 2 was absent from the input.
      return builder.build();
    }

    @Override
    public PBGetArticleShortURLParams redact(PBGetArticleShortURLParams value) {
      // No field is marked redacted, so uid, aid and sharePlatform survive and only unknown fields
      // are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
