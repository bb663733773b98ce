/*
 * Immutable Wire protobuf message holding a repeated list of PBUserIncomeRank entries under tag 1,
 * plus unknown fields. Builder keeps a mutable list that decode appends to entry by entry and that
 * newBuilder refills from the message's list. The adapter hands each entry to
 * PBUserIncomeRank.ADAPTER, so every entry is sized, written, read and redacted by that type's
 * rules, including its required-field check on decode.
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
import java.util.List;

import okio.ByteString;

public final class PBUserIncomeRankList extends Message<PBUserIncomeRankList, PBUserIncomeRankList.Builder> {
  /**
   * Shared adapter handed to the Message superclass; it delegates the entries to
   * PBUserIncomeRank.ADAPTER.
   */
  public static final ProtoAdapter<PBUserIncomeRankList> ADAPTER = new ProtoAdapter_PBUserIncomeRankList();

  private static final long serialVersionUID = 0L;

  /**
   * 用户排行
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.income.PBUserIncomeRank#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBUserIncomeRank> rank;

  public PBUserIncomeRankList(List<PBUserIncomeRank> rank) {
    this(rank, ByteString.EMPTY);
  }

  public PBUserIncomeRankList(List<PBUserIncomeRank> rank, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rank = Internal.immutableCopyOf("rank", rank);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable list so that appends and Internal.redactElements in redact
    // can change it without touching this message.
    builder.rank = Internal.copyOf("rank", rank);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserIncomeRankList)) return false;
    PBUserIncomeRankList o = (PBUserIncomeRankList) other;
    // List equality compares entries in order with PBUserIncomeRank.equals, so the same ranks in a
    // different order are unequal.
    return unknownFields().equals(o.unknownFields())
        && rank.equals(o.rank);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + rank.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints nothing, and replace on the empty buffer then yields just
    // PBUserIncomeRankList{}.
    if (!rank.isEmpty()) builder.append(", rank=").append(rank);
    return builder.replace(0, 2, "PBUserIncomeRankList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserIncomeRankList, Builder> {
    public List<PBUserIncomeRank> rank;

    public Builder() {
      // Starts with an empty mutable list so decode can add entries directly and a build with no
      // entries gives an empty rank list.
      rank = Internal.newMutableList();
    }

    /**
     * 用户排行
     */
    public Builder rank(List<PBUserIncomeRank> rank) {
      // Rejects a list containing null entries; the list itself is stored as given, not copied,
      // until build.
      Internal.checkElementsNotNull(rank);
      this.rank = rank;
      return this;
    }

    @Override
    public PBUserIncomeRankList build() {
      // There are no required fields, so build never fails on missing data.
      return new PBUserIncomeRankList(rank, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBUserIncomeRankList extends ProtoAdapter<PBUserIncomeRankList> {
    ProtoAdapter_PBUserIncomeRankList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserIncomeRankList.class);
    }

    @Override
    public int encodedSize(PBUserIncomeRankList value) {
      // Each entry costs a tag byte, a varint length and its own encoded size; an empty list
      // contributes 0 bytes.
      return PBUserIncomeRank.ADAPTER.asRepeated().encodedSizeWithTag(1, value.rank)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserIncomeRankList value) throws IOException {
      PBUserIncomeRank.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rank);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserIncomeRankList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 is one entry, appended in wire order, so the ranking order is
          // kept.
          case 1: builder.rank.add(PBUserIncomeRank.ADAPTER.decode(reader)); break;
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
    public PBUserIncomeRankList redact(PBUserIncomeRankList value) {
      Builder builder = value.newBuilder();
      // Each entry is replaced by its own redacted form, which drops its unknown fields, before
      // the list's own unknown fields are cleared.
      Internal.redactElements(builder.rank, PBUserIncomeRank.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
