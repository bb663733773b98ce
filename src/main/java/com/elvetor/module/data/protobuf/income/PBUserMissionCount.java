/*
 * Holds two optional 32-bit counts as an immutable protobuf message and converts it to and from
 * the wire format with the Wire library. A Builder collects values, either set one by one or
 * copied from an existing message by newBuilder, and build creates the message. The nested adapter
 * computes the size, writes fields 1 and 2 followed by any retained unknown bytes, and reads them
 * back by tag, so tags it does not know survive a decode and re-encode.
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

public final class PBUserMissionCount extends Message<PBUserMissionCount, PBUserMissionCount.Builder> {
  public static final ProtoAdapter<PBUserMissionCount> ADAPTER = new PBUserMissionCountAdapter();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_UNFINISHAPPMISSON = 0;

  public static final Integer DEFAULT_UNFINISHAPPANOTHERMISSON = 0;

  /**
   * Field 1 is written as a protobuf int32 varint; null means absent, and an absent field is left
   * out of the size, the encoding and the text output.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer unfinishAppMisson;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer unfinishAppAnotherMisson;

  public PBUserMissionCount(Integer unfinishAppMisson, Integer unfinishAppAnotherMisson) {
    this(unfinishAppMisson, unfinishAppAnotherMisson, ByteString.EMPTY);
  }

  /**
   * unknownFields carries the bytes of unrecognised tags seen while decoding, so that re-encoding
   * reproduces them.
   */
  public PBUserMissionCount(Integer unfinishAppMisson, Integer unfinishAppAnotherMisson,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unfinishAppMisson = unfinishAppMisson;
    this.unfinishAppAnotherMisson = unfinishAppAnotherMisson;
  }

  /**
   * Copies the field values and unknown fields into a fresh Builder, so changes to the builder
   * never reach this message.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unfinishAppMisson = unfinishAppMisson;
    builder.unfinishAppAnotherMisson = unfinishAppAnotherMisson;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUserMissionCount)) return false;
    PBUserMissionCount o = (PBUserMissionCount) other;
    // Unknown fields take part in equality, so two messages with the same counts but different
    // unrecognised bytes are unequal; Internal.equals lets null match null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unfinishAppMisson, o.unfinishAppMisson)
        && Internal.equals(unfinishAppAnotherMisson, o.unfinishAppAnotherMisson);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class's hashCode field, where 0 means not yet computed, so a
    // result that happens to be 0 is recomputed on every call; each field is folded in with
    // multiplier 37, and null counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unfinishAppMisson != null ? unfinishAppMisson.hashCode() : 0);
      result = result * 37 + (unfinishAppAnotherMisson != null ? unfinishAppAnotherMisson.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unfinishAppMisson != null) builder.append(", unfinishAppMisson=").append(unfinishAppMisson);
    if (unfinishAppAnotherMisson != null) builder.append(", unfinishAppAnotherMisson=").append(unfinishAppAnotherMisson);
    // Each present field is prefixed with ", ", and replacing the first two characters swaps that
    // leading separator for the class name. With both fields null the buffer is empty, replace
    // clamps its end to the length, and the result is PBUserMissionCount{}.
    return builder.replace(0, 2, "PBUserMissionCount{").append('}').toString();
  }

  private static final class PBUserMissionCountAdapter extends ProtoAdapter<PBUserMissionCount> {
    PBUserMissionCountAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUserMissionCount.class);
    }

    @Override
    public int encodedSize(PBUserMissionCount value) {
      // Each present field costs a tag byte plus its varint, e.g. field 1 = 5 takes 2 bytes and
      // field 2 = 300 takes 3; a negative int32 takes 10 varint bytes.
      return (value.unfinishAppMisson != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.unfinishAppMisson) : 0)
          + (value.unfinishAppAnotherMisson != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.unfinishAppAnotherMisson) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUserMissionCount value) throws IOException {
      if (value.unfinishAppMisson != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.unfinishAppMisson);
      if (value.unfinishAppAnotherMisson != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.unfinishAppAnotherMisson);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUserMissionCount decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a repeated tag overwrites the
      // earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unfinishAppMisson(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.unfinishAppAnotherMisson(ProtoAdapter.INT32.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire type and kept as an unknown
          // field, not dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Takes the token from beginMessage, which restores the reader's bounds for the enclosing
      // data.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBUserMissionCount redact(PBUserMissionCount value) {
      // Keeps both counts and removes only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * build accepts any mix of nulls, because neither field is required.
   */
  public static final class Builder extends Message.Builder<PBUserMissionCount, Builder> {
    public Integer unfinishAppMisson;

    public Integer unfinishAppAnotherMisson;

    public Builder() {
    }

    public Builder unfinishAppMisson(Integer unfinishAppMisson) {
      this.unfinishAppMisson = unfinishAppMisson;
      return this;
    }

    public Builder unfinishAppAnotherMisson(Integer unfinishAppAnotherMisson) {
      this.unfinishAppAnotherMisson = unfinishAppAnotherMisson;
      return this;
    }

    @Override
    public PBUserMissionCount build() {
      return new PBUserMissionCount(unfinishAppMisson, unfinishAppAnotherMisson, super.buildUnknownFields());
    }
  }
}
