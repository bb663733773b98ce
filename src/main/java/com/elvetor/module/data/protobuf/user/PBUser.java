/*
 * Holds one user record as an immutable protobuf message and converts it to and from the wire
 * format with the Wire library. Values are gathered in the mutable Builder, either by hand or by
 * ProtoAdapter_PBUser.decode, and Builder.build checks the eight required fields before calling
 * the full constructor; newBuilder goes the other way, copying an instance back into a Builder.
 * The shared ADAPTER computes sizes, writes fields in tag order, decodes and redacts, and its tag
 * numbers must agree with the @WireField annotations. Fields with unrecognized tags are kept as
 * unknownFields, so they survive a decode followed by an encode.
 */
package com.elvetor.module.data.protobuf.user;

import com.elvetor.module.data.protobuf.share.PBShareItem;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Every field is final and assigned once in the constructor, so an instance never changes; to
 * alter a value, call newBuilder, set the new value on the Builder and call build again.
 */
public final class PBUser extends Message<PBUser, PBUser.Builder> {
  /**
   * One shared adapter serves every instance: each constructor hands it to the Message superclass,
   * and the per-field adapter strings in the annotations below name the same ProtoAdapter
   * constants that encode and decode call directly.
   */
  public static final ProtoAdapter<PBUser> ADAPTER = new ProtoAdapter_PBUser();
  private static final long serialVersionUID = 0L;
  /**
   * These constants hold the schema's default values, but nothing in this class substitutes them:
   * an absent optional field stays null in both the Builder and the message, so callers wanting a
   * default must apply the matching constant themselves.
   */
  public static final Integer DEFAULT_UID = 0;
  public static final String DEFAULT_NICKNAME = "";
  public static final Integer DEFAULT_SEX = 0;
  public static final String DEFAULT_AVATARURL = "";
  public static final Integer DEFAULT_LEVEL = 0;
  public static final String DEFAULT_QRCODEURL = "";
  public static final String DEFAULT_INVITEURL = "";
  public static final Boolean DEFAULT_DIDBINDINGWECHAT = false;
  public static final Integer DEFAULT_IDCARDSTATUS = 0;
  public static final Float DEFAULT_BALANCE = 0F;
  public static final Float DEFAULT_DAILYINCOME = 0F;
  public static final Float DEFAULT_MISSIONINCOME = 0F;
  public static final Float DEFAULT_INVITEINCOME = 0F;
  public static final Integer DEFAULT_INVITEAMOUNT = 0;
  public static final Float DEFAULT_YESTERDAYINVITEINCOME = 0F;
  public static final Integer DEFAULT_YESTERDAYINVITEAMOUNT = 0;
  public static final Boolean DEFAULT_DIDADDBUYERACCOUNT = false;
  public static final String DEFAULT_ARTICLESHAREDPARAMS = "";
  public static final Boolean DEFAULT_DIDFOLLOWWECHAT = false;
  public static final Boolean DEFAULT_DIDFINISHNOVICETASK = false;
  public static final String DEFAULT_PUREQRCODEURL = "";
  public static final Integer DEFAULT_TODAYINVITEAMOUNT = 0;
  public static final Boolean DEFAULT_DIDBINDINGPHONE = false;
  public static final String DEFAULT_PHONE = "";
  public static final Boolean DEFAULT_CANGETRANDOMHONGBAO = false;
  /**
   * Tags 1 to 8 are REQUIRED: Builder.build throws if any of them is null, and equals, hashCode
   * and toString dereference them without null checks, relying on that guarantee.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer uid;
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String nickname;
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer sex;
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String avatarURL;
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer level;
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String qrcodeURL;
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String inviteURL;
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean didBindingWechat;
  /**
   * Tags 9 to 26 are optional: null means the field is absent, encode and encodedSize skip it,
   * equals compares it null-safely and hashCode counts it as 0.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer idCardStatus;
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float balance;
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float dailyIncome;
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float missionIncome;
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float inviteIncome;
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer inviteAmount;
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float yesterdayInviteIncome;
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer yesterdayinviteAmount;
  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean didAddBuyerAccount;
  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String articleSharedParams;
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean didFollowWechat;
  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean didFinishNoviceTask;
  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pureQRCodeURL;
  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer todayInviteAmount;
  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean didBindingPhone;
  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone;
  /**
   * Unlike the other fields this one is a nested message with its own adapter, so encoding,
   * decoding and redaction all delegate to PBShareItem.ADAPTER for it.
   */
  @WireField(
      tag = 25,
      adapter = "com.elvetor.module.data.protobuf.share.PBShareItem#ADAPTER"
  )
  public final PBShareItem inviteShareItem;
  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean canGetRandomHongBao;

  public PBUser(Integer uid, String nickname, Integer sex, String avatarURL, Integer level,
      String qrcodeURL, String inviteURL, Boolean didBindingWechat, Integer idCardStatus,
      Float balance, Float dailyIncome, Float missionIncome, Float inviteIncome,
      Integer inviteAmount, Float yesterdayInviteIncome, Integer yesterdayinviteAmount,
      Boolean didAddBuyerAccount, String articleSharedParams, Boolean didFollowWechat,
      Boolean didFinishNoviceTask, String pureQRCodeURL, Integer todayInviteAmount,
      Boolean didBindingPhone, String phone, PBShareItem inviteShareItem,
      Boolean canGetRandomHongBao) {
    // Convenience form for values built by hand: it passes ByteString.EMPTY, so the new message
    // carries no unknown fields.
    this(uid, nickname, sex, avatarURL, level, qrcodeURL, inviteURL, didBindingWechat, idCardStatus, balance, dailyIncome, missionIncome, inviteIncome, inviteAmount, yesterdayInviteIncome, yesterdayinviteAmount, didAddBuyerAccount, articleSharedParams, didFollowWechat, didFinishNoviceTask, pureQRCodeURL, todayInviteAmount, didBindingPhone, phone, inviteShareItem, canGetRandomHongBao, ByteString.EMPTY);
  }

  public PBUser(Integer uid, String nickname, Integer sex, String avatarURL, Integer level,
      String qrcodeURL, String inviteURL, Boolean didBindingWechat, Integer idCardStatus,
      Float balance, Float dailyIncome, Float missionIncome, Float inviteIncome,
      Integer inviteAmount, Float yesterdayInviteIncome, Integer yesterdayinviteAmount,
      Boolean didAddBuyerAccount, String articleSharedParams, Boolean didFollowWechat,
      Boolean didFinishNoviceTask, String pureQRCodeURL, Integer todayInviteAmount,
      Boolean didBindingPhone, String phone, PBShareItem inviteShareItem,
      Boolean canGetRandomHongBao, ByteString unknownFields) {
    // The superclass stores unknownFields and the adapter; the field assignments that follow do no
    // validation, so required fields are only checked when an instance comes through
    // Builder.build.
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.nickname = nickname;
    this.sex = sex;
    this.avatarURL = avatarURL;
    this.level = level;
    this.qrcodeURL = qrcodeURL;
    this.inviteURL = inviteURL;
    this.didBindingWechat = didBindingWechat;
    this.idCardStatus = idCardStatus;
    this.balance = balance;
    this.dailyIncome = dailyIncome;
    this.missionIncome = missionIncome;
    this.inviteIncome = inviteIncome;
    this.inviteAmount = inviteAmount;
    this.yesterdayInviteIncome = yesterdayInviteIncome;
    this.yesterdayinviteAmount = yesterdayinviteAmount;
    this.didAddBuyerAccount = didAddBuyerAccount;
    this.articleSharedParams = articleSharedParams;
    this.didFollowWechat = didFollowWechat;
    this.didFinishNoviceTask = didFinishNoviceTask;
    this.pureQRCodeURL = pureQRCodeURL;
    this.todayInviteAmount = todayInviteAmount;
    this.didBindingPhone = didBindingPhone;
    this.phone = phone;
    this.inviteShareItem = inviteShareItem;
    this.canGetRandomHongBao = canGetRandomHongBao;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.nickname = nickname;
    builder.sex = sex;
    builder.avatarURL = avatarURL;
    builder.level = level;
    builder.qrcodeURL = qrcodeURL;
    builder.inviteURL = inviteURL;
    builder.didBindingWechat = didBindingWechat;
    builder.idCardStatus = idCardStatus;
    builder.balance = balance;
    builder.dailyIncome = dailyIncome;
    builder.missionIncome = missionIncome;
    builder.inviteIncome = inviteIncome;
    builder.inviteAmount = inviteAmount;
    builder.yesterdayInviteIncome = yesterdayInviteIncome;
    builder.yesterdayinviteAmount = yesterdayinviteAmount;
    builder.didAddBuyerAccount = didAddBuyerAccount;
    builder.articleSharedParams = articleSharedParams;
    builder.didFollowWechat = didFollowWechat;
    builder.didFinishNoviceTask = didFinishNoviceTask;
    builder.pureQRCodeURL = pureQRCodeURL;
    builder.todayInviteAmount = todayInviteAmount;
    builder.didBindingPhone = didBindingPhone;
    builder.phone = phone;
    builder.inviteShareItem = inviteShareItem;
    builder.canGetRandomHongBao = canGetRandomHongBao;
    // Copies the retained unknown-field bytes into the builder too, so a message rebuilt from this
    // builder re-encodes them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // The class is final, so instanceof here admits only other PBUser instances and keeps equals
    // symmetric.
    if (!(other instanceof PBUser)) return false;
    PBUser o = (PBUser) other;
    // Unknown fields take part in equality, so two messages with identical known values but
    // different unrecognized bytes compare unequal; the required fields use plain equals and
    // assume non-null values, while Internal.equals handles nulls in the optional ones.
    return unknownFields().equals(o.unknownFields())
        && uid.equals(o.uid)
        && nickname.equals(o.nickname)
        && sex.equals(o.sex)
        && avatarURL.equals(o.avatarURL)
        && level.equals(o.level)
        && qrcodeURL.equals(o.qrcodeURL)
        && inviteURL.equals(o.inviteURL)
        && didBindingWechat.equals(o.didBindingWechat)
        && Internal.equals(idCardStatus, o.idCardStatus)
        && Internal.equals(balance, o.balance)
        && Internal.equals(dailyIncome, o.dailyIncome)
        && Internal.equals(missionIncome, o.missionIncome)
        && Internal.equals(inviteIncome, o.inviteIncome)
        && Internal.equals(inviteAmount, o.inviteAmount)
        && Internal.equals(yesterdayInviteIncome, o.yesterdayInviteIncome)
        && Internal.equals(yesterdayinviteAmount, o.yesterdayinviteAmount)
        && Internal.equals(didAddBuyerAccount, o.didAddBuyerAccount)
        && Internal.equals(articleSharedParams, o.articleSharedParams)
        && Internal.equals(didFollowWechat, o.didFollowWechat)
        && Internal.equals(didFinishNoviceTask, o.didFinishNoviceTask)
        && Internal.equals(pureQRCodeURL, o.pureQRCodeURL)
        && Internal.equals(todayInviteAmount, o.todayInviteAmount)
        && Internal.equals(didBindingPhone, o.didBindingPhone)
        && Internal.equals(phone, o.phone)
        && Internal.equals(inviteShareItem, o.inviteShareItem)
        && Internal.equals(canGetRandomHongBao, o.canGetRandomHongBao);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result; 0 means not yet computed, so a
    // message whose hash really is 0 simply recomputes it on every call, which is harmless because
    // the fields never change.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step is result * 37 + next field hash in int arithmetic, wrapping silently on
      // overflow; an Integer hashes to its own value, so uid 5 adds 5 to the running product
      // before nickname is mixed in.
      result = result * 37 + uid.hashCode();
      result = result * 37 + nickname.hashCode();
      result = result * 37 + sex.hashCode();
      result = result * 37 + avatarURL.hashCode();
      result = result * 37 + level.hashCode();
      result = result * 37 + qrcodeURL.hashCode();
      result = result * 37 + inviteURL.hashCode();
      result = result * 37 + didBindingWechat.hashCode();
      // A null optional field adds 0, so absent and present-but-hashing-to-0 fields shift the
      // result identically; equals still tells them apart.
      result = result * 37 + (idCardStatus != null ? idCardStatus.hashCode() : 0);
      result = result * 37 + (balance != null ? balance.hashCode() : 0);
      result = result * 37 + (dailyIncome != null ? dailyIncome.hashCode() : 0);
      result = result * 37 + (missionIncome != null ? missionIncome.hashCode() : 0);
      result = result * 37 + (inviteIncome != null ? inviteIncome.hashCode() : 0);
      result = result * 37 + (inviteAmount != null ? inviteAmount.hashCode() : 0);
      result = result * 37 + (yesterdayInviteIncome != null ? yesterdayInviteIncome.hashCode() : 0);
      result = result * 37 + (yesterdayinviteAmount != null ? yesterdayinviteAmount.hashCode() : 0);
      result = result * 37 + (didAddBuyerAccount != null ? didAddBuyerAccount.hashCode() : 0);
      result = result * 37 + (articleSharedParams != null ? articleSharedParams.hashCode() : 0);
      result = result * 37 + (didFollowWechat != null ? didFollowWechat.hashCode() : 0);
      result = result * 37 + (didFinishNoviceTask != null ? didFinishNoviceTask.hashCode() : 0);
      result = result * 37 + (pureQRCodeURL != null ? pureQRCodeURL.hashCode() : 0);
      result = result * 37 + (todayInviteAmount != null ? todayInviteAmount.hashCode() : 0);
      result = result * 37 + (didBindingPhone != null ? didBindingPhone.hashCode() : 0);
      result = result * 37 + (phone != null ? phone.hashCode() : 0);
      result = result * 37 + (inviteShareItem != null ? inviteShareItem.hashCode() : 0);
      result = result * 37 + (canGetRandomHongBao != null ? canGetRandomHongBao.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part is written with a leading ", " and the first two characters are replaced at the
    // end, which avoids tracking whether a separator is needed.
    builder.append(", uid=").append(uid);
    builder.append(", nickname=").append(nickname);
    builder.append(", sex=").append(sex);
    builder.append(", avatarURL=").append(avatarURL);
    builder.append(", level=").append(level);
    builder.append(", qrcodeURL=").append(qrcodeURL);
    builder.append(", inviteURL=").append(inviteURL);
    builder.append(", didBindingWechat=").append(didBindingWechat);
    // Optional fields appear only when non-null, so an absent field is left out of the text
    // instead of being printed as null.
    if (idCardStatus != null) builder.append(", idCardStatus=").append(idCardStatus);
    if (balance != null) builder.append(", balance=").append(balance);
    if (dailyIncome != null) builder.append(", dailyIncome=").append(dailyIncome);
    if (missionIncome != null) builder.append(", missionIncome=").append(missionIncome);
    if (inviteIncome != null) builder.append(", inviteIncome=").append(inviteIncome);
    if (inviteAmount != null) builder.append(", inviteAmount=").append(inviteAmount);
    if (yesterdayInviteIncome != null)
      builder.append(", yesterdayInviteIncome=").append(yesterdayInviteIncome);
    if (yesterdayinviteAmount != null)
      builder.append(", yesterdayinviteAmount=").append(yesterdayinviteAmount);
    if (didAddBuyerAccount != null)
      builder.append(", didAddBuyerAccount=").append(didAddBuyerAccount);
    if (articleSharedParams != null)
      builder.append(", articleSharedParams=").append(articleSharedParams);
    if (didFollowWechat != null) builder.append(", didFollowWechat=").append(didFollowWechat);
    if (didFinishNoviceTask != null)
      builder.append(", didFinishNoviceTask=").append(didFinishNoviceTask);
    if (pureQRCodeURL != null) builder.append(", pureQRCodeURL=").append(pureQRCodeURL);
    if (todayInviteAmount != null)
      builder.append(", todayInviteAmount=").append(todayInviteAmount);
    if (didBindingPhone != null) builder.append(", didBindingPhone=").append(didBindingPhone);
    if (phone != null) builder.append(", phone=").append(phone);
    if (inviteShareItem != null) builder.append(", inviteShareItem=").append(inviteShareItem);
    if (canGetRandomHongBao != null)
      builder.append(", canGetRandomHongBao=").append(canGetRandomHongBao);
    // Because uid is always appended first, the text always starts with ", uid=" and the first two
    // characters are always that separator; for uid 7 and nickname "a" the text goes from ",
    // uid=7, nickname=a, ..." to "PBUser{uid=7, nickname=a, ...}".
    return builder.replace(0, 2, "PBUser{").append('}').toString();
  }

  private static final class ProtoAdapter_PBUser extends ProtoAdapter<PBUser> {
    ProtoAdapter_PBUser() {
      // A PBUser nested inside another message is written as a length-delimited field, meaning a
      // length prefix followed by the bytes counted by encodedSize.
      super(FieldEncoding.LENGTH_DELIMITED, PBUser.class);
    }

    @Override
    public int encodedSize(PBUser value) {
      // The sum must match exactly what encode writes, because the byte count is used as the
      // length prefix when this message is nested; both methods skip the same null optional
      // fields. Examples: uid 5 at tag 1 takes 2 bytes (key 0x08 plus one varint byte), nickname
      // "abc" at tag 2 takes 5 (key, length byte, 3 bytes), a float at tag 10 takes 5, tags 16 and
      // above need two-byte keys so yesterdayinviteAmount 3 takes 3, and a negative int32 such as
      // sex -1 takes 11 because it is sign-extended to a ten-byte varint.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.uid)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.sex)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatarURL)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.level)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.qrcodeURL)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.inviteURL)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.didBindingWechat)
          + (value.idCardStatus != null ? ProtoAdapter.INT32.encodedSizeWithTag(9, value.idCardStatus) : 0)
          + (value.balance != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(10, value.balance) : 0)
          + (value.dailyIncome != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.dailyIncome) : 0)
          + (value.missionIncome != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.missionIncome) : 0)
          + (value.inviteIncome != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.inviteIncome) : 0)
          + (value.inviteAmount != null ? ProtoAdapter.INT32.encodedSizeWithTag(14, value.inviteAmount) : 0)
          + (value.yesterdayInviteIncome != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(15, value.yesterdayInviteIncome) : 0)
          + (value.yesterdayinviteAmount != null ? ProtoAdapter.INT32.encodedSizeWithTag(16, value.yesterdayinviteAmount) : 0)
          + (value.didAddBuyerAccount != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, value.didAddBuyerAccount) : 0)
          + (value.articleSharedParams != null ? ProtoAdapter.STRING.encodedSizeWithTag(18, value.articleSharedParams) : 0)
          + (value.didFollowWechat != null ? ProtoAdapter.BOOL.encodedSizeWithTag(19, value.didFollowWechat) : 0)
          + (value.didFinishNoviceTask != null ? ProtoAdapter.BOOL.encodedSizeWithTag(20, value.didFinishNoviceTask) : 0)
          + (value.pureQRCodeURL != null ? ProtoAdapter.STRING.encodedSizeWithTag(21, value.pureQRCodeURL) : 0)
          + (value.todayInviteAmount != null ? ProtoAdapter.INT32.encodedSizeWithTag(22, value.todayInviteAmount) : 0)
          + (value.didBindingPhone != null ? ProtoAdapter.BOOL.encodedSizeWithTag(23, value.didBindingPhone) : 0)
          + (value.phone != null ? ProtoAdapter.STRING.encodedSizeWithTag(24, value.phone) : 0)
          + (value.inviteShareItem != null ? PBShareItem.ADAPTER.encodedSizeWithTag(25, value.inviteShareItem) : 0)
          + (value.canGetRandomHongBao != null ? ProtoAdapter.BOOL.encodedSizeWithTag(26, value.canGetRandomHongBao) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUser value) throws IOException {
      // Fields are written in ascending tag order; the required fields are written unconditionally
      // because build has already ensured they are set.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.uid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.sex);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatarURL);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.level);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.qrcodeURL);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.inviteURL);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.didBindingWechat);
      // Each optional field is written only when non-null, mirroring the null checks in
      // encodedSize so the size and the written bytes stay equal.
      if (value.idCardStatus != null) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.idCardStatus);
      if (value.balance != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.balance);
      if (value.dailyIncome != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.dailyIncome);
      if (value.missionIncome != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.missionIncome);
      if (value.inviteIncome != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 13, value.inviteIncome);
      if (value.inviteAmount != null) ProtoAdapter.INT32.encodeWithTag(writer, 14, value.inviteAmount);
      if (value.yesterdayInviteIncome != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 15, value.yesterdayInviteIncome);
      if (value.yesterdayinviteAmount != null) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.yesterdayinviteAmount);
      if (value.didAddBuyerAccount != null) ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.didAddBuyerAccount);
      if (value.articleSharedParams != null) ProtoAdapter.STRING.encodeWithTag(writer, 18, value.articleSharedParams);
      if (value.didFollowWechat != null) ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.didFollowWechat);
      if (value.didFinishNoviceTask != null) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.didFinishNoviceTask);
      if (value.pureQRCodeURL != null) ProtoAdapter.STRING.encodeWithTag(writer, 21, value.pureQRCodeURL);
      if (value.todayInviteAmount != null) ProtoAdapter.INT32.encodeWithTag(writer, 22, value.todayInviteAmount);
      if (value.didBindingPhone != null) ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.didBindingPhone);
      if (value.phone != null) ProtoAdapter.STRING.encodeWithTag(writer, 24, value.phone);
      // The nested share item goes through its own adapter, which writes its length prefix and
      // body under tag 25.
      if (value.inviteShareItem != null) PBShareItem.ADAPTER.encodeWithTag(writer, 25, value.inviteShareItem);
      if (value.canGetRandomHongBao != null) ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.canGetRandomHongBao);
      // Unknown fields are appended after all known tags as the raw bytes kept at decode time, so
      // data from tags this class does not know passes through.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUser decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message's bytes end and must be handed back to endMessage,
      // which is what lets a nested PBUser stop at its length limit.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are exhausted; tags may arrive in any order
      // and each is dispatched independently.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case overwrites the builder field, so if a tag appears twice the later value
          // replaces the earlier one.
          case 1: builder.uid(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.sex(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.avatarURL(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.level(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.qrcodeURL(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.inviteURL(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.didBindingWechat(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.idCardStatus(ProtoAdapter.INT32.decode(reader)); break;
          case 10: builder.balance(ProtoAdapter.FLOAT.decode(reader)); break;
          case 11: builder.dailyIncome(ProtoAdapter.FLOAT.decode(reader)); break;
          case 12: builder.missionIncome(ProtoAdapter.FLOAT.decode(reader)); break;
          case 13: builder.inviteIncome(ProtoAdapter.FLOAT.decode(reader)); break;
          case 14: builder.inviteAmount(ProtoAdapter.INT32.decode(reader)); break;
          case 15: builder.yesterdayInviteIncome(ProtoAdapter.FLOAT.decode(reader)); break;
          case 16: builder.yesterdayinviteAmount(ProtoAdapter.INT32.decode(reader)); break;
          case 17: builder.didAddBuyerAccount(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.articleSharedParams(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.didFollowWechat(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.didFinishNoviceTask(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.pureQRCodeURL(ProtoAdapter.STRING.decode(reader)); break;
          case 22: builder.todayInviteAmount(ProtoAdapter.INT32.decode(reader)); break;
          case 23: builder.didBindingPhone(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
          // A nested share item is decoded whole by its adapter; a repeated tag 25 replaces the
          // earlier item instead of merging with it.
          case 25: builder.inviteShareItem(PBShareItem.ADAPTER.decode(reader)); break;
          case 26: builder.canGetRandomHongBao(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // For an unrecognized tag the wire type decides how many bytes to consume; the raw
            // value is stored on the builder so encode can write it back later.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage so the reader resumes at the enclosing message's
      // next field.
      reader.endMessage(token);
      // build throws if any of tags 1 to 8 never appeared, so decoding input that lacks a required
      // field fails instead of returning a partial user.
      return builder.build();
    }

    @Override
    public PBUser redact(PBUser value) {
      // Starting from newBuilder copies every field, so all scalar fields are kept as they are;
      // only the nested item and the unknown fields are changed below.
      Builder builder = value.newBuilder();
      // The nested share item is redacted by its own adapter, so whatever that adapter removes is
      // removed here too.
      if (builder.inviteShareItem != null) builder.inviteShareItem = PBShareItem.ADAPTER.redact(builder.inviteShareItem);
      // Unknown fields are dropped because their content cannot be inspected, so nothing
      // unrecognized is carried into the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields are public and mutable and can be filled in any order; no check runs until build.
   */
  public static final class Builder extends Message.Builder<PBUser, Builder> {
    /**
     * These fields mirror the message fields one for one, and any of them may be null here; only
     * build enforces which ones must be set.
     */
    public Integer uid;

    public String nickname;

    public Integer sex;

    public String avatarURL;

    public Integer level;

    public String qrcodeURL;

    public String inviteURL;

    public Boolean didBindingWechat;

    public Integer idCardStatus;

    public Float balance;

    public Float dailyIncome;

    public Float missionIncome;

    public Float inviteIncome;

    public Integer inviteAmount;

    public Float yesterdayInviteIncome;

    public Integer yesterdayinviteAmount;

    public Boolean didAddBuyerAccount;

    public String articleSharedParams;

    public Boolean didFollowWechat;

    public Boolean didFinishNoviceTask;

    public String pureQRCodeURL;

    public Integer todayInviteAmount;

    public Boolean didBindingPhone;

    public String phone;

    public PBShareItem inviteShareItem;

    public Boolean canGetRandomHongBao;

    public Builder() {
    }

    /**
     * Each setter stores its argument unchanged, null included, and returns this so calls can be
     * chained before build.
     */
    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder sex(Integer sex) {
      this.sex = sex;
      return this;
    }

    public Builder avatarURL(String avatarURL) {
      this.avatarURL = avatarURL;
      return this;
    }

    public Builder level(Integer level) {
      this.level = level;
      return this;
    }

    public Builder qrcodeURL(String qrcodeURL) {
      this.qrcodeURL = qrcodeURL;
      return this;
    }

    public Builder inviteURL(String inviteURL) {
      this.inviteURL = inviteURL;
      return this;
    }

    public Builder didBindingWechat(Boolean didBindingWechat) {
      this.didBindingWechat = didBindingWechat;
      return this;
    }

    public Builder idCardStatus(Integer idCardStatus) {
      this.idCardStatus = idCardStatus;
      return this;
    }

    public Builder balance(Float balance) {
      this.balance = balance;
      return this;
    }

    public Builder dailyIncome(Float dailyIncome) {
      this.dailyIncome = dailyIncome;
      return this;
    }

    public Builder missionIncome(Float missionIncome) {
      this.missionIncome = missionIncome;
      return this;
    }

    public Builder inviteIncome(Float inviteIncome) {
      this.inviteIncome = inviteIncome;
      return this;
    }

    public Builder inviteAmount(Integer inviteAmount) {
      this.inviteAmount = inviteAmount;
      return this;
    }

    public Builder yesterdayInviteIncome(Float yesterdayInviteIncome) {
      this.yesterdayInviteIncome = yesterdayInviteIncome;
      return this;
    }

    public Builder yesterdayinviteAmount(Integer yesterdayinviteAmount) {
      this.yesterdayinviteAmount = yesterdayinviteAmount;
      return this;
    }

    public Builder didAddBuyerAccount(Boolean didAddBuyerAccount) {
      this.didAddBuyerAccount = didAddBuyerAccount;
      return this;
    }

    public Builder articleSharedParams(String articleSharedParams) {
      this.articleSharedParams = articleSharedParams;
      return this;
    }

    public Builder didFollowWechat(Boolean didFollowWechat) {
      this.didFollowWechat = didFollowWechat;
      return this;
    }

    public Builder didFinishNoviceTask(Boolean didFinishNoviceTask) {
      this.didFinishNoviceTask = didFinishNoviceTask;
      return this;
    }

    public Builder pureQRCodeURL(String pureQRCodeURL) {
      this.pureQRCodeURL = pureQRCodeURL;
      return this;
    }

    public Builder todayInviteAmount(Integer todayInviteAmount) {
      this.todayInviteAmount = todayInviteAmount;
      return this;
    }

    public Builder didBindingPhone(Boolean didBindingPhone) {
      this.didBindingPhone = didBindingPhone;
      return this;
    }

    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    public Builder inviteShareItem(PBShareItem inviteShareItem) {
      this.inviteShareItem = inviteShareItem;
      return this;
    }

    public Builder canGetRandomHongBao(Boolean canGetRandomHongBao) {
      this.canGetRandomHongBao = canGetRandomHongBao;
      return this;
    }

    @Override
    public PBUser build() {
      // The eight fields checked here are exactly the REQUIRED tags 1 to 8; the optional fields
      // may stay null.
      if (uid == null
          || nickname == null
          || sex == null
          || avatarURL == null
          || level == null
          || qrcodeURL == null
          || inviteURL == null
          || didBindingWechat == null) {
        // missingRequiredFields receives each value with its name and builds the exception that is
        // thrown, naming the fields that are null.
        throw Internal.missingRequiredFields(uid, "uid",
            nickname, "nickname",
            sex, "sex",
            avatarURL, "avatarURL",
            level, "level",
            qrcodeURL, "qrcodeURL",
            inviteURL, "inviteURL",
            didBindingWechat, "didBindingWechat");
      }
      // The unknown fields collected through addUnknownField or addUnknownFields are packed into
      // the bytes the new message keeps.
      return new PBUser(uid, nickname, sex, avatarURL, level, qrcodeURL, inviteURL, didBindingWechat, idCardStatus, balance, dailyIncome, missionIncome, inviteIncome, inviteAmount, yesterdayInviteIncome, yesterdayinviteAmount, didAddBuyerAccount, articleSharedParams, didFollowWechat, didFinishNoviceTask, pureQRCodeURL, todayInviteAmount, didBindingPhone, phone, inviteShareItem, canGetRandomHongBao, super.buildUnknownFields());
    }
  }
}
