package cn.jpush.protocol;

import com.google.protobuf.jpush.e;
import com.google.protobuf.jpush.h;

/** A field type of PushMessage: nothing reads a field of its own, so it has none and encodes to nothing. */
public final class AliasInfo extends h {
	private static final AliasInfo DEFAULT_INSTANCE = new AliasInfo();

	private AliasInfo() {
	}

	public static AliasInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final void a(e output) {
	}

	@Override
	public final int c() {
		return 0;
	}
}
