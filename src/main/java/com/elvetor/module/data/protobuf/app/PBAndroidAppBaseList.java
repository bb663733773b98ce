/*
 * Wraps a repeated list of PBAndroidAppBase messages under field tag 1 as a Wire protobuf message.
 * The adapter decodes bytes into a Builder whose list grows by one element per tag-1 field, and
 * build then freezes that list into the immutable message. encode and encodedSize walk the same
 * list back out. Unrecognised fields are carried as raw bytes, so a decode and re-encode round
 * trip keeps them.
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

public final class PBAndroidAppBaseList extends Message<PBAndroidAppBaseList, PBAndroidAppBaseList.Builder> {
  public static final ProtoAdapter<PBAndroidAppBaseList> ADAPTER = new ProtoAdapter_PBAndroidAppBaseList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.app.PBAndroidAppBase#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBAndroidAppBase> base;

  public PBAndroidAppBaseList(List<PBAndroidAppBase> base) {
    this(base, ByteString.EMPTY);
  }

  public PBAndroidAppBaseList(List<PBAndroidAppBase> base, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an unmodifiable copy, so later edits to the caller's list or a Builder's list do not
    // change this message.
    this.base = Internal.immutableCopyOf("base", base);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder a fresh mutable copy, so edits made through the builder cannot reach this
    // message's immutable list.
    builder.base = Internal.copyOf("base", base);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBAndroidAppBaseList)) return false;
    PBAndroidAppBaseList o = (PBAndroidAppBaseList) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(base, o.base);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; for
    // unknown-field hash u and list hash b the result is u*37 + b.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (base != null ? base.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (base != null) builder.append(", base=").append(base);
    // Each present field is prefixed with ", ", so replacing the first two characters gives e.g.
    // PBAndroidAppBaseList{base=[...]}; with nothing appended the output is
    // PBAndroidAppBaseList{}.
    return builder.replace(0, 2, "PBAndroidAppBaseList{").append('}').toString();
  }

  private static final class ProtoAdapter_PBAndroidAppBaseList extends ProtoAdapter<PBAndroidAppBaseList> {
    ProtoAdapter_PBAndroidAppBaseList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBAndroidAppBaseList.class);
    }

    @Override
    public int encodedSize(PBAndroidAppBaseList value) {
      // Must agree byte for byte with encode, because a writer uses this size as the length prefix
      // when the list is nested in another message.
      return PBAndroidAppBase.ADAPTER.asRepeated().encodedSizeWithTag(1, value.base)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBAndroidAppBaseList value) throws IOException {
      if (value.base != null) {
        PBAndroidAppBase.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.base);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBAndroidAppBaseList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag-1 field appends one element, so three entries on the wire give a three-element
      // list in arrival order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.base.add(PBAndroidAppBase.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unknown tags are read by their wire encoding and kept in the builder, so re-encoding
            // writes them back.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBAndroidAppBaseList redact(PBAndroidAppBaseList value) {
      Builder builder = value.newBuilder();
      // Redacts each element of the builder's copy in place, then drops the unknown fields.
      Internal.redactElements(builder.base, PBAndroidAppBase.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBAndroidAppBaseList, Builder> {
    public List<PBAndroidAppBase> base;

    public Builder() {
      // Starts with an empty mutable list so decode can append to it without a null check.
      base = Internal.newMutableList();
    }

    public Builder base(List<PBAndroidAppBase> base) {
      Internal.checkElementsNotNull(base);
      // Keeps the caller's list itself rather than a copy; the immutable copy is made in build.
      this.base = base;
      return this;
    }

    @Override
    public PBAndroidAppBaseList build() {
      return new PBAndroidAppBaseList(base, buildUnknownFields());
    }
  }
}
