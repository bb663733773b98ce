/*
 * Wraps a repeated list of PBAndroidAppMissionBase messages under tag 1 as one Wire protobuf
 * message. The nested adapter encodes each element through PBAndroidAppMissionBase.ADAPTER. It
 * decodes by appending every tag-1 entry to the Builder's list, and build() then freezes that list
 * into the immutable message field. Bytes under any other tag are kept as unknown fields and
 * written back after the list on encode.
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
import java.util.List;

import okio.ByteString;

public final class PBAndroidAppMissionBaseList extends Message<PBAndroidAppMissionBaseList, PBAndroidAppMissionBaseList.Builder> {
  /**
   * Single shared adapter. The superclass constructor receives it, so encoding and sizing an
   * instance go through ProtoAdapter_PBAndroidAppMissionBaseList.
   */
  public static final ProtoAdapter<PBAndroidAppMissionBaseList> ADAPTER = new ProtoAdapter_PBAndroidAppMissionBaseList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.app.PBAndroidAppMissionBase#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBAndroidAppMissionBase> missionBase;

  public PBAndroidAppMissionBaseList(List<PBAndroidAppMissionBase> missionBase) {
    this(missionBase, ByteString.EMPTY);
  }

  public PBAndroidAppMissionBaseList(List<PBAndroidAppMissionBase> missionBase, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an immutable copy, so later changes to the caller's or a builder's list do not reach
    // the message.
    this.missionBase = Internal.immutableCopyOf("missionBase", missionBase);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder a mutable copy, so edits made through the builder leave this message's
    // list untouched.
    builder.missionBase = Internal.copyOf("missionBase", missionBase);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBAndroidAppMissionBaseList)) return false;
    PBAndroidAppMissionBaseList o = (PBAndroidAppMissionBaseList) other;
    // Unknown fields take part in equality: two messages with the same elements but different
    // preserved bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(missionBase, o.missionBase);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the hash as not yet computed, so a hash that really comes out as 0 is recomputed
    // on each call. A null list contributes 1, not 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (missionBase != null ? missionBase.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (missionBase != null) builder.append(", missionBase=").append(missionBase);
    // Swaps the leading ", " for the class prefix. With one element a this gives
    // "PBAndroidAppMissionBaseList{missionBase=[a]}"; with nothing appended, the empty builder
    // becomes "PBAndroidAppMissionBaseList{}".
    return builder.replace(0, 2, "PBAndroidAppMissionBaseList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBAndroidAppMissionBaseList, Builder> {
    public List<PBAndroidAppMissionBase> missionBase;

    public Builder() {
      // Starts with an empty mutable list, so decode can append tag-1 entries directly without
      // calling the setter.
      missionBase = Internal.newMutableList();
    }

    public Builder missionBase(List<PBAndroidAppMissionBase> missionBase) {
      // Rejects lists that contain null elements, then keeps the caller's list itself; the copy is
      // made later, in the message constructor that build() calls.
      Internal.checkElementsNotNull(missionBase);
      this.missionBase = missionBase;
      return this;
    }

    @Override
    public PBAndroidAppMissionBaseList build() {
      return new PBAndroidAppMissionBaseList(missionBase, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBAndroidAppMissionBaseList extends ProtoAdapter<PBAndroidAppMissionBaseList> {
    ProtoAdapter_PBAndroidAppMissionBaseList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBAndroidAppMissionBaseList.class);
    }

    @Override
    public int encodedSize(PBAndroidAppMissionBaseList value) {
      // Must match what encode writes: the tagged length-delimited size of each element, plus the
      // raw unknown bytes appended at the end.
      return PBAndroidAppMissionBase.ADAPTER.asRepeated().encodedSizeWithTag(1, value.missionBase)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBAndroidAppMissionBaseList value) throws IOException {
      if (value.missionBase != null) PBAndroidAppMissionBase.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.missionBase);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBAndroidAppMissionBaseList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds. Each tag-1 occurrence adds one
      // element, so element order follows wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.missionBase.add(PBAndroidAppMissionBase.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire encoding and kept on
            // the builder, so re-encoding writes them back.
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
    public PBAndroidAppMissionBaseList redact(PBAndroidAppMissionBaseList value) {
      Builder builder = value.newBuilder();
      // Replaces each list element with its redacted form through the element adapter, then drops
      // the unknown fields before rebuilding.
      Internal.redactElements(builder.missionBase, PBAndroidAppMissionBase.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
