/*
 * Immutable protobuf message describing a shop entry: a repeated list of PBShoppingItemKeywordInfo
 * messages at tag 1 and three required strings at tags 2 to 4, plus preserved unknown fields. The
 * nested adapter decodes each tag 1 occurrence with PBShoppingItemKeywordInfo.ADAPTER and appends
 * it to the Builder's list, so list order follows wire order, then calls build(), which checks
 * only the three strings. Encoding writes the list element by element under tag 1, then the
 * strings and the unknown bytes, and encodedSize mirrors that sum. Redaction passes each list
 * entry through the element adapter.
 */
package com.elvetor.module.data.protobuf.shopping;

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

public final class PBShoppingItemMoreInfo extends Message<PBShoppingItemMoreInfo, PBShoppingItemMoreInfo.Builder> {
  public static final ProtoAdapter<PBShoppingItemMoreInfo> ADAPTER = new ProtoAdapter_PBShoppingItemMoreInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SHOPNAME = "";

  public static final String DEFAULT_QQ = "";

  public static final String DEFAULT_REQUIREMENTS = "";

  /**
   * A repeated field has no presence requirement: an empty list is valid and encodes to no bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.elvetor.module.data.protobuf.shopping.PBShoppingItemKeywordInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PBShoppingItemKeywordInfo> keywordInfo;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String shopName;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String qq;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String requirements;

  public PBShoppingItemMoreInfo(List<PBShoppingItemKeywordInfo> keywordInfo, String shopName,
      String qq, String requirements) {
    this(keywordInfo, shopName, qq, requirements, ByteString.EMPTY);
  }

  public PBShoppingItemMoreInfo(List<PBShoppingItemKeywordInfo> keywordInfo, String shopName,
      String qq, String requirements, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals and hashCode later use list equality, so element order is part of this message's
    // value.
    this.keywordInfo = Internal.immutableCopyOf("keywordInfo", keywordInfo);
    this.shopName = shopName;
    this.qq = qq;
    this.requirements = requirements;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Internal.copyOf gives the Builder a list of its own, which redact then edits in place.
    builder.keywordInfo = Internal.copyOf("keywordInfo", keywordInfo);
    builder.shopName = shopName;
    builder.qq = qq;
    builder.requirements = requirements;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBShoppingItemMoreInfo)) return false;
    PBShoppingItemMoreInfo o = (PBShoppingItemMoreInfo) other;
    // keywordInfo equality is list equality, so the same entries in a different order make two
    // messages unequal.
    return unknownFields().equals(o.unknownFields())
        && keywordInfo.equals(o.keywordInfo)
        && shopName.equals(o.shopName)
        && qq.equals(o.qq)
        && requirements.equals(o.requirements);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Same caching scheme as in PBShoppingItemKeywordInfo; the list hash also depends on element
      // order.
      result = result * 37 + keywordInfo.hashCode();
      result = result * 37 + shopName.hashCode();
      result = result * 37 + qq.hashCode();
      result = result * 37 + requirements.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty keywordInfo is left out, but shopName is always appended, so the leading ", " that
    // replace removes is always present; with no keywords the text begins
    // PBShoppingItemMoreInfo{shopName=...
    if (!keywordInfo.isEmpty()) builder.append(", keywordInfo=").append(keywordInfo);
    builder.append(", shopName=").append(shopName);
    builder.append(", qq=").append(qq);
    builder.append(", requirements=").append(requirements);
    return builder.replace(0, 2, "PBShoppingItemMoreInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PBShoppingItemMoreInfo, Builder> {
    public List<PBShoppingItemKeywordInfo> keywordInfo;

    public String shopName;

    public String qq;

    public String requirements;

    /**
     * Starts with an empty mutable list, so decode can append elements and a message with no tag 1
     * builds with an empty list.
     */
    public Builder() {
      keywordInfo = Internal.newMutableList();
    }

    /**
     * Rejects a list containing null elements and keeps the passed list itself as the builder's
     * list.
     */
    public Builder keywordInfo(List<PBShoppingItemKeywordInfo> keywordInfo) {
      Internal.checkElementsNotNull(keywordInfo);
      this.keywordInfo = keywordInfo;
      return this;
    }

    public Builder shopName(String shopName) {
      this.shopName = shopName;
      return this;
    }

    public Builder qq(String qq) {
      this.qq = qq;
      return this;
    }

    public Builder requirements(String requirements) {
      this.requirements = requirements;
      return this;
    }

    /**
     * Only the three strings are required and keywordInfo may be empty; for example, a decoded
     * message with tags 1, 2 and 4 but no tag 3 fails here, naming qq.
     */
    @Override
    public PBShoppingItemMoreInfo build() {
      if (shopName == null
          || qq == null
          || requirements == null) {
        throw Internal.missingRequiredFields(shopName, "shopName",
            qq, "qq",
            requirements, "requirements");
      }
      return new PBShoppingItemMoreInfo(keywordInfo, shopName, qq, requirements, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PBShoppingItemMoreInfo extends ProtoAdapter<PBShoppingItemMoreInfo> {
    ProtoAdapter_PBShoppingItemMoreInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PBShoppingItemMoreInfo.class);
    }

    @Override
    public int encodedSize(PBShoppingItemMoreInfo value) {
      // The repeated adapter sums the tagged size of every element, each a length-prefixed
      // PBShoppingItemKeywordInfo; zero elements contribute zero bytes.
      return PBShoppingItemKeywordInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.keywordInfo)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.shopName)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.qq)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.requirements)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PBShoppingItemMoreInfo value) throws IOException {
      PBShoppingItemKeywordInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.keywordInfo);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.shopName);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.qq);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.requirements);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PBShoppingItemMoreInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 occurrence decodes one nested message and appends it; a nested message
          // missing a required field throws from its own build().
          case 1: builder.keywordInfo.add(PBShoppingItemKeywordInfo.ADAPTER.decode(reader)); break;
          case 2: builder.shopName(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.qq(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.requirements(ProtoAdapter.STRING.decode(reader)); break;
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
    public PBShoppingItemMoreInfo redact(PBShoppingItemMoreInfo value) {
      Builder builder = value.newBuilder();
      // Each nested entry goes through PBShoppingItemKeywordInfo's redact, which drops that
      // entry's unknown fields, before this message's own unknown fields are cleared.
      Internal.redactElements(builder.keywordInfo, PBShoppingItemKeywordInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
