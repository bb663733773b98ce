/*
 * Holds a user's basic profile (uid, nickname, sex, avatar URL and level) as a Wire protobuf
 * message in which all five fields are required. The Builder refuses to build until every field is
 * set. The private adapter decodes wire bytes into a Builder and then builds, so a payload missing
 * any of tags 1 to 5 fails to decode. Encoding writes all five fields in tag order, followed by
 * any unknown fields kept from decoding.
 */
package com.elvetor.module.data.protobuf.user;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBUserBaseInfo extends Message<PBUserBaseInfo, PBUserBaseInfo.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<PBUserBaseInfo> ADAPTER = new ProtoAdapter_PBUserBaseInfo();

  public static final Integer DEFAULT_UID = 0;

  public static final String DEFAULT_NICKNAME = "";

  public static final Integer DEFAULT_SEX = 0;

  public static final String DEFAULT_AVATARURL = "";

  public static final Integer DEFAULT_LEVEL = 0;

  /**
   * All five fields are REQUIRED, so encode and encodedSize handle each one without the null
   * checks used for optional fields.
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

  public PBUserBaseInfo(Integer uid, String nickname, Integer sex, String avatarURL, Integer level) {
    this(uid, nickname, sex, avatarURL, level, ByteString.EMPTY);
  }

  /**
   * Stores the arguments without checks; only Builder.build() enforces that all five are non-null.
   */
  public PBUserBaseInfo(Integer uid, String nickname, Integer sex, String avatarURL, Integer level, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.nickname = nickname;
    this.sex = sex;
    this.avatarURL = avatarURL;
    this.level = level;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.nickname = nickname;
    builder.sex = sex;
    builder.avatarURL = avatarURL;
    builder.level = level;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserBaseInfo)) return false;
    PBUserBaseInfo o = (PBUserBaseInfo) other;
    // Calls equals on each field directly; messages from build() always have all five set. Unknown
    // fields take part in the comparison too.
    return unknownFields().equals(o.unknownFields())
        && uid.equals(o.uid)
        && nickname.equals(o.nickname)
        && sex.equals(o.sex)
        && avatarURL.equals(o.avatarURL)
        && level.equals(o.level);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not computed. Fields fold in as result
    // * 37 + hash, in declaration order.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + uid.hashCode();
      result = result * 37 + nickname.hashCode();
      result = result * 37 + sex.hashCode();
      result = result * 37 + avatarURL.hashCode();
      result = result * 37 + level.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every field is printed without a null test, e.g. PBUserBaseInfo{uid=7, nickname=Ann, sex=1,
    // avatarURL=u, level=3}; the leading ", " is replaced by the class name.
    builder.append(", uid=").append(uid);
    builder.append(", nickname=").append(nickname);
    builder.append(", sex=").append(sex);
    builder.append(", avatarURL=").append(avatarURL);
    builder.append(", level=").append(level);
    return builder.replace(0, 2, "PBUserBaseInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserBaseInfo, Builder> {
    public Integer uid;

    public String nickname;

    public Integer sex;

    public String avatarURL;

    public Integer level;

    public Builder() {
    }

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

    @Override
    public PBUserBaseInfo build() {
      // Any missing field aborts the build. Internal.missingRequiredFields receives every
      // value-name pair so it can name each field that is null.
      if (uid == null
          || nickname == null
          || sex == null
          || avatarURL == null
          || level == null) {
        throw Internal.missingRequiredFields(uid, "uid",
            nickname, "nickname",
            sex, "sex",
            avatarURL, "avatarURL",
            level, "level");
      }
      return new PBUserBaseInfo(uid, nickname, sex, avatarURL, level, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBUserBaseInfo extends ProtoAdapter<PBUserBaseInfo> {
    ProtoAdapter_PBUserBaseInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserBaseInfo.class);
    }

    @Override
    public int encodedSize(PBUserBaseInfo value) {
      // Sums key and payload sizes for all five fields plus the unknown bytes. For example, uid 5
      // under tag 1 costs 2 bytes, and nickname "Ann" under tag 2 costs 1 + 1 + 3 = 5. A negative
      // uid, sex or level costs 10 payload bytes as INT32.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.uid)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.sex)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatarURL)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.level)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserBaseInfo value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.uid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.sex);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatarURL);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.level);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserBaseInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order or repeat; the last occurrence wins because the setters
      // overwrite.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.sex(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.avatarURL(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.level(ProtoAdapter.INT32.decode(reader)); break;
          // Unknown tags are kept as raw values of their wire type, and encode writes them back
          // after the known fields.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when any of tags 1 to 5 was absent from the input.
      return builder.build();
    }

    @Override
    public PBUserBaseInfo redact(PBUserBaseInfo value) {
      // Only unknown fields are removed; all five fields are kept, since none is marked redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
