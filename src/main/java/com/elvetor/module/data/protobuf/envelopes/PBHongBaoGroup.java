/*
 * Holds one immutable protobuf message with four required fields (an int index and three strings)
 * and a repeated int list, and converts it to and from the wire format. Instances come from the
 * nested Builder, whose build() rejects any missing required field, or from the adapter's decode,
 * which fills a Builder tag by tag and then calls build(). The adapter writes the fields in tag
 * order followed by any unknown fields kept from decoding. encodedSize must add up to exactly the
 * bytes encode writes.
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

public final class PBHongBaoGroup extends Message<PBHongBaoGroup, PBHongBaoGroup.Builder> {
	/**
	 * Initialised with the class, before any instance exists, so each constructor can pass it to
	 * the superclass.
	 */
	public static final ProtoAdapter<PBHongBaoGroup> ADAPTER = new ProtoAdapter_PBHongBaoGroup();

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_IDX = Integer.valueOf(0);

	public static final String DEFAULT_TITLE = "";

	public static final String DEFAULT_SUBTITLE = "";

	public static final String DEFAULT_ICONURL = "";

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1, label = WireField.Label.REQUIRED)
	public final Integer idx;

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2, label = WireField.Label.REQUIRED)
	public final String title;

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3, label = WireField.Label.REQUIRED)
	public final String subTitle;

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4, label = WireField.Label.REQUIRED)
	public final String iconURL;

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 5, label = WireField.Label.REPEATED)
	public final List<Integer> startTime;

	public PBHongBaoGroup(Integer idx, String title, String subTitle, String iconURL, List<Integer> startTime) {
		this(idx, title, subTitle, iconURL, startTime, ByteString.EMPTY);
	}

	/**
	 * Unknown fields are kept so that re-encoding a decoded message writes back tags this class
	 * does not declare; the list is stored as an immutable copy.
	 */
	public PBHongBaoGroup(Integer idx, String title, String subTitle, String iconURL, List<Integer> startTime, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.idx = idx;
		this.title = title;
		this.subTitle = subTitle;
		this.iconURL = iconURL;
		this.startTime = Internal.immutableCopyOf("startTime", startTime);
	}

	    @Override
    public Builder newBuilder() {
		    Builder builder = new Builder();
		    builder.idx = idx;
		    builder.title = title;
		    builder.subTitle = subTitle;
		    builder.iconURL = iconURL;
		    // The builder gets its own mutable copy, so adding to builder.startTime leaves this
		    // message's list unchanged.
		    builder.startTime = Internal.copyOf("startTime", startTime);
		    builder.addUnknownFields(unknownFields());
		    return builder;
    }

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBHongBaoGroup)) return false;
		PBHongBaoGroup o = (PBHongBaoGroup) other;
		// Unknown fields count toward equality, so two messages with the same declared fields but
		// different extra tags are not equal.
		return unknownFields().equals(o.unknownFields())
				&& idx.equals(o.idx)
				&& title.equals(o.title)
				&& subTitle.equals(o.subTitle)
				&& iconURL.equals(o.iconURL)
				&& startTime.equals(o.startTime);
	}

	@Override
	public int hashCode() {
		// The cache lives in a superclass field, and 0 means not yet computed, so a hash that
		// works out to 0 is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + idx.hashCode();
			result = result * 37 + title.hashCode();
			result = result * 37 + subTitle.hashCode();
			result = result * 37 + iconURL.hashCode();
			result = result * 37 + startTime.hashCode();
			hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Each part starts with ", " and the final replace swaps those two characters for the
		// prefix, so ", idx=1, title=a..." becomes "PBHongBaoGroup{idx=1, title=a...}".
		builder.append(", idx=").append(idx);
		builder.append(", title=").append(title);
		builder.append(", subTitle=").append(subTitle);
		builder.append(", iconURL=").append(iconURL);
		if (!startTime.isEmpty()) builder.append(", startTime=").append(startTime);
		return builder.replace(0, 2, "PBHongBaoGroup{").append('}').toString();
	}

	public static final class Builder extends Message.Builder<PBHongBaoGroup, Builder> {
		public Integer idx;

		public String title;

		public String subTitle;

		public String iconURL;

		public List<Integer> startTime;

		public Builder() {
			startTime = Internal.newMutableList();
		}

		public Builder idx(Integer idx) {
			this.idx = idx;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder subTitle(String subTitle) {
			this.subTitle = subTitle;
			return this;
		}

		public Builder iconURL(String iconURL) {
			this.iconURL = iconURL;
			return this;
		}

		/**
		 * Keeps the caller's list itself after checking that no element is null; the copy is made
		 * only when build() constructs the message.
		 */
		public Builder startTime(List<Integer> startTime) {
			Internal.checkElementsNotNull(startTime);
			this.startTime = startTime;
			return this;
		}

		@Override
		public PBHongBaoGroup build() {
			// startTime is not checked because an empty list is valid for a repeated field.
			if (idx == null
					|| title == null
					|| subTitle == null
					|| iconURL == null) {
				throw Internal.missingRequiredFields(idx, "idx", title, "title", subTitle, "subTitle", iconURL, "iconURL");
			}
			return new PBHongBaoGroup(idx, title, subTitle, iconURL, startTime, super.buildUnknownFields());
		}
	}

	private static final class ProtoAdapter_PBHongBaoGroup extends ProtoAdapter<PBHongBaoGroup> {
		ProtoAdapter_PBHongBaoGroup() {
			super(FieldEncoding.LENGTH_DELIMITED, PBHongBaoGroup.class);
		}

		@Override
		public int encodedSize(PBHongBaoGroup value) {
			int result = 0;
			// Must count exactly what encode writes, field for field.
			result += ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx);
			result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title);
			result += ProtoAdapter.STRING.encodedSizeWithTag(3, value.subTitle);
			result += ProtoAdapter.STRING.encodedSizeWithTag(4, value.iconURL);
			result += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(5, value.startTime);
			result += value.unknownFields().size();
			return result;
		}

		@Override
		public void encode(ProtoWriter writer, PBHongBaoGroup value) throws IOException {
			ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
			ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
			ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subTitle);
			ProtoAdapter.STRING.encodeWithTag(writer, 4, value.iconURL);
			// Each element becomes its own tag-5 entry, and an empty list writes nothing; unknown
			// fields follow as raw bytes that already hold their tags.
			ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 5, value.startTime);
			writer.writeBytes(value.unknownFields());
		}

		@Override
		public PBHongBaoGroup decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			for (int tag; (tag = reader.nextTag()) != -1;) {
				switch (tag) {
					// A repeated tag 1 to 4 overwrites the earlier value, so the last one wins,
					// while each tag 5 appends one element in input order.
					case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
					case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
					case 3: builder.subTitle(ProtoAdapter.STRING.decode(reader)); break;
					case 4: builder.iconURL(ProtoAdapter.STRING.decode(reader)); break;
					case 5: builder.startTime.add(ProtoAdapter.INT32.decode(reader)); break;
					default: {
						// The wire type of an unknown tag decides how many bytes to consume, and
						// the value is kept so encode can write it back.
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
		public PBHongBaoGroup redact(PBHongBaoGroup value) {
			// Only unknown fields are dropped; every declared field is kept.
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}
}
