/*
 * Carries three required strings, downloadUrl, verName and instru, in a Wire protobuf message. The
 * adapter writes them under tags 1, 2 and 3 in that order, followed by unknown bytes. Decode
 * accepts the tags in any order and keeps unrecognised ones as unknownFields. It then finishes
 * with build(), which throws unless all three strings arrived. Equality, hashing and toString use
 * all three strings, and equality and hashing also use the unknown fields. newBuilder and redact
 * both load the fields into a Builder to produce a changed instance.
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

public final class PBUpdateInfo extends Message<PBUpdateInfo, PBUpdateInfo.Builder> {
  public static final ProtoAdapter<PBUpdateInfo> ADAPTER = new ProtoAdapter_PBUpdateInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DOWNLOADURL = "";

  public static final String DEFAULT_VERNAME = "";

  public static final String DEFAULT_INSTRU = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String downloadUrl;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String verName;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String instru;

  public PBUpdateInfo(String downloadUrl, String verName, String instru) {
    this(downloadUrl, verName, instru, ByteString.EMPTY);
  }

  public PBUpdateInfo(String downloadUrl, String verName, String instru, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.downloadUrl = downloadUrl;
    this.verName = verName;
    this.instru = instru;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.downloadUrl = downloadUrl;
    builder.verName = verName;
    builder.instru = instru;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBUpdateInfo)) return false;
    PBUpdateInfo o = (PBUpdateInfo) other;
    // All three strings are compared with equals, so they must be non-null. Instances from build()
    // always satisfy this, but the public constructors do not check it.
    return unknownFields().equals(o.unknownFields())
        && downloadUrl.equals(o.downloadUrl)
        && verName.equals(o.verName)
        && instru.equals(o.instru);
  }

  @Override
  public int hashCode() {
    // The inherited cache uses 0 to mean "not computed". Because a message is immutable, the
    // cached value stays valid once it is set.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + downloadUrl.hashCode();
      result = result * 37 + verName.hashCode();
      result = result * 37 + instru.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", downloadUrl=").append(downloadUrl);
    builder.append(", verName=").append(verName);
    builder.append(", instru=").append(instru);
    // The leading ", " is replaced by the class prefix. For example, ("u", "1.0", "x") gives
    // "PBUpdateInfo{downloadUrl=u, verName=1.0, instru=x}".
    return builder.replace(0, 2, "PBUpdateInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_PBUpdateInfo extends ProtoAdapter<PBUpdateInfo> {
    ProtoAdapter_PBUpdateInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PBUpdateInfo.class);
    }

    @Override
    public int encodedSize(PBUpdateInfo value) {
      // Each string costs one tag byte, a length varint and its UTF-8 bytes; for example, verName
      // "1.0" takes 1 + 1 + 3 = 5. A string of 128 or more bytes needs a two-byte length varint.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.downloadUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.verName)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.instru)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBUpdateInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.downloadUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.verName);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.instru);
      // Unknown bytes are always written last. Re-encoded output therefore places them after tags
      // 1 to 3, whatever their position in the original input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBUpdateInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the message boundary. A string tag that repeats
      // keeps only its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.downloadUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.verName(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.instru(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The unknown field is decoded with the raw adapter for its wire type and stored. Its
            // bytes are then kept through a re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage closes this message's bounds. build() then rejects input that
      // lacked any of the three tags.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBUpdateInfo redact(PBUpdateInfo value) {
      Builder builder = value.newBuilder();
      // None of the strings is marked as redacted, so only the unknown fields are cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBUpdateInfo, Builder> {
    public String downloadUrl;

    public String verName;

    public String instru;

    public Builder() {
    }

    /**
     * Passing null is allowed here; the failure is deferred to build().
     */
    public Builder downloadUrl(String downloadUrl) {
      this.downloadUrl = downloadUrl;
      return this;
    }

    public Builder verName(String verName) {
      this.verName = verName;
      return this;
    }

    public Builder instru(String instru) {
      this.instru = instru;
      return this;
    }

    @Override
    public PBUpdateInfo build() {
      if (downloadUrl == null
          || verName == null
          || instru == null) {
        // Each value is passed with its field name, so the exception can name whichever of the
        // three are null.
        throw Internal.missingRequiredFields(downloadUrl, "downloadUrl",
            verName, "verName",
            instru, "instru");
      }
      return new PBUpdateInfo(downloadUrl, verName, instru, super.buildUnknownFields());
    }
  }
}
