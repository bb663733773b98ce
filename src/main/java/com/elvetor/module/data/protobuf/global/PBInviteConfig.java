/*
 * Holds an immutable protobuf message of two required strings and converts it to and from the wire
 * format with the Wire library. Builder.build() rejects a message missing either string, and the
 * adapter's decode ends in that same build(). As a result, any instance obtained through the
 * builder or the decoder has both strings non-null. Unrecognized tags are kept as unknown bytes
 * and written back after the two strings.
 */
package com.elvetor.module.data.protobuf.global;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBInviteConfig extends Message<PBInviteConfig, PBInviteConfig.Builder> {
  public static final ProtoAdapter<PBInviteConfig> ADAPTER = new ProtoAdapter_PBInviteConfig();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_INVITEPLUGINCONTENT = "";

  public static final String DEFAULT_INVITEPLUGINMONEY = "";

  /**
   * Both tags are required, so encode and encodedSize handle them without null checks.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String invitePluginContent;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String invitePluginMoney;

  public PBInviteConfig(String invitePluginContent, String invitePluginMoney) {
    this(invitePluginContent, invitePluginMoney, ByteString.EMPTY);
  }

  /**
   * unknownFields carries the bytes of tags that decode did not recognize; encode re-emits them
   * after the two strings.
   */
  public PBInviteConfig(String invitePluginContent, String invitePluginMoney, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invitePluginContent = invitePluginContent;
    this.invitePluginMoney = invitePluginMoney;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.invitePluginContent = invitePluginContent;
    builder.invitePluginMoney = invitePluginMoney;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBInviteConfig)) return false;
    PBInviteConfig o = (PBInviteConfig) other;
    // Calls the strings' own equals rather than a null-tolerant helper, so it depends on both
    // fields being set, as build() ensures.
    return unknownFields().equals(o.unknownFields())
        && invitePluginContent.equals(o.invitePluginContent)
        && invitePluginMoney.equals(o.invitePluginMoney);
  }

  @Override
  public int hashCode() {
    // Cached after the first computation, with 0 meaning not yet computed, so a hash that comes
    // out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + invitePluginContent.hashCode();
      result = result * 37 + invitePluginMoney.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both fields are appended unconditionally since they are required. The replace swaps the
    // leading ", " for the class name, giving for example PBInviteConfig{invitePluginContent=a,
    // invitePluginMoney=b}.
    builder.append(", invitePluginContent=").append(invitePluginContent);
    builder.append(", invitePluginMoney=").append(invitePluginMoney);
    return builder.replace(0, 2, "PBInviteConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBInviteConfig, Builder> {
    public String invitePluginContent;

    public String invitePluginMoney;

    public Builder invitePluginContent(String invitePluginContent) {
      this.invitePluginContent = invitePluginContent;
      return this;
    }

    public Builder invitePluginMoney(String invitePluginMoney) {
      this.invitePluginMoney = invitePluginMoney;
      return this;
    }

    @Override
    public PBInviteConfig build() {
      // Throws when either string is missing and names the absent fields; decode depends on this
      // to reject incomplete input.
      if (invitePluginContent == null
          || invitePluginMoney == null) {
        throw Internal.missingRequiredFields(invitePluginContent, "invitePluginContent",
            invitePluginMoney, "invitePluginMoney");
      }
      return new PBInviteConfig(invitePluginContent, invitePluginMoney, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBInviteConfig extends ProtoAdapter<PBInviteConfig> {
    ProtoAdapter_PBInviteConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, PBInviteConfig.class);
    }

    @Override
    public int encodedSize(PBInviteConfig value) {
      // Must match encode byte for byte. A string costs one tag byte, a varint length and its
      // UTF-8 bytes, so "ab" under tag 1 takes 1 + 1 + 2 = 4 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.invitePluginContent)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.invitePluginMoney)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBInviteConfig value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invitePluginContent);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.invitePluginMoney);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBInviteConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the end of the message. A repeated tag overwrites the
      // earlier value, and any other tag is kept as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.invitePluginContent(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.invitePluginMoney(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBInviteConfig redact(PBInviteConfig value) {
      // Redaction clears only the unknown fields; both strings are copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
