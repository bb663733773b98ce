/*
 * Holds one configuration message with a required server time, two optional integers and a
 * repeated list of PBHongBaoGroup entries, and converts it to and from protobuf bytes through the
 * Wire library. Instances are immutable. They come either from the constructors or from
 * Builder.build, which requires serverTime to be set, and newBuilder turns an instance back into
 * an editable Builder. The nested adapter does all byte work: decode fills a Builder tag by tag
 * and then builds, while encode and encodedSize walk the same four tags in the same order and then
 * append any unknown fields kept from decoding.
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

public final class PBHongBaoNewConfig extends Message<PBHongBaoNewConfig, PBHongBaoNewConfig.Builder> {
  /**
   * The superclass constructor receives this single adapter, so serialization of every instance
   * goes through the nested adapter class below.
   */
  public static final ProtoAdapter<PBHongBaoNewConfig> ADAPTER = new ProtoAdapter_PBHongBaoNewConfig();

  private static final long serialVersionUID = 0L;

  /**
   * These are the defaults for the three integer fields. Neither the constructors nor the builder
   * fall back to them, so an unset optional field stays null.
   */
  public static final Integer DEFAULT_SERVERTIME = 0;

  public static final Integer DEFAULT_QIANGRESULTDISPLAYDELAY = 0;

  public static final Integer DEFAULT_HONGBAOADTIMESPACE = 0;

  /**
   * 当前服务器时间
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Integer serverTime;

  /**
   * This field is optional. Null means it is absent on the wire, so encode, encodedSize and
   * toString skip it, and equals compares it null-safely.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public final Integer qiangResultDisplayDelay;

  /**
   * 广告红包间隔
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
  )
  public final Integer hongBaoAdTimeSpace;

  /**
   * 红包分组
   */
  @WireField(
      adapter = "com.elvetor.module.data.protobuf.envelopes.PBHongBaoGroup#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 4
  )
  public final List<PBHongBaoGroup> group;

  /**
   * This constructor sets no unknown fields. The group list must not be null, because it is copied
   * into an immutable list.
   */
  public PBHongBaoNewConfig(Integer serverTime, Integer qiangResultDisplayDelay,
      Integer hongBaoAdTimeSpace, List<PBHongBaoGroup> group) {
    this(serverTime, qiangResultDisplayDelay, hongBaoAdTimeSpace, group, ByteString.EMPTY);
  }

  public PBHongBaoNewConfig(Integer serverTime, Integer qiangResultDisplayDelay,
      Integer hongBaoAdTimeSpace, List<PBHongBaoGroup> group, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.serverTime = serverTime;
    this.qiangResultDisplayDelay = qiangResultDisplayDelay;
    this.hongBaoAdTimeSpace = hongBaoAdTimeSpace;
    // The list is copied into an immutable one, so later changes to the caller's list or the
    // builder's list do not reach this message.
    this.group = Internal.immutableCopyOf("group", group);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.serverTime = serverTime;
    builder.qiangResultDisplayDelay = qiangResultDisplayDelay;
    builder.hongBaoAdTimeSpace = hongBaoAdTimeSpace;
    // The builder gets a mutable copy, so edits made through it leave this message's immutable
    // list unchanged.
    builder.group = Internal.copyOf("group", group);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBHongBaoNewConfig)) return false;
    PBHongBaoNewConfig o = (PBHongBaoNewConfig) other;
    // Unknown fields count toward equality, so two messages with the same known values but
    // different unrecognized bytes are not equal. serverTime is compared directly because it is
    // the required field that build always sets.
    return unknownFields().equals(o.unknownFields())
        && serverTime.equals(o.serverTime)
        && Internal.equals(qiangResultDisplayDelay, o.qiangResultDisplayDelay)
        && Internal.equals(hongBaoAdTimeSpace, o.hongBaoAdTimeSpace)
        && group.equals(o.group);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 recomputes it on every call. Fields are chained with a factor
    // of 37 in declaration order; for example, an unknown-fields hash h followed by serverTime 5
    // gives h*37+5 before the next field is added.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + serverTime.hashCode();
      result = result * 37 + (qiangResultDisplayDelay != null ? qiangResultDisplayDelay.hashCode() : 0);
      result = result * 37 + (hongBaoAdTimeSpace != null ? hongBaoAdTimeSpace.hashCode() : 0);
      result = result * 37 + group.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part starts with ", ", and the final replace swaps the first two characters for the
    // class name and brace. For example, serverTime=5 alone yields
    // PBHongBaoNewConfig{serverTime=5}.
    builder.append(", serverTime=").append(serverTime);
    if (qiangResultDisplayDelay != null) builder.append(", qiangResultDisplayDelay=").append(qiangResultDisplayDelay);
    if (hongBaoAdTimeSpace != null) builder.append(", hongBaoAdTimeSpace=").append(hongBaoAdTimeSpace);
    if (!group.isEmpty()) builder.append(", group=").append(group);
    return builder.replace(0, 2, "PBHongBaoNewConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBHongBaoNewConfig, Builder> {
    public Integer serverTime;

    public Integer qiangResultDisplayDelay;

    public Integer hongBaoAdTimeSpace;

    public List<PBHongBaoGroup> group;

    public Builder() {
      // The builder starts with an empty mutable list so that decode can append group entries to
      // it directly.
      group = Internal.newMutableList();
    }

    /**
     * 当前服务器时间
     */
    public Builder serverTime(Integer serverTime) {
      this.serverTime = serverTime;
      return this;
    }

    public Builder qiangResultDisplayDelay(Integer qiangResultDisplayDelay) {
      this.qiangResultDisplayDelay = qiangResultDisplayDelay;
      return this;
    }

    /**
     * 广告红包间隔
     */
    public Builder hongBaoAdTimeSpace(Integer hongBaoAdTimeSpace) {
      this.hongBaoAdTimeSpace = hongBaoAdTimeSpace;
      return this;
    }

    /**
     * 红包分组
     */
    public Builder group(List<PBHongBaoGroup> group) {
      // A null list or any null element is rejected here. The list itself is kept by reference and
      // is only copied when build constructs the message.
      Internal.checkElementsNotNull(group);
      this.group = group;
      return this;
    }

    @Override
    public PBHongBaoNewConfig build() {
      // serverTime is the only required field. Building without it throws the exception returned
      // by Internal.missingRequiredFields, which also makes decode fail for input that lacks tag
      // 1.
      if (serverTime == null) {
        throw Internal.missingRequiredFields(serverTime, "serverTime");
      }
      return new PBHongBaoNewConfig(serverTime, qiangResultDisplayDelay, hongBaoAdTimeSpace, group, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBHongBaoNewConfig extends ProtoAdapter<PBHongBaoNewConfig> {
    ProtoAdapter_PBHongBaoNewConfig() {
      // Messages of this type are length-delimited when nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, PBHongBaoNewConfig.class);
    }

    @Override
    public int encodedSize(PBHongBaoNewConfig value) {
      // This must count exactly the bytes that encode writes. Each present field adds a tag plus
      // its value; for example, serverTime 5 at tag 1 costs 2 bytes, while a negative int32 takes
      // 10 bytes for its value. Null optional fields and an empty group list add nothing.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.serverTime)
          + (value.qiangResultDisplayDelay != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.qiangResultDisplayDelay) : 0)
          + (value.hongBaoAdTimeSpace != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.hongBaoAdTimeSpace) : 0)
          + PBHongBaoGroup.ADAPTER.asRepeated().encodedSizeWithTag(4, value.group)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBHongBaoNewConfig value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.serverTime);
      if (value.qiangResultDisplayDelay != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.qiangResultDisplayDelay);
      if (value.hongBaoAdTimeSpace != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.hongBaoAdTimeSpace);
      PBHongBaoGroup.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.group);
      // Unknown fields captured during decode are written back unchanged, after all the known
      // tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBHongBaoNewConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up. A repeated scalar tag overwrites
      // the earlier value, so the last one wins, while each tag 4 appends another group in wire
      // order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.serverTime(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.qiangResultDisplayDelay(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.hongBaoAdTimeSpace(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.group.add(PBHongBaoGroup.ADAPTER.decode(reader)); break;
          default: {
            // Any unrecognized tag is read raw according to its wire type and stored, so that
            // encode can write it back out.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // This closes the region opened by beginMessage and must be given the token that call
      // returned.
      reader.endMessage(token);
      // Build throws here if tag 1 never appeared in the input.
      return builder.build();
    }

    @Override
    public PBHongBaoNewConfig redact(PBHongBaoNewConfig value) {
      // Scalar fields are kept as they are. Only each nested group is redacted, through its own
      // adapter, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.group, PBHongBaoGroup.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
