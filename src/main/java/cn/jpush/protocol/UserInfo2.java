package cn.jpush.protocol;

import com.google.protobuf.jpush.e;
import com.google.protobuf.jpush.h;

/** A field type of PushMessage: nothing reads a field of its own, so it has none and encodes to nothing. */
public final class UserInfo2 extends h {
	private static final UserInfo2 DEFAULT_INSTANCE = new UserInfo2();

	private UserInfo2() {
	}

	public static UserInfo2 getDefaultInstance() {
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
