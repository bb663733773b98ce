/*
 * Wraps a single required 32-bit value, rankType, as an immutable Wire protobuf message. A Builder
 * collects the value and refuses to build without it. The nested adapter measures, writes and
 * reads tag 1 plus any unknown fields, and decoding goes through the same Builder, so a payload
 * missing tag 1 is rejected. newBuilder turns an instance back into an editable Builder, which
 * redact uses to strip unknown fields.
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

public final class PBGetArticleRankListParams extends Message<PBGetArticleRankListParams, PBGetArticleRankListParams.Builder> {
  public static final ProtoAdapter<PBGetArticleRankListParams> ADAPTER = new ProtoAdapter_PBGetArticleRankListParams();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied anywhere in this class; an absent rankType stays null and build() throws.
   */
  public static final Integer DEFAULT_RANKTYPE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer rankType;

  public PBGetArticleRankListParams(Integer rankType) {
    this(rankType, ByteString.EMPTY);
  }

  /**
   * Performs no null check, yet equals and hashCode call methods on rankType, so it must be
   * non-null.
   */
  public PBGetArticleRankListParams(Integer rankType, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rankType = rankType;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.rankType = rankType;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetArticleRankListParams)) return false;
    PBGetArticleRankListParams o = (PBGetArticleRankListParams) other;
    return unknownFields().equals(o.unknownFields())
        && rankType.equals(o.rankType);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A stored 0 means "not computed yet", so a genuine hash of 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-field hash h and rankType 3 the cached result is h*37+3.
      result = result * 37 + rankType.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", rankType=").append(rankType);
    // The leading ", " is replaced by the class prefix, giving
    // PBGetArticleRankListParams{rankType=3}.
    return builder.replace(0, 2, "PBGetArticleRankListParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBGetArticleRankListParams, Builder> {
    public Integer rankType;

    public Builder() {
    }

    public Builder rankType(Integer rankType) {
      this.rankType = rankType;
      return this;
    }

    @Override
    public PBGetArticleRankListParams build() {
      // Rejects a missing rankType here, so a built instance always has one.
      if (rankType == null) {
        throw Internal.missingRequiredFields(rankType, "rankType");
      }
      return new PBGetArticleRankListParams(rankType, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBGetArticleRankListParams extends ProtoAdapter<PBGetArticleRankListParams> {
    ProtoAdapter_PBGetArticleRankListParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBGetArticleRankListParams.class);
    }

    @Override
    public int encodedSize(PBGetArticleRankListParams value) {
      // Must count exactly the bytes encode writes; nested messages use it as their length prefix.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.rankType) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBGetArticleRankListParams value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rankType);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBGetArticleRankListParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag signals the end with -1; if tag 1 repeats, the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.rankType(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any other tag is decoded raw by its wire type and kept so encode can write it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when the input had no tag 1.
      return builder.build();
    }

    @Override
    public PBGetArticleRankListParams redact(PBGetArticleRankListParams value) {
      // rankType is not redacted; only unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
