/*
 * Defines an immutable protocol-buffer request with string and integer identity fields, a repeated
 * list of PBActionParams entries and an optional byte payload, plus a Builder and the ProtoAdapter
 * that converts it to and from wire bytes. Messages come either from the Builder, whose
 * buildRequest checks that the nine required scalar fields are set, or from decode, which fills a
 * Builder tag by tag and then calls the same buildRequest. encode writes fields in tag order 1 to
 * 11 and then any unknown fields kept from decoding. encodedSize must add up exactly the same
 * parts, so the length prefix matches the bytes written.
 */
package com.elvetor.module.statistics.protobuf;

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

public final class PBBaseGeneralizeRequest extends Message<PBBaseGeneralizeRequest, PBBaseGeneralizeRequest.Builder> {
  /**
   * Single shared adapter, also handed to the superclass constructor so the base Message can
   * serialize itself with it.
   */
  public static final ProtoAdapter<PBBaseGeneralizeRequest> ADAPTER = new ProtoAdapter_PBBaseGeneralizeRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Schema defaults offered to callers; nothing here substitutes them, so a field left unset stays
   * null.
   */
  public static final Integer DEFAULT_OS = 0;

  public static final Integer DEFAULT_TIMESTAMP = 0;

  public static final Integer DEFAULT_CID = 0;

  public static final Integer DEFAULT_SCID = 0;

  public static final String DEFAULT_APIVERIFYSTRING = "";

  public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

  public static final Integer DEFAULT_UID = 0;

  public static final String DEFAULT_APPFLAG = "";

  public static final String DEFAULT_DEVICEI = "";

  public static final String DEFAULT_VERSION = "";

  /**
   * Tag numbers are what go on the wire, so changing one breaks reading by any peer using the same
   * schema.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String deviceI;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String version;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer os;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer timestamp;

  /**
   * Each element is written as its own tag-5 entry, and an empty list writes nothing at all.
   */
  @WireField(
      tag = 5,
      adapter = "com.elvetor.module.statistics.protobuf.PBActionParams#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBActionParams> actions;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer cid;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer scid;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String apiverifystring;

  /**
   * The only optional field: it may be null, and encode, encodedSize, equals, hashCode and
   * toString each skip it when it is.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString data;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer uid;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String appflag;

  public PBBaseGeneralizeRequest(String deviceI, String version, Integer os, Integer timestamp,
      List<PBActionParams> actions, Integer cid, Integer scid, String apiverifystring,
      ByteString data, Integer uid, String appflag) {
    // Convenience form for messages built with no unknown fields.
    this(deviceI, version, os, timestamp, actions, cid, scid, apiverifystring, data, uid, appflag, ByteString.EMPTY);
  }

  public PBBaseGeneralizeRequest(String deviceI, String version, Integer os, Integer timestamp,
      List<PBActionParams> actions, Integer cid, Integer scid, String apiverifystring,
      ByteString data, Integer uid, String appflag, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.deviceI = deviceI;
    this.version = version;
    this.os = os;
    this.timestamp = timestamp;
    // Stores an immutable copy, so later changes to the caller's list, including a Builder's list,
    // cannot alter this message.
    this.actions = Internal.immutableCopyOf("actions", actions);
    this.cid = cid;
    this.scid = scid;
    this.apiverifystring = apiverifystring;
    this.data = data;
    this.uid = uid;
    this.appflag = appflag;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.deviceI = deviceI;
    builder.version = version;
    builder.os = os;
    builder.timestamp = timestamp;
    // Gives the builder its own mutable copy so edits there leave this message unchanged; unknown
    // fields are carried over as well.
    builder.actions = Internal.copyOf("actions", actions);
    builder.cid = cid;
    builder.scid = scid;
    builder.apiverifystring = apiverifystring;
    builder.data = data;
    builder.uid = uid;
    builder.appflag = appflag;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBBaseGeneralizeRequest)) return false;
    PBBaseGeneralizeRequest o = (PBBaseGeneralizeRequest) other;
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // extra tags are unequal; data uses a null-tolerant comparison because it is optional.
    return unknownFields().equals(o.unknownFields())
        && deviceI.equals(o.deviceI)
        && version.equals(o.version)
        && os.equals(o.os)
        && timestamp.equals(o.timestamp)
        && actions.equals(o.actions)
        && cid.equals(o.cid)
        && scid.equals(o.scid)
        && apiverifystring.equals(o.apiverifystring)
        && Internal.equals(data, o.data)
        && uid.equals(o.uid)
        && appflag.equals(o.appflag);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field with zero meaning not yet computed, which
    // works because every field is final; a hash that happens to equal zero is just recomputed on
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + deviceI.hashCode();
      result = result * 37 + version.hashCode();
      result = result * 37 + os.hashCode();
      result = result * 37 + timestamp.hashCode();
      result = result * 37 + actions.hashCode();
      result = result * 37 + cid.hashCode();
      result = result * 37 + scid.hashCode();
      result = result * 37 + apiverifystring.hashCode();
      result = result * 37 + (data != null ? data.hashCode() : 0);
      result = result * 37 + uid.hashCode();
      result = result * 37 + appflag.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every part starts with ", " and the final replace swaps those first two characters for the
    // class name, so ", deviceI=a, version=b" becomes "PBBaseGeneralizeRequest{deviceI=a,
    // version=b...}".
    StringBuilder builder = new StringBuilder();
    builder.append(", deviceI=").append(deviceI);
    builder.append(", version=").append(version);
    builder.append(", os=").append(os);
    builder.append(", timestamp=").append(timestamp);
    // An empty action list is left out of the text, as is a null payload below.
    if (!actions.isEmpty()) builder.append(", actions=").append(actions);
    builder.append(", cid=").append(cid);
    builder.append(", scid=").append(scid);
    builder.append(", apiverifystring=").append(apiverifystring);
    if (data != null) builder.append(", data=").append(data);
    builder.append(", uid=").append(uid);
    builder.append(", appflag=").append(appflag);
    return builder.replace(0, 2, "PBBaseGeneralizeRequest{").append('}').toString();
  }

  /**
   * Mutable staging object whose public fields may also be assigned directly; nothing is validated
   * until buildRequest.
   */
  public static final class Builder extends Message.Builder<PBBaseGeneralizeRequest, Builder> {
    public String deviceI;

    public String version;

    public Integer os;

    public Integer timestamp;

    public List<PBActionParams> actions;

    public Integer cid;

    public Integer scid;

    public String apiverifystring;

    public ByteString data;

    public Integer uid;

    public String appflag;

    public Builder() {
      // Starts with an empty mutable list so decode can append each tag-5 element straight into
      // it.
      actions = Internal.newMutableList();
    }

    public Builder setDeviceI(String deviceI) {
      this.deviceI = deviceI;
      return this;
    }

    public Builder setVersion(String version) {
      this.version = version;
      return this;
    }

    public Builder setOs(Integer os) {
      this.os = os;
      return this;
    }

    public Builder setTimestamp(Integer timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder setActions(List<PBActionParams> actions) {
      // Rejects a list containing null elements; the list itself is kept, not copied, until the
      // message constructor copies it.
      Internal.checkElementsNotNull(actions);
      this.actions = actions;
      return this;
    }

    public Builder setCid(Integer cid) {
      this.cid = cid;
      return this;
    }

    public Builder setScid(Integer scid) {
      this.scid = scid;
      return this;
    }

    public Builder setApiverifystring(String apiverifystring) {
      this.apiverifystring = apiverifystring;
      return this;
    }

    public Builder setData(ByteString data) {
      this.data = data;
      return this;
    }

    public Builder setUid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder setAppflag(String appflag) {
      this.appflag = appflag;
      return this;
    }

    public PBBaseGeneralizeRequest buildRequest() {
      // All nine required fields must be non-null; actions may be empty and data may be null.
      if (deviceI == null
          || version == null
          || os == null
          || timestamp == null
          || cid == null
          || scid == null
          || apiverifystring == null
          || uid == null
          || appflag == null) {
        // Passing each value with its name lets the thrown exception list every missing field at
        // once, not just the first.
        throw Internal.missingRequiredFields(deviceI, "deviceI",
            version, "version",
            os, "os",
            timestamp, "timestamp",
            cid, "cid",
            scid, "scid",
            apiverifystring, "apiverifystring",
            uid, "uid",
            appflag, "appflag");
      }
      // buildUnknownFields gathers the unknown fields added during decode or copied in by
      // newBuilder.
      return new PBBaseGeneralizeRequest(deviceI, version, os, timestamp, actions, cid, scid, apiverifystring, data, uid, appflag, super.buildUnknownFields());
    }

    @Override
    public PBBaseGeneralizeRequest build() {
      // Routes the generic Message.Builder entry point through the same required-field check.
      return buildRequest();
    }
  }

  private static final class ProtoAdapter_PBBaseGeneralizeRequest extends ProtoAdapter<PBBaseGeneralizeRequest> {
    ProtoAdapter_PBBaseGeneralizeRequest() {
      // LENGTH_DELIMITED means that when nested inside another message this one is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, PBBaseGeneralizeRequest.class);
    }

    @Override
    public int encodedSize(PBBaseGeneralizeRequest value) {
      // Must mirror encode term for term; unknown fields count by their raw byte length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.deviceI)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.os)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.timestamp)
          + PBActionParams.ADAPTER.asRepeated().encodedSizeWithTag(5, value.actions)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.cid)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.scid)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.apiverifystring)
          + (value.data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(9, value.data) : 0)
          + ProtoAdapter.INT32.encodedSizeWithTag(10, value.uid)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.appflag)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBBaseGeneralizeRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deviceI);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.os);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.timestamp);
      PBActionParams.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.actions);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.cid);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.scid);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.apiverifystring);
      if (value.data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.data);
      ProtoAdapter.INT32.encodeWithTag(writer, 10, value.uid);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.appflag);
      // Unknown fields kept from decoding are appended unchanged after the known ones, so they
      // survive a decode and encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBBaseGeneralizeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes, so when nested the loop stops at
      // its own end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag that appears twice leaves the last value, because each setter overwrites.
          case 1: builder.setDeviceI(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.setVersion(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setOs(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.setTimestamp(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-5 entry appends one decoded element, keeping the order in which they appear
          // on the wire.
          case 5: builder.actions.add(PBActionParams.ADAPTER.decode(reader)); break;
          case 6: builder.setCid(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.setScid(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.setApiverifystring(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.setData(ProtoAdapter.BYTES.decode(reader)); break;
          case 10: builder.setUid(ProtoAdapter.INT32.decode(reader)); break;
          case 11: builder.setAppflag(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read by their wire encoding and stored so encode can write
            // them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Input lacking any required field fails here instead of producing a partial message.
      return builder.buildRequest();
    }

    @Override
    public PBBaseGeneralizeRequest redact(PBBaseGeneralizeRequest value) {
      Builder builder = value.newBuilder();
      // Redacts each action through its own adapter and drops unknown fields; the scalar fields
      // carry no redaction marker and are kept as they are.
      Internal.redactElements(builder.actions, PBActionParams.ADAPTER);
      builder.clearUnknownFields();
      return builder.buildRequest();
    }
  }
}
