/*
 * Pairs an app's base record with its mission record as a Wire protobuf message with two required
 * nested fields: base at tag 1 and mission at tag 2. The adapter decodes each nested message into
 * a Builder and then calls build, which rejects input missing either field. Encoding writes both
 * nested messages and then the preserved unknown bytes. redact delegates to each nested adapter.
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

public final class PBAndroidAppMissionBase extends Message<PBAndroidAppMissionBase, PBAndroidAppMissionBase.Builder> {
  public static final ProtoAdapter<PBAndroidAppMissionBase> ADAPTER = new ProtoAdapter_PBAndroidAppMissionBase();

  private static final long serialVersionUID = 0L;

  /**
   * baseInfo
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.app.PBAndroidAppBase#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBAndroidAppBase base;

  /**
   * missionInfo
   */
  @WireField(
      tag = 2,
      adapter = "com.elvetor.module.data.protobuf.app.PBAppMission#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PBAppMission mission;

  public PBAndroidAppMissionBase(PBAndroidAppBase base, PBAppMission mission) {
    this(base, mission, ByteString.EMPTY);
  }

  /**
   * No null check here; only Builder.build enforces that both fields are set.
   */
  public PBAndroidAppMissionBase(PBAndroidAppBase base, PBAppMission mission, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.base = base;
    this.mission = mission;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.base = base;
    builder.mission = mission;
    // Copies unknown fields into the builder so a rebuilt message still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBAndroidAppMissionBase)) return false;
    PBAndroidAppMissionBase o = (PBAndroidAppMissionBase) other;
    // Unknown fields count toward equality alongside base and mission.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(base, o.base)
        && Internal.equals(mission, o.mission);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not computed; for unknown hash u,
    // base hash b and mission hash m the result is (u*37 + b)*37 + m.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (base != null ? base.hashCode() : 0);
      result = result * 37 + (mission != null ? mission.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (base != null) builder.append(", base=").append(base);
    if (mission != null) builder.append(", mission=").append(mission);
    // Turns ", base=..., mission=..." into PBAndroidAppMissionBase{base=..., mission=...} by
    // replacing the leading separator.
    return builder.replace(0, 2, "PBAndroidAppMissionBase{").append('}').toString();
  }

  private static final class ProtoAdapter_PBAndroidAppMissionBase extends ProtoAdapter<PBAndroidAppMissionBase> {
    ProtoAdapter_PBAndroidAppMissionBase() {
      super(FieldEncoding.LENGTH_DELIMITED, PBAndroidAppMissionBase.class);
    }

    @Override
    public int encodedSize(PBAndroidAppMissionBase value) {
      // Must equal the number of bytes encode writes, because this figure is used as the length
      // prefix when the message is nested.
      return PBAndroidAppBase.ADAPTER.encodedSizeWithTag(1, value.base)
          + PBAppMission.ADAPTER.encodedSizeWithTag(2, value.mission)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBAndroidAppMissionBase value) throws IOException {
      // Both fields are written without null checks; a message built through Builder.build always
      // has both.
      PBAndroidAppBase.ADAPTER.encodeWithTag(writer, 1, value.base);
      PBAppMission.ADAPTER.encodeWithTag(writer, 2, value.mission);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBAndroidAppMissionBase decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag replaces the earlier value, so the last one on the wire wins.
          case 1: builder.base(PBAndroidAppBase.ADAPTER.decode(reader)); break;
          case 2: builder.mission(PBAppMission.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when tag 1 or tag 2 never appeared in the input.
      return builder.build();
    }

    @Override
    public PBAndroidAppMissionBase redact(PBAndroidAppMissionBase value) {
      Builder builder = value.newBuilder();
      if (builder.base != null) builder.base = PBAndroidAppBase.ADAPTER.redact(builder.base);
      // Each nested message is redacted by its own adapter, and the unknown fields are removed
      // afterwards.
      if (builder.mission != null) builder.mission = PBAppMission.ADAPTER.redact(builder.mission);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBAndroidAppMissionBase, Builder> {
    public PBAndroidAppBase base;

    public PBAppMission mission;

    public Builder() {
    }

    /**
     * baseInfo
     */
    public Builder base(PBAndroidAppBase base) {
      this.base = base;
      return this;
    }

    /**
     * missionInfo
     */
    public Builder mission(PBAppMission mission) {
      this.mission = mission;
      return this;
    }

    @Override
    public PBAndroidAppMissionBase build() {
      if (base == null
          || mission == null) {
        // The thrown exception names whichever of the two fields are null.
        throw Internal.missingRequiredFields(base, "base",
            mission, "mission");
      }
      return new PBAndroidAppMissionBase(base, mission, buildUnknownFields());
    }
  }
}
