/*
 * Represents an Android app's detail record as a Wire protobuf message. It holds a nested
 * PBAndroidAppBase, four required strings for download steps, download URL, reminder text and
 * summary, and an optional int32 experience time. Decoding fills a Builder field by field and ends
 * in build, which rejects input that lacks any required field. Encoding writes the fields in tag
 * order, followed by the preserved unknown bytes. Message and Builder convert both ways through
 * newBuilder and build, and equals and hashCode cover the six fields plus the unknown fields.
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

import okio.ByteString;

public final class PBAndroidAppDetail extends Message<PBAndroidAppDetail, PBAndroidAppDetail.Builder> {
  public static final ProtoAdapter<PBAndroidAppDetail> ADAPTER = new ProtoAdapter_PBAndroidAppDetail();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_EXPERIENCETIME = 0;

  public static final String DEFAULT_STEP = "";

  public static final String DEFAULT_DOWNLOADURL = "";

  public static final String DEFAULT_REMINDER = "";

  public static final String DEFAULT_SUMMARY = "";

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.app.PBAndroidAppBase#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBAndroidAppBase base;

  /**
   * 应用下载步骤
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String step;

  /**
   * 应用下载地址
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String downloadURL;

  /**
   * 应用提示描述
   * reminder
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String reminder;

  /**
   * 应用短简介
   * <p>
   * summary
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String summary;

  /**
   * 体验时间
   * <p>
   * experienceTime
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer experienceTime;

  public PBAndroidAppDetail(PBAndroidAppBase base, String step, String downloadURL, String reminder, String summary, Integer experienceTime) {
    this(base, step, downloadURL, reminder, summary, experienceTime, ByteString.EMPTY);
  }

  /**
   * Assigns the values as given without null checks; the required-field check happens only in
   * Builder.build.
   */
  public PBAndroidAppDetail(PBAndroidAppBase base, String step, String downloadURL, String reminder, String summary, Integer experienceTime, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.base = base;
    this.step = step;
    this.downloadURL = downloadURL;
    this.reminder = reminder;
    this.summary = summary;
    this.experienceTime = experienceTime;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.base = base;
    builder.step = step;
    builder.downloadURL = downloadURL;
    builder.reminder = reminder;
    builder.summary = summary;
    builder.experienceTime = experienceTime;
    // Carries unknown fields over so a rebuilt copy still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBAndroidAppDetail)) return false;
    PBAndroidAppDetail o = (PBAndroidAppDetail) other;
    // Unknown fields take part in equality, so two details with the same six fields but different
    // preserved extra bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(base, o.base)
        && Internal.equals(step, o.step)
        && Internal.equals(downloadURL, o.downloadURL)
        && Internal.equals(reminder, o.reminder)
        && Internal.equals(summary, o.summary)
        && Internal.equals(experienceTime, o.experienceTime);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning not yet computed; each field folds in
    // as result*37 + fieldHash, with null counting as 0, so the order of these lines fixes the
    // value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (base != null ? base.hashCode() : 0);
      result = result * 37 + (step != null ? step.hashCode() : 0);
      result = result * 37 + (downloadURL != null ? downloadURL.hashCode() : 0);
      result = result * 37 + (reminder != null ? reminder.hashCode() : 0);
      result = result * 37 + (summary != null ? summary.hashCode() : 0);
      result = result * 37 + (experienceTime != null ? experienceTime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (base != null) builder.append(", base=").append(base);
    if (step != null) builder.append(", step=").append(step);
    if (downloadURL != null) builder.append(", downloadURL=").append(downloadURL);
    if (reminder != null) builder.append(", reminder=").append(reminder);
    if (summary != null) builder.append(", summary=").append(summary);
    if (experienceTime != null) builder.append(", experienceTime=").append(experienceTime);
    // Replaces the leading ", " of the first present field with the class name and a brace, giving
    // e.g. PBAndroidAppDetail{step=a, summary=b}.
    return builder.replace(0, 2, "PBAndroidAppDetail{").append('}').toString();
  }

  private static final class ProtoAdapter_PBAndroidAppDetail extends ProtoAdapter<PBAndroidAppDetail> {
    ProtoAdapter_PBAndroidAppDetail() {
      super(FieldEncoding.LENGTH_DELIMITED, PBAndroidAppDetail.class);
    }

    @Override
    public int encodedSize(PBAndroidAppDetail value) {
      // The five required fields are sized unconditionally, while experienceTime adds bytes only
      // when set. This must match encode exactly, because the total serves as the length prefix
      // when the message is nested.
      return PBAndroidAppBase.ADAPTER.encodedSizeWithTag(1, value.base)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.step)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.downloadURL)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.reminder)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.summary)
          + (value.experienceTime != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.experienceTime) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBAndroidAppDetail value) throws IOException {
      // Required fields are written without a null check; instances produced by build always have
      // them, since build rejects a null in any of them.
      PBAndroidAppBase.ADAPTER.encodeWithTag(writer, 1, value.base);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.step);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.downloadURL);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.reminder);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.summary);
      // An absent experienceTime is left off the wire entirely, so decoding the result gives null
      // rather than 0.
      if (value.experienceTime != null) {
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.experienceTime);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBAndroidAppDetail decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value, so for each field the last occurrence on the
      // wire wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.base(PBAndroidAppBase.ADAPTER.decode(reader)); break;
          case 2: builder.step(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.downloadURL(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.reminder(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.summary(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.experienceTime(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are kept as raw values in the builder so they survive re-encoding.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws here if the input lacked any of tags 1 to 5, since build enforces the required
      // fields.
      return builder.build();
    }

    @Override
    public PBAndroidAppDetail redact(PBAndroidAppDetail value) {
      Builder builder = value.newBuilder();
      // Only the nested base is redacted; the string fields and experienceTime are copied
      // unchanged, and the unknown fields are dropped next.
      if (builder.base != null) builder.base = PBAndroidAppBase.ADAPTER.redact(builder.base);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBAndroidAppDetail, Builder> {
    public PBAndroidAppBase base;

    public String step;

    public String downloadURL;

    public String reminder;

    public String summary;

    public Integer experienceTime;

    /**
     * Starts with every field null, so build fails until all five required fields are set.
     */
    public Builder() {
    }

    public Builder base(PBAndroidAppBase base) {
      this.base = base;
      return this;
    }

    /**
     * 应用下载步骤
     */
    public Builder step(String step) {
      this.step = step;
      return this;
    }

    /**
     * 应用下载地址
     */
    public Builder downloadURL(String downloadURL) {
      this.downloadURL = downloadURL;
      return this;
    }

    /**
     * 应用提示描述
     * reminder
     */
    public Builder reminder(String reminder) {
      this.reminder = reminder;
      return this;
    }

    /**
     * 应用短简介
     * <p>
     * summary
     */
    public Builder summary(String summary) {
      this.summary = summary;
      return this;
    }

    /**
     * 体验时间
     * <p>
     * experienceTime
     */
    public Builder experienceTime(Integer experienceTime) {
      this.experienceTime = experienceTime;
      return this;
    }

    @Override
    public PBAndroidAppDetail build() {
      // experienceTime is not part of this check, so it may stay null.
      if (base == null
          || step == null
          || downloadURL == null
          || reminder == null
          || summary == null) {
        // Passes each value with its name so the exception lists only the missing ones, e.g. just
        // step and summary when those two are null.
        throw Internal.missingRequiredFields(base, "base",
            step, "step",
            downloadURL, "downloadURL",
            reminder, "reminder",
            summary, "summary");
      }
      return new PBAndroidAppDetail(base, step, downloadURL, reminder, summary, experienceTime, buildUnknownFields());
    }
  }
}
