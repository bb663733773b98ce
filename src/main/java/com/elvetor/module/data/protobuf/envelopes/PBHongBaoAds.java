/*
 * Wraps a repeated list of PBHongBaoAd entries in one protobuf message and converts it to and from
 * bytes with Wire. Each entry is encoded, sized, decoded and redacted through PBHongBaoAd.ADAPTER,
 * so a single entry that lacks a required field makes decoding the whole list fail. The builder's
 * list is copied into an immutable one at construction, and unrecognised tags are kept and written
 * back after the entries.
 */
package com.elvetor.module.data.protobuf.envelopes;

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

/**
 * 红包广告列表
 */
public final class PBHongBaoAds extends Message<PBHongBaoAds, PBHongBaoAds.Builder> {
  /**
   * One shared adapter used by every instance's constructor. It does the encoding, decoding and
   * redaction.
   */
  public static final ProtoAdapter<PBHongBaoAds> ADAPTER = new ProtoAdapter_PBHongBaoAds();

  private static final long serialVersionUID = 0L;

  /**
   * 红包广告列表
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.envelopes.PBHongBaoAd#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBHongBaoAd> ad;

  public PBHongBaoAds(List<PBHongBaoAd> ad) {
    this(ad, ByteString.EMPTY);
  }

  public PBHongBaoAds(List<PBHongBaoAd> ad, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The entries are frozen in an immutable copy, so changing the caller's list afterwards does
    // not alter this message.
    this.ad = Internal.immutableCopyOf("ad", ad);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so adding or removing entries through the builder leaves this message
    // unchanged.
    builder.ad = Internal.copyOf("ad", ad);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBHongBaoAds)) return false;
    PBHongBaoAds o = (PBHongBaoAds) other;
    return unknownFields().equals(o.unknownFields())
        && ad.equals(o.ad);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // As in PBHongBaoAd, the hash is cached, and a computed value of 0 is recomputed on each
      // call.
      result = result * 37 + ad.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With no entries nothing is appended, and replace(0, 2, …) on the empty buffer clamps its end
    // to 0, giving "PBHongBaoAds{}".
    if (!ad.isEmpty()) builder.append(", ad=").append(ad);
    return builder.replace(0, 2, "PBHongBaoAds{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBHongBaoAds, Builder> {
    public List<PBHongBaoAd> ad;

    public Builder() {
      // Starts empty, so decode can append entries one at a time.
      ad = Internal.newMutableList();
    }

    public Builder ad(List<PBHongBaoAd> ad) {
      // Throws on a null element. The list is kept by reference until build() copies it.
      Internal.checkElementsNotNull(ad);
      this.ad = ad;
      return this;
    }

    @Override
    public PBHongBaoAds build() {
      return new PBHongBaoAds(ad, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBHongBaoAds extends ProtoAdapter<PBHongBaoAds> {
    ProtoAdapter_PBHongBaoAds() {
      super(FieldEncoding.LENGTH_DELIMITED, PBHongBaoAds.class);
    }

    @Override
    public int encodedSize(PBHongBaoAds value) {
      // Each entry counts its tag, its length prefix and its body. An empty list adds 0.
      return PBHongBaoAd.ADAPTER.asRepeated().encodedSizeWithTag(1, value.ad)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBHongBaoAds value) throws IOException {
      PBHongBaoAd.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.ad);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBHongBaoAds decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag 1 record adds one entry in arrival order. Each is decoded, and its required
          // fields are checked, by PBHongBaoAd's adapter.
          case 1: builder.ad.add(PBHongBaoAd.ADAPTER.decode(reader)); break;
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
    public PBHongBaoAds redact(PBHongBaoAds value) {
      Builder builder = value.newBuilder();
      // Replaces each entry in the builder's copied list with its redacted form. Messages already
      // built are not touched.
      Internal.redactElements(builder.ad, PBHongBaoAd.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
