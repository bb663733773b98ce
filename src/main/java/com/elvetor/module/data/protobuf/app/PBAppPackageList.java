/*
 * Holds a list of strings in repeated field 1 as an immutable protobuf message, which ADAPTER
 * turns into bytes and back. To change a message, call newBuilder(), edit the builder's mutable
 * copy of the list, then call build(), which copies the list again into a new message. Decoding
 * adds one string for each tag 1 entry, in stream order. Other tags are kept as unknown fields,
 * and encode() writes them back after the list.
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

public final class PBAppPackageList extends Message<PBAppPackageList, PBAppPackageList.Builder> {
  public static final ProtoAdapter<PBAppPackageList> ADAPTER = new ProtoAdapter_PBAppPackageList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> package_;

  public PBAppPackageList(List<String> package_) {
    this(package_, ByteString.EMPTY);
  }

  public PBAppPackageList(List<String> package_, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is stored as an unmodifiable copy, so later changes to the caller's or a builder's
    // list never reach this message.
    this.package_ = Internal.immutableCopyOf("package_", package_);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so adding to builder.package_ leaves this message unchanged.
    builder.package_ = Internal.copyOf("package_", this.package_);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBAppPackageList)) return false;
    PBAppPackageList o = (PBAppPackageList) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(package_, o.package_);
  }

  @Override
  public int hashCode() {
    // Message keeps this cache, and 0 means it has not been computed yet; a real result of 0 is
    // therefore worked out again on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (package_ != null ? package_.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (package_ != null) builder.append(", package=").append(package_);
    // Each field is appended after a leading ", ", which replace(0, 2, ...) swaps for the class
    // prefix; ["a", "b"] prints as "PBAppPackageList{package=[a, b]}".
    return builder.replace(0, 2, "PBAppPackageList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBAppPackageList, Builder> {
    public List<String> package_;

    public Builder() {
      package_ = Internal.newMutableList();
    }

    public Builder package_(List<String> package_) {
      // Null elements are rejected here, but the list itself is kept as given and only copied when
      // build() runs.
      Internal.checkElementsNotNull(package_);
      this.package_ = package_;
      return this;
    }

    @Override
    public PBAppPackageList build() {
      return new PBAppPackageList(package_, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBAppPackageList extends ProtoAdapter<PBAppPackageList> {
    ProtoAdapter_PBAppPackageList() {
      super(FieldEncoding.LENGTH_DELIMITED, PBAppPackageList.class);
    }

    @Override
    public int encodedSize(PBAppPackageList value) {
      // This must equal what encode() writes. Each string costs a tag byte, a length varint and
      // its UTF-8 bytes, so ["ab"] takes 1 + 1 + 2 = 4 bytes, plus the size of any unknown fields.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.package_)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBAppPackageList value) throws IOException {
      if (value.package_ != null) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.package_);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBAppPackageList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage so the reader stops at this
      // message's end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated string arrives as separate tag 1 entries, so each one is appended in the
          // order read and duplicates are kept.
          case 1: builder.package_.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw decoder for its wire type and stored on the
            // builder, so re-encoding the result writes it back unchanged.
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
    public PBAppPackageList redact(PBAppPackageList value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; the string list is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
