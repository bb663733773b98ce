/*
 * Immutable Wire protobuf message for one entry of an income ranking: required nickname, avatarURL
 * and income, and an optional inviteAmount. Builder collects the values, and build throws when any
 * of the three required fields is null while inviteAmount may stay null. The adapter behind
 * ADAPTER encodes, sizes and decodes the message, reading into a Builder so decoded bytes meet the
 * same rule. Because inviteAmount is optional, equals, hashCode, toString, encodedSize and encode
 * each branch on its nullness, while the required fields are used directly. PBUserIncomeRankList
 * nests these messages through ADAPTER.
 */
package com.elvetor.module.data.protobuf.income;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBUserIncomeRank extends Message<PBUserIncomeRank, PBUserIncomeRank.Builder> {
  /**
   * Named in the WireField annotation of PBUserIncomeRankList.rank and used there to encode,
   * decode and redact each entry.
   */
  public static final ProtoAdapter<PBUserIncomeRank> ADAPTER = new ProtoAdapter_PBUserIncomeRank();

  private static final long serialVersionUID = 0L;

  public static final Float DEFAULT_INCOME = 0F;

  /**
   * Empty-string defaults for the two string fields; build does not fall back to them.
   */
  public static final String DEFAULT_NICKNAME = "";

  public static final String DEFAULT_AVATARURL = "";

  /**
   * Zero default for inviteAmount; an absent inviteAmount stays null rather than taking this
   * value.
   */
  public static final Integer DEFAULT_INVITEAMOUNT = 0;

  /**
   * 用户昵称
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String nickname;

  /**
   * 用户头像
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String avatarURL;

  /**
   * 最新收益
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED
  )
  public final Float income;

  /**
   * 用户邀请数
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer inviteAmount;

  /**
   * Direct constructor without unknown fields; it skips the required-field check that build
   * performs.
   */
  public PBUserIncomeRank(String nickname, String avatarURL, Float income, Integer inviteAmount) {
    this(nickname, avatarURL, income, inviteAmount, ByteString.EMPTY);
  }

  public PBUserIncomeRank(String nickname, String avatarURL, Float income, Integer inviteAmount,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.nickname = nickname;
    this.avatarURL = avatarURL;
    this.income = income;
    this.inviteAmount = inviteAmount;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.nickname = nickname;
    builder.avatarURL = avatarURL;
    builder.income = income;
    builder.inviteAmount = inviteAmount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserIncomeRank)) return false;
    PBUserIncomeRank o = (PBUserIncomeRank) other;
    // Internal.equals is used only for inviteAmount because it alone may be null; the three
    // required fields are compared with equals directly.
    return unknownFields().equals(o.unknownFields())
        && nickname.equals(o.nickname)
        && avatarURL.equals(o.avatarURL)
        && income.equals(o.income)
        && Internal.equals(inviteAmount, o.inviteAmount);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and kept in the inherited hashCode field, with 0 meaning not yet
    // computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + nickname.hashCode();
      result = result * 37 + avatarURL.hashCode();
      result = result * 37 + income.hashCode();
      // A null inviteAmount adds 0, the same as an inviteAmount of 0, so those two messages can
      // share a hash while equals still tells them apart.
      result = result * 37 + (inviteAmount != null ? inviteAmount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", nickname=").append(nickname);
    builder.append(", avatarURL=").append(avatarURL);
    builder.append(", income=").append(income);
    // inviteAmount appears only when set, so a rank with nickname a, avatarURL b, income 1.0 and
    // no invite count prints PBUserIncomeRank{nickname=a, avatarURL=b, income=1.0}.
    if (inviteAmount != null) builder.append(", inviteAmount=").append(inviteAmount);
    return builder.replace(0, 2, "PBUserIncomeRank{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserIncomeRank, Builder> {
    public String nickname;

    public String avatarURL;

    public Float income;

    /**
     * Optional; null means the invite count was not sent.
     */
    public Integer inviteAmount;

    public Builder() {
    }

    /**
     * 用户昵称
     */
    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    /**
     * 用户头像
     */
    public Builder avatarURL(String avatarURL) {
      this.avatarURL = avatarURL;
      return this;
    }

    /**
     * 最新收益
     */
    public Builder income(Float income) {
      this.income = income;
      return this;
    }

    /**
     * 用户邀请数
     */
    public Builder inviteAmount(Integer inviteAmount) {
      this.inviteAmount = inviteAmount;
      return this;
    }

    @Override
    public PBUserIncomeRank build() {
      // Only nickname, avatarURL and income are checked; inviteAmount may be null.
      if (nickname == null
          || avatarURL == null
          || income == null) {
        throw Internal.missingRequiredFields(nickname, "nickname",
            avatarURL, "avatarURL",
            income, "income");
      }
      return new PBUserIncomeRank(nickname, avatarURL, income, inviteAmount, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBUserIncomeRank extends ProtoAdapter<PBUserIncomeRank> {
    ProtoAdapter_PBUserIncomeRank() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserIncomeRank.class);
    }

    @Override
    public int encodedSize(PBUserIncomeRank value) {
      // A string costs a tag byte, a varint length and its UTF-8 bytes, so nickname "ab" takes 1 +
      // 1 + 2 = 4 bytes; income takes five, and inviteAmount counts only when non-null.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.nickname)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.avatarURL)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.income)
          + (value.inviteAmount != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.inviteAmount) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserIncomeRank value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.nickname);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.avatarURL);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.income);
      // Leaving inviteAmount out when null keeps it absent on the wire, so a decoder sees null
      // rather than 0.
      if (value.inviteAmount != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.inviteAmount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserIncomeRank decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each known tag feeds its setter, so a repeated tag keeps its last value; nextTag returns
      // -1 at the end of the message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.avatarURL(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.income(ProtoAdapter.FLOAT.decode(reader)); break;
          case 4: builder.inviteAmount(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Other tags are read with the raw adapter for their wire encoding and saved as
            // unknown fields for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build after endMessage throws if the bytes lacked tag 1, 2 or 3.
      return builder.build();
    }

    @Override
    public PBUserIncomeRank redact(PBUserIncomeRank value) {
      Builder builder = value.newBuilder();
      // Redaction removes only unknown fields; none of the four fields is marked for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
