/*
 * Pairs a required PBUserBaseInfo receiver with a required PBReceiveHongBaoResult in one immutable
 * Wire protobuf message. The Builder collects the two fields, and build refuses to create the
 * message unless both are set. The nested adapter decodes bytes into a Builder, encodes tag 1 and
 * then tag 2 followed by any preserved unknown fields, and redacts by handing each nested message
 * to its own adapter.
 */
package com.elvetor.module.data.protobuf.envelopes;

import com.elvetor.module.data.protobuf.user.PBUserBaseInfo;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * 红包领取者及领取结果
 */
public final class PBHongBaoReceiveInfo extends Message<PBHongBaoReceiveInfo, PBHongBaoReceiveInfo.Builder> {
  /**
   * The superclass constructor receives this single adapter, so serialization of every instance
   * goes through the nested adapter class.
   */
  public static final ProtoAdapter<PBHongBaoReceiveInfo> ADAPTER = new ProtoAdapter_PBHongBaoReceiveInfo();

  private static final long serialVersionUID = 0L;

  @WireField(
      adapter = "com.elvetor.module.data.protobuf.user.PBUserBaseInfo#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final PBUserBaseInfo receiver;

  @WireField(
      adapter = "com.elvetor.module.data.protobuf.envelopes.PBReceiveHongBaoResult#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final PBReceiveHongBaoResult result;

  public PBHongBaoReceiveInfo(PBUserBaseInfo receiver, PBReceiveHongBaoResult result) {
    this(receiver, result, ByteString.EMPTY);
  }

  /**
   * Fields are stored exactly as given with no null check here; only build validates that they are
   * present.
   */
  public PBHongBaoReceiveInfo(PBUserBaseInfo receiver, PBReceiveHongBaoResult result,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.receiver = receiver;
    this.result = result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.receiver = receiver;
    builder.result = result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBHongBaoReceiveInfo)) return false;
    PBHongBaoReceiveInfo o = (PBHongBaoReceiveInfo) other;
    // Both fields are dereferenced without null checks because they are required, and the unknown
    // bytes must also match for two messages to be equal.
    return unknownFields().equals(o.unknownFields())
        && receiver.equals(o.receiver)
        && result.equals(o.result);
  }

  @Override
  public int hashCode() {
    // The local variable named result shadows the field, so the field is read as this.result
    // below. A cached value of 0 means the hash has not been computed yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + receiver.hashCode();
      result = result * 37 + this.result.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both fields are always printed because neither is optional. The leading ", " is replaced by
    // the class name and an opening brace.
    builder.append(", receiver=").append(receiver);
    builder.append(", result=").append(result);
    return builder.replace(0, 2, "PBHongBaoReceiveInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBHongBaoReceiveInfo, Builder> {
    public PBUserBaseInfo receiver;

    public PBReceiveHongBaoResult result;

    public Builder() {
    }

    public Builder receiver(PBUserBaseInfo receiver) {
      this.receiver = receiver;
      return this;
    }

    public Builder result(PBReceiveHongBaoResult result) {
      this.result = result;
      return this;
    }

    @Override
    public PBHongBaoReceiveInfo build() {
      // Both required fields are checked together so that the exception can name every missing
      // one. For example, a decode that saw only tag 1 reports result as missing.
      if (receiver == null
          || result == null) {
        throw Internal.missingRequiredFields(receiver, "receiver",
            result, "result");
      }
      return new PBHongBaoReceiveInfo(receiver, result, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBHongBaoReceiveInfo extends ProtoAdapter<PBHongBaoReceiveInfo> {
    ProtoAdapter_PBHongBaoReceiveInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PBHongBaoReceiveInfo.class);
    }

    @Override
    public int encodedSize(PBHongBaoReceiveInfo value) {
      // Each nested message is sized by its own adapter, including its tag, length prefix and
      // body. The total must match what encode writes.
      return PBUserBaseInfo.ADAPTER.encodedSizeWithTag(1, value.receiver)
          + PBReceiveHongBaoResult.ADAPTER.encodedSizeWithTag(2, value.result)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBHongBaoReceiveInfo value) throws IOException {
      PBUserBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.receiver);
      PBReceiveHongBaoResult.ADAPTER.encodeWithTag(writer, 2, value.result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBHongBaoReceiveInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If tag 1 or tag 2 appears again, it replaces the earlier value, so the last occurrence
      // wins. Any other tag is kept raw as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.receiver(PBUserBaseInfo.ADAPTER.decode(reader)); break;
          case 2: builder.result(PBReceiveHongBaoResult.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Build throws here when either tag was absent from the input.
      return builder.build();
    }

    @Override
    public PBHongBaoReceiveInfo redact(PBHongBaoReceiveInfo value) {
      Builder builder = value.newBuilder();
      // Both nested messages are replaced by redacted copies made by their own adapters, and
      // unknown fields are cleared before the message is rebuilt.
      builder.receiver = PBUserBaseInfo.ADAPTER.redact(builder.receiver);
      builder.result = PBReceiveHongBaoResult.ADAPTER.redact(builder.result);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
