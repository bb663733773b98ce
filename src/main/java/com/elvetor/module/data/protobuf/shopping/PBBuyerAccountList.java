/*
 * Wraps a repeated list of buyer-account messages in one Wire protobuf message. The message holds
 * an immutable list, while its Builder holds a mutable one. The adapter writes each element as its
 * own tag-1 field through PBBuyerAccount.ADAPTER, and decode appends each tag-1 occurrence to the
 * builder's list in arrival order. No field is required, so an empty list is valid and encodes to
 * zero bytes plus any unknown fields.
 */
package com.elvetor.module.data.protobuf.shopping;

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

public final class PBBuyerAccountList extends Message<PBBuyerAccountList, PBBuyerAccountList.Builder> {
  public static final ProtoAdapter<PBBuyerAccountList> ADAPTER = new ProtoAdapter_PBBuyerAccountList();

  private static final long serialVersionUID = 0L;

  /**
   * 购物商账号列表
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.shopping.PBBuyerAccount#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBBuyerAccount> account;

  public PBBuyerAccountList(List<PBBuyerAccount> account) {
    this(account, ByteString.EMPTY);
  }

  public PBBuyerAccountList(List<PBBuyerAccount> account, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Wire's immutableCopyOf gives the message its own unmodifiable list, so later edits to the
    // passed list do not change it.
    this.account = Internal.immutableCopyOf("account", account);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy lets the builder be edited, and lets redact rewrite elements in place without
    // touching this message's list.
    builder.account = Internal.copyOf("account", account);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBBuyerAccountList)) return false;
    PBBuyerAccountList o = (PBBuyerAccountList) other;
    return unknownFields().equals(o.unknownFields())
        && account.equals(o.account);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + account.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list appends nothing, so replacing the first two characters of the empty builder
    // (end clamped to length 0) yields "PBBuyerAccountList{}".
    if (!account.isEmpty()) builder.append(", account=").append(account);
    return builder.replace(0, 2, "PBBuyerAccountList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBBuyerAccountList, Builder> {
    public List<PBBuyerAccount> account;

    public Builder() {
      // Starting with an empty mutable list lets decode call account.add directly, with no null
      // check.
      account = Internal.newMutableList();
    }

    /**
     * 购物商账号列表
     */
    public Builder account(List<PBBuyerAccount> account) {
      // Null elements are rejected here. The list itself is stored without a copy, so the caller's
      // later edits show up until build() copies it.
      Internal.checkElementsNotNull(account);
      this.account = account;
      return this;
    }

    @Override
    public PBBuyerAccountList build() {
      return new PBBuyerAccountList(account, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBBuyerAccountList extends ProtoAdapter<PBBuyerAccountList> {
    ProtoAdapter_PBBuyerAccountList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBBuyerAccountList.class);
    }

    @Override
    public int encodedSize(PBBuyerAccountList value) {
      // asRepeated sums, for each element, the tag byte, the length prefix and that account's
      // encodedSize. Two accounts of 10 bytes each cost 2 × (1 + 1 + 10) = 24.
      return PBBuyerAccount.ADAPTER.asRepeated().encodedSizeWithTag(1, value.account)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBBuyerAccountList value) throws IOException {
      PBBuyerAccount.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.account);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBBuyerAccountList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 field holds one account, and repeated occurrences accumulate in the order
          // read.
          case 1: builder.account.add(PBBuyerAccount.ADAPTER.decode(reader)); break;
          default: {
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
    public PBBuyerAccountList redact(PBBuyerAccountList value) {
      Builder builder = value.newBuilder();
      // Each element is replaced with its redacted form inside the builder's copied list, and the
      // unknown fields of the wrapper are then cleared.
      Internal.redactElements(builder.account, PBBuyerAccount.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
