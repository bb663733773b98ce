/*
 * Wraps a list of PBUserTips messages as a protobuf message with one repeated field. The adapter
 * writes each entry as its own tag-1 record, and decode appends entries to the builder's list in
 * arrival order. The message keeps an immutable copy of the list, and newBuilder hands out a
 * mutable copy. redact both redacts each entry and drops the unknown fields.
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
import java.util.List;

import okio.ByteString;

public final class PBUserTipsList extends Message<PBUserTipsList, PBUserTipsList.Builder> {
  public static final ProtoAdapter<PBUserTipsList> ADAPTER = new ProtoAdapter_PBUserTipsList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.global.PBUserTips#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBUserTips> tips;

  public PBUserTipsList(List<PBUserTips> tips) {
    this(tips, ByteString.EMPTY);
  }

  public PBUserTipsList(List<PBUserTips> tips, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copied into an immutable list, so later changes to the caller's list do not reach the
    // message.
    this.tips = Internal.immutableCopyOf("tips", tips);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so adding to the builder's list leaves this message untouched.
    builder.tips = Internal.copyOf("tips", tips);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserTipsList)) return false;
    PBUserTipsList o = (PBUserTipsList) other;
    return unknownFields().equals(o.unknownFields())
        && tips.equals(o.tips);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + tips.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With no entries the builder is empty; replace clamps its end to the length, so the result is
    // PBUserTipsList{}.
    if (!tips.isEmpty()) builder.append(", tips=").append(tips);
    return builder.replace(0, 2, "PBUserTipsList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBUserTipsList, Builder> {
    public List<PBUserTips> tips;

    public Builder() {
      // Starts non-null so that decode can append entries directly.
      tips = Internal.newMutableList();
    }

    public Builder tips(List<PBUserTips> tips) {
      // Rejects null elements now but keeps the caller's list itself, so changes to that list
      // before build still show up, since the copy is made only in build.
      Internal.checkElementsNotNull(tips);
      this.tips = tips;
      return this;
    }

    @Override
    public PBUserTipsList build() {
      // No field is required; an empty list builds a message with no entries.
      return new PBUserTipsList(tips, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBUserTipsList extends ProtoAdapter<PBUserTipsList> {
    ProtoAdapter_PBUserTipsList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserTipsList.class);
    }

    @Override
    public int encodedSize(PBUserTipsList value) {
      // asRepeated sizes each entry as a separate tag-1 length-delimited record; an empty list
      // adds 0 bytes.
      return PBUserTips.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tips)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserTipsList value) throws IOException {
      PBUserTips.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tips);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserTipsList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record is one entry, so entries keep their wire order and a message with no
          // tag-1 records decodes to an empty list.
          case 1: builder.tips.add(PBUserTips.ADAPTER.decode(reader)); break;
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
    public PBUserTipsList redact(PBUserTipsList value) {
      Builder builder = value.newBuilder();
      // Each entry is replaced by its own redacted form, which also drops that entry's unknown
      // fields.
      Internal.redactElements(builder.tips, PBUserTips.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
