/*
 * Gives every subclass an empty encoding: a writes nothing to its argument, and c always returns
 * 0.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.e;
import com.google.protobuf.jpush.h;

/** The base of PushMessage's field types: nothing reads a field of theirs, so they have none and encode to nothing. */
abstract class EmptyMessage extends h {
	@Override
	public final void a(e output) {
	}

	@Override
	public final int c() {
		return 0;
	}
}
