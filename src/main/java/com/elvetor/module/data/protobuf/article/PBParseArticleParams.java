/*
 * Holds an immutable request that pairs a nested PBUserTokenParams message with a required text
 * value, content, and converts it to and from protobuf wire bytes. Builder setters collect the two
 * values, and build refuses either one being null. The private adapter writes tag 1, then tag 2,
 * then retained unknown bytes, and decodes tags in any order into a Builder. Unknown tags survive
 * a decode-encode round trip, while redact drops them and redacts the nested message.
 */
package com.elvetor.module.data.protobuf.article;

import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBParseArticleParams extends Message<PBParseArticleParams, PBParseArticleParams.Builder> {
  public static final ProtoAdapter<PBParseArticleParams> ADAPTER = new ProtoAdapter_PBParseArticleParams();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CONTENT = "";

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String content;

  public PBParseArticleParams(PBUserTokenParams loginInfo, String content) {
    this(loginInfo, content, ByteString.EMPTY);
  }

  public PBParseArticleParams(PBUserTokenParams loginInfo, String content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.content = content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.content = content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBParseArticleParams)) return false;
    PBParseArticleParams o = (PBParseArticleParams) other;
    // content is compared character by character with String.equals, and the unknown bytes must
    // match as well.
    return unknownFields().equals(o.unknownFields())
        && loginInfo.equals(o.loginInfo)
        && content.equals(o.content);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Zero in the inherited hashCode field means not yet computed. The value mixes the unknown
      // bytes, loginInfo and the String hash of content with a factor of 37 at each step.
      result = unknownFields().hashCode();
      result = result * 37 + loginInfo.hashCode();
      result = result * 37 + content.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", loginInfo=").append(loginInfo);
    builder.append(", content=").append(content);
    // Prints content in full, however long it is.
    return builder.replace(0, 2, "PBParseArticleParams{").append('}').toString();
  }

  private static final class ProtoAdapter_PBParseArticleParams extends ProtoAdapter<PBParseArticleParams> {
    ProtoAdapter_PBParseArticleParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBParseArticleParams.class);
    }

    @Override
    public int encodedSize(PBParseArticleParams value) {
      // A string costs a tag byte, a varint length, then its UTF-8 bytes. So "héllo" costs 1 + 1 +
      // 6 = 8 bytes, because é takes two bytes.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBParseArticleParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBParseArticleParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. A repeated tag 2 replaces the earlier text instead
      // of joining it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Peeks the wire type of the unrecognized tag so the matching raw adapter can consume
            // exactly that field and keep its value.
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
    public PBParseArticleParams redact(PBParseArticleParams value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted by its own adapter. content is kept unchanged, and unknown
      // bytes are removed.
      builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBParseArticleParams, Builder> {
    public PBUserTokenParams loginInfo;

    public String content;

    public Builder() {
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    @Override
    public PBParseArticleParams build() {
      // An empty content string passes; only null for either field triggers the exception naming
      // the missing ones.
      if (loginInfo == null
          || content == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            content, "content");
      }
      return new PBParseArticleParams(loginInfo, content, super.buildUnknownFields());
    }
  }
}
