/*
 * Models a one-field protobuf message that carries a required missionDescription string, and
 * converts it to and from wire bytes with Wire. All encode, decode and size calls go through the
 * nested adapter held in ADAPTER. Decode fills a Builder tag by tag and ends with build(), which
 * rejects a missing string, so every decoded instance has one. Tags the adapter does not recognise
 * are kept as unknownFields and written back after the known field when the message is encoded
 * again. newBuilder and redact both start by loading the current fields into a Builder.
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

public final class PBReadingConfig extends Message<PBReadingConfig, PBReadingConfig.Builder> {
  public static final ProtoAdapter<PBReadingConfig> ADAPTER = new ProtoAdapter_PBReadingConfig();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_MISSIONDESCRIPTION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String missionDescription;

  public PBReadingConfig(String missionDescription) {
    this(missionDescription, ByteString.EMPTY);
  }

  public PBReadingConfig(String missionDescription, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.missionDescription = missionDescription;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.missionDescription = missionDescription;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReadingConfig)) return false;
    PBReadingConfig o = (PBReadingConfig) other;
    // Unknown fields are compared first, then the string with equals. This expects a non-null
    // missionDescription, which build() guarantees but the public constructors do not check.
    return unknownFields().equals(o.unknownFields())
        && missionDescription.equals(o.missionDescription);
  }

  @Override
  public int hashCode() {
    // The hashCode field is the cache inherited from Message, and 0 means "not yet computed". A
    // message whose real hash is 0 is therefore recomputed on every call, with the same result
    // each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + missionDescription.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", missionDescription=").append(missionDescription);
    // Each appended piece starts with ", ", so replacing the first two characters with the class
    // prefix removes the leading separator. For example, "abc" yields
    // "PBReadingConfig{missionDescription=abc}".
    return builder.replace(0, 2, "PBReadingConfig{").append('}').toString();
  }

  private static final class ProtoAdapter_PBReadingConfig extends ProtoAdapter<PBReadingConfig> {
    ProtoAdapter_PBReadingConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReadingConfig.class);
    }

    @Override
    public int encodedSize(PBReadingConfig value) {
      // The size is the tag byte plus the length varint plus the UTF-8 bytes of the string, plus
      // the raw unknown bytes; for example, "abc" costs 1 + 1 + 3 = 5. It must match what encode
      // writes, because Wire uses it for the length prefix when this message is nested.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.missionDescription)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReadingConfig value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.missionDescription);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReadingConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are exhausted. If tag 1 appears more than
      // once, the last value wins, because the setter overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.missionDescription(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unknown tag is read according to its wire type and added to the builder, so it
            // survives a decode-then-encode round trip.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must receive the token from beginMessage. build() then throws if tag 1 never
      // arrived.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBReadingConfig redact(PBReadingConfig value) {
      // The string is not marked as redacted, so redaction keeps it unchanged and only drops
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBReadingConfig, Builder> {
    public String missionDescription;

    public Builder() {
    }

    public Builder missionDescription(String missionDescription) {
      this.missionDescription = missionDescription;
      return this;
    }

    @Override
    public PBReadingConfig build() {
      if (missionDescription == null) {
        // missingRequiredFields only creates the exception naming the absent field; this line is
        // what throws it.
        throw Internal.missingRequiredFields(missionDescription, "missionDescription");
      }
      return new PBReadingConfig(missionDescription, super.buildUnknownFields());
    }
  }
}
