/*
 * Holds a single required string, patchUrl, as an immutable protobuf message and converts it to
 * and from the wire format through the private adapter. Decoding feeds tag 1 into a Builder and
 * keeps any other tag as an unknown field. It ends in build(), which throws if patchUrl never
 * arrived.
 */
package com.elvetor.module.data.protobuf.update;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBAndroidPatch extends Message<PBAndroidPatch, PBAndroidPatch.Builder> {
  public static final ProtoAdapter<PBAndroidPatch> ADAPTER = new ProtoAdapter_PBAndroidPatch();

  private static final long serialVersionUID = 0L;

  /**
   * build() never falls back to this default, so a message without tag 1 fails instead of getting
   * this value.
   */
  public static final String DEFAULT_PATCHURL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String patchUrl;

  public PBAndroidPatch(String patchUrl) {
    this(patchUrl, ByteString.EMPTY);
  }

  public PBAndroidPatch(String patchUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.patchUrl = patchUrl;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.patchUrl = patchUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * patchUrl is dereferenced directly on the assumption that it is non-null, which build()
   * enforces. Unknown fields also count toward equality.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBAndroidPatch)) return false;
    PBAndroidPatch o = (PBAndroidPatch) other;
    return unknownFields().equals(o.unknownFields())
        && patchUrl.equals(o.patchUrl);
  }

  /**
   * Caches the result in the inherited hashCode field, where zero means not yet computed. It
   * combines the hash of the unknown fields, times 37, with the hash of patchUrl.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + patchUrl.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // The leading ", " is replaced by the class name, so a patchUrl of x prints as
    // PBAndroidPatch{patchUrl=x}.
    StringBuilder builder = new StringBuilder();
    builder.append(", patchUrl=").append(patchUrl);
    return builder.replace(0, 2, "PBAndroidPatch{").append('}').toString();
  }

  private static final class ProtoAdapter_PBAndroidPatch extends ProtoAdapter<PBAndroidPatch> {
    ProtoAdapter_PBAndroidPatch() {
      super(FieldEncoding.LENGTH_DELIMITED, PBAndroidPatch.class);
    }

    @Override
    public int encodedSize(PBAndroidPatch value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.patchUrl)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBAndroidPatch value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.patchUrl);
      // Unknown fields come after tag 1, and encodedSize above counts their bytes so that its
      // total matches what is written here.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBAndroidPatch decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, after which the token from beginMessage is
      // handed to endMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.patchUrl(ProtoAdapter.STRING.decode(reader)); break;
          // Tags other than 1 are read by their wire encoding and kept, so they survive a decode
          // and re-encode.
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

    /**
     * Only the unknown fields are removed; patchUrl is kept as it is.
     */
    @Override
    public PBAndroidPatch redact(PBAndroidPatch value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBAndroidPatch, Builder> {
    public String patchUrl;

    public Builder patchUrl(String patchUrl) {
      this.patchUrl = patchUrl;
      return this;
    }

    /**
     * Rejects a builder whose patchUrl was never set and names the field in the exception.
     */
    @Override
    public PBAndroidPatch build() {
      if (patchUrl == null) {
        throw Internal.missingRequiredFields(patchUrl, "patchUrl");
      }
      return new PBAndroidPatch(patchUrl, super.buildUnknownFields());
    }
  }
}
