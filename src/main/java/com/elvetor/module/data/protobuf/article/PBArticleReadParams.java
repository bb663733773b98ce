/*
 * Defines a Wire protocol buffer message that holds one article-reading record: a login token
 * message, the article id, reading start and finish times, any number of touch actions and a
 * finish type. Values are gathered in the nested Builder, and its build() rejects a record that
 * lacks any of the five required fields. The built message is immutable. The private adapter turns
 * a message into tagged bytes and back. Decode fills a Builder tag by tag and ends with the same
 * build() check, so bytes missing a required field fail to decode. Tags this class does not
 * recognize are kept in unknownFields and written back out on encode.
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
import java.util.List;

import okio.ByteString;

public final class PBArticleReadParams extends Message<PBArticleReadParams, PBArticleReadParams.Builder> {
  /**
   * Shared codec for this message. It is also what the constructor passes to the superclass, so
   * encoding any instance goes through the private adapter below.
   */
  public static final ProtoAdapter<PBArticleReadParams> ADAPTER = new ProtoAdapter_PBArticleReadParams();

  private static final long serialVersionUID = 0L;

  /**
   * Schema default for aid. build() never substitutes it for a missing value; it throws instead,
   * and the other DEFAULT_ constants behave the same way.
   */
  public static final Integer DEFAULT_AID = 0;

  public static final Integer DEFAULT_READINGSTARTTIME = 0;

  public static final Integer DEFAULT_READINGFINISHTIME = 0;

  public static final Integer DEFAULT_FINISHTYPE = 0;

  /**
   * 登录信息
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  /**
   * 文章ID
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer aid;

  /**
   * 阅读时间
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer readingStartTime;

  /**
   * 阅读时间
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer readingFinishTime;

  /**
   * 触屏动作
   */
  @WireField(
      tag = 5,
      adapter = "com.elvetor.module.data.protobuf.article.PBArticleTouchedAction#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBArticleTouchedAction> touchedAction;

  /**
   * 结束方式
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer finishType;

  public PBArticleReadParams(PBUserTokenParams loginInfo, Integer aid, Integer readingStartTime,
      Integer readingFinishTime, List<PBArticleTouchedAction> touchedAction, Integer finishType) {
    // Delegates with ByteString.EMPTY, so a message made this way carries no unknown fields.
    this(loginInfo, aid, readingStartTime, readingFinishTime, touchedAction, finishType, ByteString.EMPTY);
  }

  public PBArticleReadParams(PBUserTokenParams loginInfo, Integer aid, Integer readingStartTime,
      Integer readingFinishTime, List<PBArticleTouchedAction> touchedAction, Integer finishType,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.aid = aid;
    this.readingStartTime = readingStartTime;
    this.readingFinishTime = readingFinishTime;
    // Stores an unmodifiable copy, so later changes to the caller's list, such as a Builder's
    // touchedAction, do not reach this message. A null list is rejected here.
    this.touchedAction = Internal.immutableCopyOf("touchedAction", touchedAction);
    this.finishType = finishType;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.aid = aid;
    builder.readingStartTime = readingStartTime;
    builder.readingFinishTime = readingFinishTime;
    // Takes a mutable copy so that edits made through the builder leave this message untouched.
    builder.touchedAction = Internal.copyOf("touchedAction", touchedAction);
    builder.finishType = finishType;
    // Carries unrecognized tags over, so a message rebuilt from this builder still re-encodes
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBArticleReadParams)) return false;
    PBArticleReadParams o = (PBArticleReadParams) other;
    // Dereferences every field without a null check, so both sides must hold all required fields,
    // as build() guarantees. Unknown fields count too: two messages with equal known fields but
    // different extra tags are unequal.
    return unknownFields().equals(o.unknownFields())
        && loginInfo.equals(o.loginInfo)
        && aid.equals(o.aid)
        && readingStartTime.equals(o.readingStartTime)
        && readingFinishTime.equals(o.readingFinishTime)
        && touchedAction.equals(o.touchedAction)
        && finishType.equals(o.finishType);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A message
    // whose hash really is 0 recomputes it on every call and gets the same result each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash. For aid = 7, Integer.hashCode
      // gives 7, so the result becomes previous * 37 + 7. Int overflow simply wraps.
      result = result * 37 + loginInfo.hashCode();
      result = result * 37 + aid.hashCode();
      result = result * 37 + readingStartTime.hashCode();
      result = result * 37 + readingFinishTime.hashCode();
      result = result * 37 + touchedAction.hashCode();
      result = result * 37 + finishType.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", loginInfo=").append(loginInfo);
    builder.append(", aid=").append(aid);
    builder.append(", readingStartTime=").append(readingStartTime);
    builder.append(", readingFinishTime=").append(readingFinishTime);
    // An empty touch list is left out of the text entirely.
    if (!touchedAction.isEmpty()) builder.append(", touchedAction=").append(touchedAction);
    builder.append(", finishType=").append(finishType);
    // Every part starts with ", ", so replacing the first two characters removes the leading
    // separator and inserts the class name, giving "PBArticleReadParams{loginInfo=..., aid=3,
    // ...}".
    return builder.replace(0, 2, "PBArticleReadParams{").append('}').toString();
  }

  /**
   * Collects values through public fields and chainable setters. decode() and newBuilder() fill
   * the same fields directly.
   */
  public static final class Builder extends Message.Builder<PBArticleReadParams, Builder> {
    public PBUserTokenParams loginInfo;

    public Integer aid;

    public Integer readingStartTime;

    public Integer readingFinishTime;

    public List<PBArticleTouchedAction> touchedAction;

    public Integer finishType;

    public Builder() {
      // Starts with an empty mutable list so decode can append each tag-5 entry without a null
      // check.
      touchedAction = Internal.newMutableList();
    }

    /**
     * 登录信息
     */
    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    /**
     * 文章ID
     */
    public Builder aid(Integer aid) {
      this.aid = aid;
      return this;
    }

    /**
     * 阅读时间
     */
    public Builder readingStartTime(Integer readingStartTime) {
      this.readingStartTime = readingStartTime;
      return this;
    }

    /**
     * 阅读时间
     */
    public Builder readingFinishTime(Integer readingFinishTime) {
      this.readingFinishTime = readingFinishTime;
      return this;
    }

    /**
     * 触屏动作
     */
    public Builder touchedAction(List<PBArticleTouchedAction> touchedAction) {
      // Throws if the list or any element is null. The list is stored by reference and is only
      // copied when build() runs.
      Internal.checkElementsNotNull(touchedAction);
      this.touchedAction = touchedAction;
      return this;
    }

    /**
     * 结束方式
     */
    public Builder finishType(Integer finishType) {
      this.finishType = finishType;
      return this;
    }

    @Override
    public PBArticleReadParams build() {
      // touchedAction may be empty, but the other five must be set. missingRequiredFields names
      // every null one in a single IllegalStateException; for example, setting only loginInfo and
      // aid reports readingStartTime, readingFinishTime and finishType.
      if (loginInfo == null
          || aid == null
          || readingStartTime == null
          || readingFinishTime == null
          || finishType == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            aid, "aid",
            readingStartTime, "readingStartTime",
            readingFinishTime, "readingFinishTime",
            finishType, "finishType");
      }
      // buildUnknownFields packs the unknown tags collected by decode or by addUnknownFields into
      // the new message.
      return new PBArticleReadParams(loginInfo, aid, readingStartTime, readingFinishTime, touchedAction, finishType, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBArticleReadParams extends ProtoAdapter<PBArticleReadParams> {
    ProtoAdapter_PBArticleReadParams() {
      // LENGTH_DELIMITED is how this message is framed when it is nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, PBArticleReadParams.class);
    }

    @Override
    public int encodedSize(PBArticleReadParams value) {
      // Sums the key-plus-value size of each field. An INT32 field holding 5 costs 2 bytes (one
      // key byte, one varint byte), while a negative value costs 11 because it is sign-extended to
      // a 10-byte varint. The repeated adapter counts a key per element. This total must match
      // what encode() writes.
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.aid)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.readingStartTime)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.readingFinishTime)
          + PBArticleTouchedAction.ADAPTER.asRepeated().encodedSizeWithTag(5, value.touchedAction)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.finishType)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBArticleReadParams value) throws IOException {
      // Fields are written in tag order, and a null value writes nothing.
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.aid);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.readingStartTime);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.readingFinishTime);
      PBArticleTouchedAction.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.touchedAction);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.finishType);
      // Appends the raw bytes of unrecognized tags after the known fields, so they survive a
      // decode–encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBArticleReadParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here must be handed back to endMessage to close this message's bounds.
      long token = reader.beginMessage();
      // nextTag() returns -1 once this message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that appears more than once overwrites the earlier value, so the last occurrence
          // wins.
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.aid(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.readingStartTime(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.readingFinishTime(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-5 record appends one touch action, keeping the wire order.
          case 5: builder.touchedAction.add(PBArticleTouchedAction.ADAPTER.decode(reader)); break;
          case 6: builder.finishType(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unknown tag is read by its wire type alone and kept raw so it can be re-encoded.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // The required-field check in build() runs here, so incomplete input throws instead of
      // producing a partial message.
      return builder.build();
    }

    @Override
    public PBArticleReadParams redact(PBArticleReadParams value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the login token and into every touch action through their own
      // adapters. Scalar fields are kept as they are, and unknown fields are dropped.
      builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      Internal.redactElements(builder.touchedAction, PBArticleTouchedAction.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
