/*
 * Defines an immutable Wire protobuf message holding two required values: a nested
 * PBUserTokenParams under tag 1 and an int32 under tag 2. Any unrecognised fields are kept as raw
 * bytes. Messages are made through the nested Builder, which will not build while either value is
 * null. The private adapter converts messages to and from the wire format. Decoding fills a
 * Builder tag by tag and ends with build(), so a payload missing either tag fails that same
 * required check.
 */
package com.elvetor.module.data.protobuf.reading;

import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBReadingGetMissionParams extends Message<PBReadingGetMissionParams, PBReadingGetMissionParams.Builder> {
  public static final ProtoAdapter<PBReadingGetMissionParams> ADAPTER = new ProtoAdapter_PBReadingGetMissionParams();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_IDX = 0;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.user.PBUserTokenParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBUserTokenParams loginInfo;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer idx;

  public PBReadingGetMissionParams(PBUserTokenParams loginInfo, Integer idx) {
    this(loginInfo, idx, ByteString.EMPTY);
  }

  /**
   * No null check is made here; only Builder.build enforces the required fields. A null value
   * passed in is skipped when encoding, because the encodeWithTag calls ignore nulls.
   */
  public PBReadingGetMissionParams(PBUserTokenParams loginInfo, Integer idx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginInfo = loginInfo;
    this.idx = idx;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginInfo = loginInfo;
    builder.idx = idx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBReadingGetMissionParams)) return false;
    PBReadingGetMissionParams o = (PBReadingGetMissionParams) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(loginInfo, o.loginInfo)
        && Internal.equals(idx, o.idx);
  }

  @Override
  public int hashCode() {
    // The hashCode field is inherited from Message and caches the result, with 0 meaning not yet
    // computed. A hash that works out to exactly 0 is therefore recomputed on each call. With
    // hashes u, l and i for the unknown fields, loginInfo and idx, the result is (u * 37 + l) * 37
    // + i, where a null counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (loginInfo != null ? loginInfo.hashCode() : 0);
      result = result * 37 + (idx != null ? idx.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loginInfo != null) builder.append(", loginInfo=").append(loginInfo);
    if (idx != null) builder.append(", idx=").append(idx);
    // Each present field is appended with a leading ", ", and replacing the first two characters
    // drops that extra separator. For example, idx = 3 alone gives
    // "PBReadingGetMissionParams{idx=3}", and no fields gives "PBReadingGetMissionParams{}".
    return builder.replace(0, 2, "PBReadingGetMissionParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBReadingGetMissionParams, Builder> {
    public PBUserTokenParams loginInfo;

    public Integer idx;

    public Builder() {
    }

    public Builder loginInfo(PBUserTokenParams loginInfo) {
      this.loginInfo = loginInfo;
      return this;
    }

    public Builder idx(Integer idx) {
      this.idx = idx;
      return this;
    }

    @Override
    public PBReadingGetMissionParams build() {
      // Internal.missingRequiredFields throws, naming whichever of the two are still null.
      if (loginInfo == null
          || idx == null) {
        throw Internal.missingRequiredFields(loginInfo, "loginInfo",
            idx, "idx");
      }
      return new PBReadingGetMissionParams(loginInfo, idx, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBReadingGetMissionParams extends ProtoAdapter<PBReadingGetMissionParams> {
    ProtoAdapter_PBReadingGetMissionParams() {
      super(FieldEncoding.LENGTH_DELIMITED, PBReadingGetMissionParams.class);
    }

    @Override
    public int encodedSize(PBReadingGetMissionParams value) {
      return PBUserTokenParams.ADAPTER.encodedSizeWithTag(1, value.loginInfo)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.idx)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBReadingGetMissionParams value) throws IOException {
      PBUserTokenParams.ADAPTER.encodeWithTag(writer, 1, value.loginInfo);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.idx);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBReadingGetMissionParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes between beginMessage and endMessage are used up. If a
      // tag appears twice, the later value overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loginInfo(PBUserTokenParams.ADAPTER.decode(reader)); break;
          case 2: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unknown tags are read with the raw adapter for their wire encoding and stored on the
            // builder. Re-encoding therefore writes them back after the known fields.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PBReadingGetMissionParams redact(PBReadingGetMissionParams value) {
      Builder builder = value.newBuilder();
      // Only loginInfo goes through its own adapter's redact; idx is kept as is. Unknown fields
      // are dropped, and build() runs the required check again.
      if (builder.loginInfo != null) builder.loginInfo = PBUserTokenParams.ADAPTER.redact(builder.loginInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
