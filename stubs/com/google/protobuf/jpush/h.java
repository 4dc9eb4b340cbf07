// Stand-in for the push SDK's own (obfuscated) protobuf-lite runtime, not served by any registry:
// the base of a generated message, with the members that cn.jpush.protocol uses.
package com.google.protobuf.jpush;

import java.io.IOException;

public abstract class h {
	protected h() {
	}

	protected h(byte unused) {
	}

	/** Writes the message's fields. */
	public abstract void a(e output) throws IOException;

	/** The message's encoded size in bytes. */
	public abstract int c();
}
