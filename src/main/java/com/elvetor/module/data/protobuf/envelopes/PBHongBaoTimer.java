/*
 * Holds a required server time and three repeated int32 time lists, and converts them to and from
 * protobuf bytes. Decoding reads tags into a Builder, whose build() requires serverTime and makes
 * the immutable message. newBuilder() goes the other way so a copy can be edited. encode and
 * encodedSize walk the same four tags in the same order, then add any unknown fields kept from
 * decoding, so the two must stay in step.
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

public final class PBHongBaoTimer extends Message<PBHongBaoTimer, PBHongBaoTimer.Builder> {
  public static final ProtoAdapter<PBHongBaoTimer> ADAPTER = new ProtoAdapter_PBHongBaoTimer();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_SERVERTIME = 0;

  /**
   * 服务器时间
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer serverTime;

  /**
   * 普通红包时间
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> startTime;

  /**
   * vip1倒计时
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> vip1StartTime;

  /**
   * vip2倒计时
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> vip2startTime;

  public PBHongBaoTimer(Integer serverTime, List<Integer> startTime, List<Integer> vip1StartTime, List<Integer> vip2startTime) {
    this(serverTime, startTime, vip1StartTime, vip2startTime, ByteString.EMPTY);
  }

  /**
   * Each list is stored as an immutable copy made by Internal.immutableCopyOf, so the message's
   * lists cannot be changed through its fields.
   */
  public PBHongBaoTimer(Integer serverTime, List<Integer> startTime, List<Integer> vip1StartTime, List<Integer> vip2startTime, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.serverTime = serverTime;
    this.startTime = Internal.immutableCopyOf("startTime", startTime);
    this.vip1StartTime = Internal.immutableCopyOf("vip1StartTime", vip1StartTime);
    this.vip2startTime = Internal.immutableCopyOf("vip2startTime", vip2startTime);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.serverTime = serverTime;
    // The builder gets mutable copies so it can add to them without touching this message's
    // immutable lists.
    builder.startTime = Internal.copyOf("startTime", startTime);
    builder.vip1StartTime = Internal.copyOf("vip1StartTime", vip1StartTime);
    builder.vip2startTime = Internal.copyOf("vip2startTime", vip2startTime);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBHongBaoTimer)) return false;
    PBHongBaoTimer o = (PBHongBaoTimer) other;
    // serverTime is compared with equals directly, which relies on it being non-null as build()
    // ensures; the lists are compared element by element, in order.
    return unknownFields().equals(o.unknownFields())
        && serverTime.equals(o.serverTime)
        && startTime.equals(o.startTime)
        && vip1StartTime.equals(o.vip1StartTime)
        && vip2startTime.equals(o.vip2startTime);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + serverTime.hashCode();
      result = result * 37 + startTime.hashCode();
      result = result * 37 + vip1StartTime.hashCode();
      result = result * 37 + vip2startTime.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part starts with a ", " separator, and the final replace swaps the first two characters
    // for the class prefix. For example, serverTime 5 and startTime [10, 20] give
    // PBHongBaoTimer{serverTime=5, startTime=[10, 20]}. Empty lists are left out.
    builder.append(", serverTime=").append(serverTime);
    if (!startTime.isEmpty()) builder.append(", startTime=").append(startTime);
    if (!vip1StartTime.isEmpty()) builder.append(", vip1StartTime=").append(vip1StartTime);
    if (!vip2startTime.isEmpty()) builder.append(", vip2startTime=").append(vip2startTime);
    return builder.replace(0, 2, "PBHongBaoTimer{").append('}').toString();
  }

  private static final class ProtoAdapter_PBHongBaoTimer extends ProtoAdapter<PBHongBaoTimer> {
    ProtoAdapter_PBHongBaoTimer() {
      super(FieldEncoding.LENGTH_DELIMITED, PBHongBaoTimer.class);
    }

    @Override
    public int encodedSize(PBHongBaoTimer value) {
      // This must equal the bytes encode writes: the tagged size of each field plus the raw
      // unknown-field bytes. An empty list adds 0.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.serverTime)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(2, value.startTime)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(3, value.vip1StartTime)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(4, value.vip2startTime)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBHongBaoTimer value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.serverTime);
      // asRepeated writes each element as its own tag-2 entry, which decode reads back one value
      // at a time.
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 2, value.startTime);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 3, value.vip1StartTime);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 4, value.vip2startTime);
      // Unknown fields kept from decoding are written after the known ones, so tags this class
      // does not know survive a decode-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBHongBaoTimer decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds. nextTag returns -1 once the bounds are reached, and
      // the same token must be passed back to endMessage.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.serverTime(ProtoAdapter.INT32.decode(reader)); break;
          // Each occurrence of tag 2 appends one value, so three tag-2 entries on the wire give a
          // three-element list in arrival order.
          case 2: builder.startTime.add(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.vip1StartTime.add(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.vip2startTime.add(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and kept on the
            // builder rather than skipped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() throws if tag 1 never appeared, so input without serverTime fails to decode.
      return builder.build();
    }

    @Override
    public PBHongBaoTimer redact(PBHongBaoTimer value) {
      // No field here is redacted, so redaction only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBHongBaoTimer, Builder> {
    public Integer serverTime;

    public List<Integer> startTime;

    public List<Integer> vip1StartTime;

    public List<Integer> vip2startTime;

    public Builder() {
      startTime = Internal.newMutableList();
      vip1StartTime = Internal.newMutableList();
      vip2startTime = Internal.newMutableList();
    }

    /**
     * 服务器时间
     */
    public Builder serverTime(Integer serverTime) {
      this.serverTime = serverTime;
      return this;
    }

    /**
     * 普通红包时间
     */
    public Builder startTime(List<Integer> startTime) {
      // A list containing a null element is rejected. The list is kept as given, and build() makes
      // the immutable copy.
      Internal.checkElementsNotNull(startTime);
      this.startTime = startTime;
      return this;
    }

    /**
     * vip1倒计时
     */
    public Builder vip1StartTime(List<Integer> vip1StartTime) {
      Internal.checkElementsNotNull(vip1StartTime);
      this.vip1StartTime = vip1StartTime;
      return this;
    }

    /**
     * vip2倒计时
     */
    public Builder vip2startTime(List<Integer> vip2startTime) {
      Internal.checkElementsNotNull(vip2startTime);
      this.vip2startTime = vip2startTime;
      return this;
    }

    @Override
    public PBHongBaoTimer build() {
      // serverTime is the only required field; the thrown exception names it.
      if (serverTime == null) {
        throw Internal.missingRequiredFields(serverTime, "serverTime");
      }
      return new PBHongBaoTimer(serverTime, startTime, vip1StartTime, vip2startTime, super.buildUnknownFields());
    }
  }
}
