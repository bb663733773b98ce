/*
 * Holds an immutable, possibly empty list of PBHongBao messages under repeated tag 1 and converts
 * it to and from the wire format. The field is repeated and not required, so build() has no check
 * to fail, and an empty list encodes to nothing but unknown fields. Each element is sized,
 * encoded, decoded and redacted through PBHongBao.ADAPTER, so the element type's own rules, such
 * as its required fields, apply inside.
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

public final class PBHongBaoList extends Message<PBHongBaoList, PBHongBaoList.Builder> {
	public static final ProtoAdapter<PBHongBaoList> ADAPTER = new ProtoAdapter_PBHongBaoList();

	private static final long serialVersionUID = 0L;

	@WireField(adapter = "com.elvetor.module.data.protobuf.envelopes.PBHongBao#ADAPTER", tag = 1, label = WireField.Label.REPEATED)
	public final List<PBHongBao> hongBao;

	public PBHongBaoList(List<PBHongBao> hongBao) {
		this(hongBao, ByteString.EMPTY);
	}

	public PBHongBaoList(List<PBHongBao> hongBao, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		// Stored as an immutable copy, so later changes to the caller's list do not alter the
		// message.
		this.hongBao = Internal.immutableCopyOf("hongBao", hongBao);
	}

	    @Override
    public Builder newBuilder() {
		    Builder builder = new Builder();
		    // The builder gets its own mutable copy, so redacting or adding elements there leaves
		    // this message unchanged.
		    builder.hongBao = Internal.copyOf("hongBao", hongBao);
		    builder.addUnknownFields(unknownFields());
		    return builder;
    }

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBHongBaoList)) return false;
		PBHongBaoList o = (PBHongBaoList) other;
		return unknownFields().equals(o.unknownFields())
				&& hongBao.equals(o.hongBao);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + hongBao.hashCode();
			hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// With an empty list the StringBuilder is empty, and replace clamps its end to the length,
		// giving "PBHongBaoList{}".
		if (!hongBao.isEmpty()) builder.append(", hongBao=").append(hongBao);
		return builder.replace(0, 2, "PBHongBaoList{").append('}').toString();
	}

	public static final class Builder extends Message.Builder<PBHongBaoList, Builder> {
		public List<PBHongBao> hongBao;

		public Builder() {
			hongBao = Internal.newMutableList();
		}

		/**
		 * Keeps the caller's list itself after checking that no element is null; it is copied only
		 * when build() constructs the message.
		 */
		public Builder hongBao(List<PBHongBao> hongBao) {
			Internal.checkElementsNotNull(hongBao);
			this.hongBao = hongBao;
			return this;
		}

		@Override
		public PBHongBaoList build() {
			return new PBHongBaoList(hongBao, super.buildUnknownFields());
		}
	}

	private static final class ProtoAdapter_PBHongBaoList extends ProtoAdapter<PBHongBaoList> {
		ProtoAdapter_PBHongBaoList() {
			super(FieldEncoding.LENGTH_DELIMITED, PBHongBaoList.class);
		}

		@Override
		public int encodedSize(PBHongBaoList value) {
			int result = 0;
			// Each element counts as its own tag-1 entry: tag, length prefix and the element's
			// encoded size.
			result += PBHongBao.ADAPTER.asRepeated().encodedSizeWithTag(1, value.hongBao);
			result += value.unknownFields().size();
			return result;
		}

		@Override
		public void encode(ProtoWriter writer, PBHongBaoList value) throws IOException {
			PBHongBao.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.hongBao);
			writer.writeBytes(value.unknownFields());
		}

		@Override
		public PBHongBaoList decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			for (int tag; (tag = reader.nextTag()) != -1;) {
				switch (tag) {
					// Each tag-1 occurrence decodes one nested message and appends it, keeping
					// input order.
					case 1: builder.hongBao.add(PBHongBao.ADAPTER.decode(reader)); break;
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
		public PBHongBaoList redact(PBHongBaoList value) {
			Builder builder = value.newBuilder();
			// Redacts each element through its adapter inside the builder's copy, then drops this
			// message's own unknown fields.
			Internal.redactElements(builder.hongBao, PBHongBao.ADAPTER);
			builder.clearUnknownFields();
			return builder.build();
		}
	}
}
