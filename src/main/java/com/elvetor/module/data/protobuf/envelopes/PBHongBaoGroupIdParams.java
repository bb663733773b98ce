/*
 * Wraps a single required int32 at tag 1 as an immutable protobuf message, with a Builder and a
 * nested adapter for the wire format. decode collects tag 1 into a Builder, whose build() throws
 * if the tag never appeared. encode writes tag 1 and then any unknown fields kept from decoding.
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

import okio.ByteString;

public final class PBHongBaoGroupIdParams extends Message<PBHongBaoGroupIdParams, PBHongBaoGroupIdParams.Builder> {
	public static final ProtoAdapter<PBHongBaoGroupIdParams> ADAPTER = new ProtoAdapter_PBHongBaoGroupIdParams();

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_IDX = Integer.valueOf(0);

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1, label = WireField.Label.REQUIRED)
	public final Integer idx;

	public PBHongBaoGroupIdParams(Integer idx) {
		this(idx, ByteString.EMPTY);
	}

	/**
	 * Unknown fields are kept so that a decoded message re-encodes with the tags this class does
	 * not declare.
	 */
	public PBHongBaoGroupIdParams(Integer idx, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.idx = idx;
	}

	    @Override
    public Builder newBuilder() {
		    Builder builder = new Builder();
		    builder.idx = idx;
		    builder.addUnknownFields(unknownFields());
		    return builder;
    }

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBHongBaoGroupIdParams)) return false;
		PBHongBaoGroupIdParams o = (PBHongBaoGroupIdParams) other;
		// Unknown fields count toward equality, not only idx.
		return unknownFields().equals(o.unknownFields())
				&& idx.equals(o.idx);
	}

	@Override
	public int hashCode() {
		// 0 marks the cached hash as not yet computed, so a hash that works out to 0 is recomputed
		// on every call.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + idx.hashCode();
			hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The replace turns the leading ", " into the prefix, e.g. idx=7 gives
		// "PBHongBaoGroupIdParams{idx=7}".
		builder.append(", idx=").append(idx);
		return builder.replace(0, 2, "PBHongBaoGroupIdParams{").append('}').toString();
	}

	public static final class Builder extends Message.Builder<PBHongBaoGroupIdParams, Builder> {
		public Integer idx;

		public Builder() {
		}

		public Builder idx(Integer idx) {
			this.idx = idx;
			return this;
		}

		@Override
		public PBHongBaoGroupIdParams build() {
			// Both encoding and decoding rely on this check: decode calls build(), so input
			// without tag 1 fails here.
			if (idx == null) {
				throw Internal.missingRequiredFields(idx, "idx");
			}
			return new PBHongBaoGroupIdParams(idx, super.buildUnknownFields());
		}
	}

	private static final class ProtoAdapter_PBHongBaoGroupIdParams extends ProtoAdapter<PBHongBaoGroupIdParams> {
		ProtoAdapter_PBHongBaoGroupIdParams() {
			super(FieldEncoding.LENGTH_DELIMITED, PBHongBaoGroupIdParams.class);
		}

		@Override
		public int encodedSize(PBHongBaoGroupIdParams value) {
			int result = 0;
			// For idx=5 this is one tag byte plus one varint byte, 2 in total; a negative int32
			// takes a 10-byte varint, 11 in total.
			result += ProtoAdapter.INT32.encodedSizeWithTag(1, value.idx);
			result += value.unknownFields().size();
			return result;
		}

		@Override
		public void encode(ProtoWriter writer, PBHongBaoGroupIdParams value) throws IOException {
			ProtoAdapter.INT32.encodeWithTag(writer, 1, value.idx);
			writer.writeBytes(value.unknownFields());
		}

		@Override
		public PBHongBaoGroupIdParams decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			for (int tag; (tag = reader.nextTag()) != -1;) {
				switch (tag) {
					// A repeated tag 1 overwrites the earlier value, so the last one read wins.
					case 1: builder.idx(ProtoAdapter.INT32.decode(reader)); break;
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
		public PBHongBaoGroupIdParams redact(PBHongBaoGroupIdParams value) {
			// Drops unknown fields and keeps idx as it is.
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}
}
