/*
 * Stores a required pair of float coordinates, x and y, as an immutable protobuf message. Values
 * are set on the Builder and build refuses a null coordinate. The private adapter writes tag 1,
 * then tag 2, as fixed 32-bit floats, appends retained unknown bytes, and decodes tags in any
 * order through the Builder. Unknown tags are preserved across decode and encode, and redact drops
 * them.
 */
package com.elvetor.module.data.protobuf.article;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PBTouchedPoint extends Message<PBTouchedPoint, PBTouchedPoint.Builder> {
  public static final ProtoAdapter<PBTouchedPoint> ADAPTER = new ProtoAdapter_PBTouchedPoint();

  private static final long serialVersionUID = 0L;

  public static final Float DEFAULT_X = 0F;

  public static final Float DEFAULT_Y = 0F;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED
  )
  public final Float x;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED
  )
  public final Float y;

  public PBTouchedPoint(Float x, Float y) {
    this(x, y, ByteString.EMPTY);
  }

  public PBTouchedPoint(Float x, Float y, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.x = x;
    this.y = y;
  }

  @Override
  public Builder newBuilder() {
    // Copies x, y and the unknown bytes so the copy can be changed without touching this message.
    Builder builder = new Builder();
    builder.x = x;
    builder.y = y;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBTouchedPoint)) return false;
    PBTouchedPoint o = (PBTouchedPoint) other;
    // Float.equals compares bit patterns, so NaN equals NaN here, while 0.0F and -0.0F are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && x.equals(o.x)
        && y.equals(o.y);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Float.hashCode uses the float's bit pattern, which keeps this hash consistent with the
      // bitwise equals above. A cached 0 is treated as not computed.
      result = result * 37 + x.hashCode();
      result = result * 37 + y.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", x=").append(x);
    builder.append(", y=").append(y);
    // Turns ", x=1.5, y=2.0" into "PBTouchedPoint{x=1.5, y=2.0}" by replacing the leading comma
    // and space.
    return builder.replace(0, 2, "PBTouchedPoint{").append('}').toString();
  }

  private static final class ProtoAdapter_PBTouchedPoint extends ProtoAdapter<PBTouchedPoint> {
    ProtoAdapter_PBTouchedPoint() {
      super(FieldEncoding.LENGTH_DELIMITED, PBTouchedPoint.class);
    }

    @Override
    public int encodedSize(PBTouchedPoint value) {
      // Each float is a fixed 4 bytes plus one tag byte. Without unknown bytes the total is always
      // 10, whatever the coordinates.
      return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.x)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.y)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBTouchedPoint value) throws IOException {
      ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.x);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.y);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBTouchedPoint decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops when nextTag returns -1. A repeated coordinate tag overwrites the earlier value, and
      // any other tag is kept as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.x(ProtoAdapter.FLOAT.decode(reader)); break;
          case 2: builder.y(ProtoAdapter.FLOAT.decode(reader)); break;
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
    public PBTouchedPoint redact(PBTouchedPoint value) {
      Builder builder = value.newBuilder();
      // Both fields are scalars, so redaction only removes the unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PBTouchedPoint, Builder> {
    public Float x;

    public Float y;

    public Builder() {
    }

    public Builder x(Float x) {
      this.x = x;
      return this;
    }

    public Builder y(Float y) {
      this.y = y;
      return this;
    }

    @Override
    public PBTouchedPoint build() {
      // Both coordinates are required. The exception lists whichever of x and y is still null.
      if (x == null
          || y == null) {
        throw Internal.missingRequiredFields(x, "x",
            y, "y");
      }
      return new PBTouchedPoint(x, y, super.buildUnknownFields());
    }
  }
}
