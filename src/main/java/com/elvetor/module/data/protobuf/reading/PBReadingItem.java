/*
 * Defines an immutable Wire protobuf message with seven required fields, tagged 1 to 7: three
 * int32 values and four strings. Unrecognised fields are kept as raw bytes. The nested Builder
 * collects values and refuses to build while any of the seven is null. The private adapter encodes
 * fields in tag order and decodes them back into a Builder, so a decoded payload passes the same
 * required check as a hand-built one. newBuilder() copies a message back into a Builder, which the
 * adapter's redact uses.
 */
package com.elvetor.module.data.protobuf.reading;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBReadingItem extends Message<PBReadingItem, PBReadingItem.Builder> {
  public static final ProtoAdapter<PBReadingItem> ADAPTER = new ProtoAdapter_PBReadingItem();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_IDX = 0;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_CONTENT = "";

  public static final String DEFAULT_IMAGEURL = "";

  public static final String DEFAULT_URL = "";

  public static final Integer DEFAULT_PUSHTIME = 0;

  public static final Integer DEFAULT_READINGTIME = 0;

  /**
   * The tag numbers in these annotations must match the literal numbers used in the adapter's
   * encodedSize, encode and decode. Changing one without the others breaks round-tripping.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer idx;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String content;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String imageURL;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String url;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer pushTime;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer readingTime;

  public PBReadingItem(Integer idx, String title, String content, String imageURL, String url,
      Integer pushTime, Integer readingTime) {
    this(idx, title, content, imageURL, url, pushTime, readingTime, ByteString.EMPTY);
  }

  /**
   * This constructor makes no null checks; only Builder.build rejects missing values. A message
   * built directly with nulls encodes without those fields, since encodeWithTag skips null values.
   */
  public PBReadingItem(Integer idx, String title, String content, String imageURL, String url,
      Integer pushTime, Integer readingTime, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idx = idx;
    this.title = title;
    this.content = content;
    this.imageURL = imageURL;
    this.url = url;
    this.pushTime = pushTime;
    this.readingTime = readingTime;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idx = idx;
    builder.title = title;
    builder.content = content;
    builder.imageURL = imageURL;
    builder.url = url;
    builder.pushTime = pushTime;
    builder.readingTime = readingTime;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReadingItem)) return false;
    PBReadingItem o = (PBReadingItem) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(idx, o.idx)
        && Internal.equals(title, o.title)
        && Internal.equals(content, o.content)
        && Internal.equals(imageURL, o.imageURL)
        && Internal.equals(url, o.url)
        && Internal.equals(pushTime, o.pushTime)
        && Internal.equals(readingTime, o.readingTime);
  }

  @Override
  public int hashCode() {
    // The value is cached in the hashCode field inherited from Message, with 0 meaning not
    // computed yet. Starting from the unknown-fields hash, each of the seven fields is folded in
    // as result * 37 + fieldHash, where a null field adds 0. For example, with u = 1, idx hash 2
    // and every other field null, the steps give 1*37+2 = 39, then 39*37 = 1443, and so on.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (idx != null ? idx.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (imageURL != null ? imageURL.hashCode() : 0);
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (pushTime != null ? pushTime.hashCode() : 0);
      result = result * 37 + (readingTime != null ? readingTime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (idx != null) builder.append(", idx=").append(idx);
    if (title != null) builder.append(", title=").append(title);
    if (content != null) builder.append(", content=").append(content);
    if (imageURL != null) builder.append(", imageURL=").append(imageURL);
    if (url != null) builder.append(", url=").append(url);
    if (pushTime != null) builder.append(", pushTime=").append(pushTime);
    if (readingTime != null) builder.append(", readingTime=").append(readingTime);
    // Absent fields are left out. The leading ", " of the first present field is replaced by the
    // class name, so idx = 5 and title = "a" alone give "PBReadingItem{idx=5, title=a}".
    return builder.replace(0, 2, "PBReadingItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBReadingItem, Builder> {
    public Integer idx;

    public String title;

    public String content;

    public String imageURL;

    public String url;

    public Integer pushTime;

    public Integer readingTime;

    public Builder() {
    }

    public Builder idx(Integer idx) {
      this.idx = idx;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder imageURL(String imageURL) {
      this.imageURL = imageURL;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder pushTime(Integer pushTime) {
      this.pushTime = pushTime;
      return this;
    }

    public Builder readingTime(Integer readingTime) {
      this.readingTime = readingTime;
      return this;
    }

    @Override
    public PBReadingItem build() {
      // All seven values must be non-null. For example, a payload carrying tags 1 to 6 but not tag
      // 7 decodes up to this point, then throws an exception naming readingTime.
      if (idx == null
          || title == null
          || content == null
          || imageURL == null
          || url == null
          || pushTime == null
          || readingTime == null) {
        throw Internal.missingRequiredFields(idx, "idx",
            title, "title",
            content, "content",
            imageURL, "imageURL",
            url, "url",
            pushTime, "pushTime",
            readingTime, "readingTime");
      }
      return new PBReadingItem(idx, title, content, imageURL, url, pushTime, readingTime, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReadingItem extends ProtoAdapter<PBReadingItem> {
    ProtoAdapter_PBReadingItem() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReadingItem.class);
    }

    @Override
    public int encodedSize(PBReadingItem value) {
      // This must add up exactly the pieces that encode writes: each field's tag plus its value,
      // and then the raw unknown-field bytes. A null field contributes 0 bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.content)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.imageURL)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.url)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.pushTime)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.readingTime)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReadingItem value) throws IOException {
      // Fields are written in ascending tag order, with the preserved unknown fields appended
      // after them.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.imageURL);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.url);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.pushTime);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.readingTime);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReadingItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns -1 at the end of this message. A tag seen twice keeps
      // its last value, because each setter overwrites the one before.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.imageURL(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.pushTime(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.readingTime(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Tags other than 1 to 7 are read with the raw adapter for their wire encoding. They
            // are stored as unknown fields, so they survive a decode-then-encode pass.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBReadingItem redact(PBReadingItem value) {
      // None of the seven fields is changed here; redaction only clears unknown fields, and
      // build() re-checks that every required value is present.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
