/*
 * Holds one user's record in a shot mission as an immutable protobuf message and converts it to
 * and from the wire format. Callers fill a Builder, and build() refuses to create the message
 * unless idx, status and statusString are set. The private adapter writes fields by tags 1 to 6
 * and decodes by feeding each tag into a fresh Builder. Tags it doesn't know are kept as unknown
 * fields and written back after the known ones. The nested Status enum maps its constants to the
 * integers carried by tag 2.
 */
package com.elvetor.module.data.protobuf.shot;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class PBShotMissionUserInfo extends Message<PBShotMissionUserInfo, PBShotMissionUserInfo.Builder> {
  public static final ProtoAdapter<PBShotMissionUserInfo> ADAPTER = new ProtoAdapter_PBShotMissionUserInfo();

  private static final long serialVersionUID = 0L;

  /**
   * build() never falls back to these declared defaults, so a missing idx, status or statusString
   * still fails instead of taking them.
   */
  public static final Integer DEFAULT_IDX = 0;

  public static final Status DEFAULT_STATUS = Status.Default;

  public static final String DEFAULT_STATUSSTRING = "";

  public static final String DEFAULT_MESSAGE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer idx;

  @WireField(
      tag = 2,
      adapter = "com.elvetor.module.data.protobuf.shot.PBShotMissionUserInfo$Status#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Status status;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String statusString;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> qas;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> screenshots;

  /**
   * This is the only optional field and may be null; encode and encodedSize then leave tag 6 out
   * entirely.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  public PBShotMissionUserInfo(Integer idx, Status status, String statusString, List<String> qas, List<String> screenshots, String message) {
    this(idx, status, statusString, qas, screenshots, message, ByteString.EMPTY);
  }

  /**
   * The Builder keeps list references as they were given, but this constructor passes both lists
   * through Internal.immutableCopyOf before storing them.
   */
  public PBShotMissionUserInfo(Integer idx, Status status, String statusString, List<String> qas, List<String> screenshots, String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idx = idx;
    this.status = status;
    this.statusString = statusString;
    this.qas = Internal.immutableCopyOf("qas", qas);
    this.screenshots = Internal.immutableCopyOf("screenshots", screenshots);
    this.message = message;
  }

  /**
   * Returns a Builder preloaded with every field and the unknown fields, so a caller can change
   * one value and build a new message while this one stays as it is.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idx = idx;
    builder.status = status;
    builder.statusString = statusString;
    builder.qas = Internal.copyOf("qas", qas);
    builder.screenshots = Internal.copyOf("screenshots", screenshots);
    builder.message = message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields count toward equality. idx, status, statusString and both lists are
   * dereferenced directly, so this assumes they are non-null; only message goes through the
   * null-safe Internal.equals.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBShotMissionUserInfo)) return false;
    PBShotMissionUserInfo o = (PBShotMissionUserInfo) other;
    return unknownFields().equals(o.unknownFields())
        && idx.equals(o.idx)
        && status.equals(o.status)
        && statusString.equals(o.statusString)
        && qas.equals(o.qas)
        && screenshots.equals(o.screenshots)
        && Internal.equals(message, o.message);
  }

  /**
   * Caches the result in the inherited hashCode field, with zero meaning not yet computed. Each
   * step multiplies by 37 before adding the next field, in the same order as equals.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + idx.hashCode();
      result = result * 37 + status.hashCode();
      result = result * 37 + statusString.hashCode();
      result = result * 37 + qas.hashCode();
      result = result * 37 + screenshots.hashCode();
      result = result * 37 + (message != null ? message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each part starts with ", " and the first two characters are then replaced by the class name.
   * For idx 3, status Finished, statusString ok, empty lists and no message, this gives
   * PBShotMissionUserInfo{idx=3, status=Finished, statusString=ok}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", idx=").append(idx);
    builder.append(", status=").append(status);
    builder.append(", statusString=").append(statusString);
    if (!qas.isEmpty()) builder.append(", qas=").append(qas);
    if (!screenshots.isEmpty()) builder.append(", screenshots=").append(screenshots);
    if (message != null) builder.append(", message=").append(message);
    return builder.replace(0, 2, "PBShotMissionUserInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_PBShotMissionUserInfo extends ProtoAdapter<PBShotMissionUserInfo> {
    ProtoAdapter_PBShotMissionUserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PBShotMissionUserInfo.class);
    }

    /**
     * Must add up exactly what encode writes, tag for tag, or the length recorded for an embedded
     * copy of this message would be wrong.
     */
    @Override
    public int encodedSize(PBShotMissionUserInfo value) {
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx)
          + Status.ADAPTER.encodedSizeWithTag(2, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.statusString)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.qas)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.screenshots)
          + (value.message != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.message) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBShotMissionUserInfo value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
      Status.ADAPTER.encodeWithTag(writer, 2, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.statusString);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.qas);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.screenshots);
      if (value.message != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.message);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBShotMissionUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage goes back to endMessage once nextTag returns -1 at the end of
      // this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
          case 2: {
            // A status number outside 0 to 5 is kept as an unknown varint under tag 2 instead of
            // being dropped. status then stays unset unless another tag 2 carries a known value.
            // For example, a value of 9 ends up among the unknown fields, and build() then throws
            // for the missing status.
            try {
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.statusString(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated tags append, so three tag 4 entries yield three strings in qas, in the order
          // they were read.
          case 4: builder.qas.add(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.screenshots.add(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and stored instead of
          // raising an error.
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
     * Only the unknown fields are stripped; message and both lists are kept as they are.
     */
    @Override
    public PBShotMissionUserInfo redact(PBShotMissionUserInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBShotMissionUserInfo, Builder> {
    public Integer idx;

    public Status status;

    public String statusString;

    public List<String> qas;

    public List<String> screenshots;

    public String message;

    /**
     * Both lists start empty and non-null so that decode can add to them without checking.
     */
    public Builder() {
      qas = Internal.newMutableList();
      screenshots = Internal.newMutableList();
    }

    public Builder idx(Integer idx) {
      this.idx = idx;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder statusString(String statusString) {
      this.statusString = statusString;
      return this;
    }

    /**
     * Checks that no element is null, then keeps the given list itself. Changes the caller makes
     * to that list before build() are therefore seen here.
     */
    public Builder qas(List<String> qas) {
      Internal.checkElementsNotNull(qas);
      this.qas = qas;
      return this;
    }

    public Builder screenshots(List<String> screenshots) {
      Internal.checkElementsNotNull(screenshots);
      this.screenshots = screenshots;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    /**
     * Throws with the names of whichever required fields are null. qas, screenshots and message
     * may be left at their starting values.
     */
    @Override
    public PBShotMissionUserInfo build() {
      if (idx == null
          || status == null
          || statusString == null) {
        throw Internal.missingRequiredFields(idx, "idx",
            status, "status",
            statusString, "statusString");
      }
      return new PBShotMissionUserInfo(idx, status, statusString, qas, screenshots, message, super.buildUnknownFields());
    }
  }

  /**
   * The numbers are the values written to and read from tag 2. fromValue must stay in step with
   * the constructor arguments.
   */
  public enum Status implements WireEnum {
    Default(0),

    Finished(1),

    Unfinished(2),

    /**
     * 审核中
     */
    Reviewing(3),

    /**
     * 被拒绝
     */
    Reject(4),

    Failed(5);

    public static final ProtoAdapter<Status> ADAPTER = ProtoAdapter.newEnumAdapter(Status.class);

    private final int value;

    Status(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 5.
     */
    public static Status fromValue(int value) {
      switch (value) {
        case 0: return Default;
        case 1: return Finished;
        case 2: return Unfinished;
        case 3: return Reviewing;
        case 4: return Reject;
        case 5: return Failed;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }
  }
}
