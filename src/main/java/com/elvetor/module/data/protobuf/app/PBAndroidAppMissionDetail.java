/*
 * Pairs one PBAndroidAppDetail under tag 1 with one PBAppMission under tag 2 in a Wire protobuf
 * message; both are required. Decoding fills a Builder field by field and ends in build(), which
 * throws if either part never arrived, so a stream lacking either tag cannot produce an instance.
 * Encoding writes tag 1, then tag 2, then any preserved unknown bytes, and encodedSize sums the
 * same three pieces. redact delegates to each nested adapter and discards unknown fields.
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

import okio.ByteString;

public final class PBAndroidAppMissionDetail extends Message<PBAndroidAppMissionDetail, PBAndroidAppMissionDetail.Builder> {
  public static final ProtoAdapter<PBAndroidAppMissionDetail> ADAPTER = new ProtoAdapter_PBAndroidAppMissionDetail();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.app.PBAndroidAppDetail#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBAndroidAppDetail detail;

  @WireField(
      tag = 2,
      adapter = "com.elvetor.module.data.protobuf.app.PBAppMission#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBAppMission mission;

  public PBAndroidAppMissionDetail(PBAndroidAppDetail detail, PBAppMission mission) {
    this(detail, mission, ByteString.EMPTY);
  }

  public PBAndroidAppMissionDetail(PBAndroidAppDetail detail, PBAppMission mission, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Fields are stored exactly as passed. These constructors do no null check; only
    // Builder.build() enforces the required labels.
    this.detail = detail;
    this.mission = mission;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Nested messages are shared by reference, not copied, so the builder starts with the same
    // detail and mission objects.
    builder.detail = detail;
    builder.mission = mission;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBAndroidAppMissionDetail)) return false;
    PBAndroidAppMissionDetail o = (PBAndroidAppMissionDetail) other;
    // Unknown bytes are compared first, then detail and mission by their own equals, so nested
    // unknown fields also affect the result.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(detail, o.detail)
        && Internal.equals(mission, o.mission);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means not cached yet. With unknown-field hash u, detail hash d and mission hash m, the
    // result is (u*37 + d)*37 + m = u*1369 + d*37 + m in wrapping int arithmetic. For example,
    // u=1, d=2, m=3 gives 1446. A null part adds 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (detail != null ? detail.hashCode() : 0);
      result = result * 37 + (mission != null ? mission.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (detail != null) builder.append(", detail=").append(detail);
    if (mission != null) builder.append(", mission=").append(mission);
    // replace(0, 2, ...) overwrites the ", " before the first present field, giving for example
    // "PBAndroidAppMissionDetail{detail=..., mission=...}". If both are null, the result is
    // "PBAndroidAppMissionDetail{}".
    return builder.replace(0, 2, "PBAndroidAppMissionDetail{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBAndroidAppMissionDetail, Builder> {
    public PBAndroidAppDetail detail;

    public PBAppMission mission;

    public Builder() {
    }

    public Builder detail(PBAndroidAppDetail detail) {
      this.detail = detail;
      return this;
    }

    public Builder mission(PBAppMission mission) {
      this.mission = mission;
      return this;
    }

    @Override
    public PBAndroidAppMissionDetail build() {
      // Both tags are required. If either is null, build() throws the exception that
      // Internal.missingRequiredFields builds from the values and their names, instead of
      // returning a half-filled message.
      if (detail == null
          || mission == null) {
        throw Internal.missingRequiredFields(detail, "detail",
            mission, "mission");
      }
      return new PBAndroidAppMissionDetail(detail, mission, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBAndroidAppMissionDetail extends ProtoAdapter<PBAndroidAppMissionDetail> {
    ProtoAdapter_PBAndroidAppMissionDetail() {
      super(FieldEncoding.LENGTH_DELIMITED, PBAndroidAppMissionDetail.class);
    }

    @Override
    public int encodedSize(PBAndroidAppMissionDetail value) {
      return PBAndroidAppDetail.ADAPTER.encodedSizeWithTag(1, value.detail)
          + PBAppMission.ADAPTER.encodedSizeWithTag(2, value.mission)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBAndroidAppMissionDetail value) throws IOException {
      // No null guard is applied to either field, because build() has already required both of
      // them for builder-made instances.
      PBAndroidAppDetail.ADAPTER.encodeWithTag(writer, 1, value.detail);
      PBAppMission.ADAPTER.encodeWithTag(writer, 2, value.mission);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBAndroidAppMissionDetail decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, each later decoded value replaces the earlier one
          // through the setter; the last one wins.
          case 1: builder.detail(PBAndroidAppDetail.ADAPTER.decode(reader)); break;
          case 2: builder.mission(PBAppMission.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is decoded with the raw adapter for its wire encoding and kept as an
            // unknown field, so it is written back by encode.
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
    public PBAndroidAppMissionDetail redact(PBAndroidAppMissionDetail value) {
      Builder builder = value.newBuilder();
      // Each nested part is replaced by its own adapter's redacted copy. build() then checks again
      // that both parts are present.
      if (builder.detail != null) builder.detail = PBAndroidAppDetail.ADAPTER.redact(builder.detail);
      if (builder.mission != null) builder.mission = PBAppMission.ADAPTER.redact(builder.mission);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
