/*
 * Holds a string and two floats as an immutable protobuf message with required tags 1–3, plus
 * unrecognized fields kept as raw bytes. ADAPTER.decode reads the tags into a Builder and calls
 * build(), which rejects any missing field. encode writes tags 1, 2 and 3 in order and then the
 * saved unknown bytes. Unlike PBIncomeRecord, equals and hashCode here call methods on the fields
 * directly without null checks, so they need all three fields set, which Builder.build() ensures.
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

public final class PBInviteIncomeRecord extends Message<PBInviteIncomeRecord, PBInviteIncomeRecord.Builder> {
  public static final ProtoAdapter<PBInviteIncomeRecord> ADAPTER = new ProtoAdapter_PBInviteIncomeRecord();

  private static final long serialVersionUID = 0L;

  /**
   * Proto defaults for the three fields; build() does not use them and throws when a field is
   * unset.
   */
  public static final String DEFAULT_NICKNAME = "";

  public static final Float DEFAULT_INVITEINCOME = 0F;

  public static final Float DEFAULT_MISSIONINCOME = 0F;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final String nickname;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final Float inviteIncome;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final Float missionIncome;

  public PBInviteIncomeRecord(String nickname, Float inviteIncome, Float missionIncome) {
    this(nickname, inviteIncome, missionIncome, ByteString.EMPTY);
  }

  /**
   * Assigns fields without checks; a null passed here, which only Builder.build() prevents, makes
   * equals and hashCode throw NullPointerException.
   */
  public PBInviteIncomeRecord(String nickname, Float inviteIncome, Float missionIncome,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.nickname = nickname;
    this.inviteIncome = inviteIncome;
    this.missionIncome = missionIncome;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.nickname = nickname;
    builder.inviteIncome = inviteIncome;
    builder.missionIncome = missionIncome;
    // Copies unknown fields too, so a rebuilt message re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBInviteIncomeRecord)) return false;
    PBInviteIncomeRecord o = (PBInviteIncomeRecord) other;
    // Compares the unknown bytes first, then each field with equals; Float.equals treats NaN as
    // equal to NaN and 0.0f as different from -0.0f, unlike the == operator.
    return unknownFields().equals(o.unknownFields())
        && nickname.equals(o.nickname)
        && inviteIncome.equals(o.inviteIncome)
        && missionIncome.equals(o.missionIncome);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not computed yet; starting from the
    // unknown-fields hash h, the result is ((h*37 + nickname)*37 + inviteIncome)*37 +
    // missionIncome, each term being that field's hashCode.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + nickname.hashCode();
      result = result * 37 + inviteIncome.hashCode();
      result = result * 37 + missionIncome.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", nickname=").append(nickname);
    builder.append(", inviteIncome=").append(inviteIncome);
    builder.append(", missionIncome=").append(missionIncome);
    // Every field is appended with a leading ", ", so the replace strips the first separator:
    // nickname=a, inviteIncome=1.0, missionIncome=0.5 gives PBInviteIncomeRecord{nickname=a,
    // inviteIncome=1.0, missionIncome=0.5}.
    return builder.replace(0, 2, "PBInviteIncomeRecord{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBInviteIncomeRecord, Builder> {
    public String nickname;

    public Float inviteIncome;

    public Float missionIncome;

    public Builder() {
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder inviteIncome(Float inviteIncome) {
      this.inviteIncome = inviteIncome;
      return this;
    }

    public Builder missionIncome(Float missionIncome) {
      this.missionIncome = missionIncome;
      return this;
    }

    @Override
    public PBInviteIncomeRecord build() {
      // Required-field check: if any tag was absent from decoded input or never set, build()
      // throws the exception from Internal.missingRequiredFields, which names what is missing.
      if (nickname == null
          || inviteIncome == null
          || missionIncome == null) {
        throw Internal.missingRequiredFields(nickname, "nickname",
            inviteIncome, "inviteIncome",
            missionIncome, "missionIncome");
      }
      return new PBInviteIncomeRecord(nickname, inviteIncome, missionIncome, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBInviteIncomeRecord extends ProtoAdapter<PBInviteIncomeRecord> {
    ProtoAdapter_PBInviteIncomeRecord() {
      super(FieldEncoding.LENGTH_DELIMITED, PBInviteIncomeRecord.class);
    }

    @Override
    public int encodedSize(PBInviteIncomeRecord value) {
      // Must equal the bytes encode produces; both floats are fixed-width (1 key byte plus 4), so
      // with nickname "ab" (1 key byte, 1 length byte, 2 bytes) the total is 4 + 5 + 5 = 14, plus
      // unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.nickname)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.inviteIncome)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.missionIncome)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBInviteIncomeRecord value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.nickname);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.inviteIncome);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.missionIncome);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBInviteIncomeRecord decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at this message's end; a tag seen twice keeps its last
      // value because the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.inviteIncome(ProtoAdapter.FLOAT.decode(reader)); break;
          case 3: builder.missionIncome(ProtoAdapter.FLOAT.decode(reader)); break;
          default: {
            // Unknown tags are decoded by their wire type and kept for re-encoding.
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
    public PBInviteIncomeRecord redact(PBInviteIncomeRecord value) {
      // Only the unknown fields are dropped; no field is marked redacted, so all three values
      // stay.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
