// Stand-in for the push SDK's own (obfuscated) protobuf-lite runtime, not served by any registry:
// the output stream of a message, handing the wire format to protobuf-java's CodedOutputStream.
package com.google.protobuf.jpush;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.OutputStream;

public final class e {
	private final CodedOutputStream output;

	public e(OutputStream stream) {
		output = CodedOutputStream.newInstance(stream);
	}

	/** Writes a message field: its tag, its length, then its own fields. */
	public final void a(int field, h message) throws IOException {
		output.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
		output.writeUInt32NoTag(message.c());
		message.a(this);
		output.flush();
	}

	/** The encoded size of a message field. */
	public static int b(int field, h message) {
		int size = message.c();
		return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
	}
}
