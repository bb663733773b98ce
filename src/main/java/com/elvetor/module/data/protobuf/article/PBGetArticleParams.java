/*
 * Carries a required 32-bit aid and an optional url string as an immutable Wire protobuf message,
 * with a Builder for construction and a nested adapter for the wire format. Decoding fills a
 * Builder tag by tag and ends in build(), which enforces aid. Encoding writes aid, writes url only
 * when it is non-null, and then appends any unknown fields preserved from decoding. equals,
 * hashCode, toString and the size calculation each treat url as possibly null and aid as always
 * present.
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

public final class PBGetArticleParams extends Message<PBGetArticleParams, PBGetArticleParams.Builder> {
  public static final ProtoAdapter<PBGetArticleParams> ADAPTER = new ProtoAdapter_PBGetArticleParams();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_AID = 0;

  /**
   * Not applied by build() or decode(); an absent url stays null rather than taking this value.
   */
  public static final String DEFAULT_URL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer aid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  public PBGetArticleParams(Integer aid, String url) {
    this(aid, url, ByteString.EMPTY);
  }

  /**
   * aid must be non-null because equals and hashCode call methods on it, while url may be null.
   */
  public PBGetArticleParams(Integer aid, String url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.aid = aid;
    this.url = url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.aid = aid;
    builder.url = url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetArticleParams)) return false;
    PBGetArticleParams o = (PBGetArticleParams) other;
    return unknownFields().equals(o.unknownFields())
        && aid.equals(o.aid)
        && Internal.equals(url, o.url);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + aid.hashCode();
      // A null url adds 0, so the result is h*37+aid when url is absent.
      result = result * 37 + (url != null ? url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", aid=").append(aid);
    // aid always comes first, so the ", " that replace strips is always present; aid 7 without a
    // url prints PBGetArticleParams{aid=7}.
    if (url != null) builder.append(", url=").append(url);
    return builder.replace(0, 2, "PBGetArticleParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBGetArticleParams, Builder> {
    public Integer aid;

    public String url;

    public Builder() {
    }

    public Builder aid(Integer aid) {
      this.aid = aid;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    @Override
    public PBGetArticleParams build() {
      // Only aid is required; url may still be null after building.
      if (aid == null) {
        throw Internal.missingRequiredFields(aid, "aid");
      }
      return new PBGetArticleParams(aid, url, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBGetArticleParams extends ProtoAdapter<PBGetArticleParams> {
    ProtoAdapter_PBGetArticleParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBGetArticleParams.class);
    }

    @Override
    public int encodedSize(PBGetArticleParams value) {
      // A null url adds no bytes, which matches encode skipping tag 2 in that case.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.aid)
          + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBGetArticleParams value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.aid);
      if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBGetArticleParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.aid(ProtoAdapter.INT32.decode(reader)); break;
          // When tag 2 repeats, the last string read replaces the earlier one.
          case 2: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are kept raw and re-emitted by encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if tag 1 was absent from the input.
      return builder.build();
    }

    @Override
    public PBGetArticleParams redact(PBGetArticleParams value) {
      // Keeps aid and url as they are; only unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
