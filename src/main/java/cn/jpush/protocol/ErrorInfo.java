package cn.jpush.protocol;

import com.google.protobuf.jpush.e;
import com.google.protobuf.jpush.h;

/** A field type of PushMessage: nothing reads a field of its own, so it has none and encodes to nothing. */
public final class ErrorInfo extends h {
	private static final ErrorInfo DEFAULT_INSTANCE = new ErrorInfo();

	private ErrorInfo() {
	}

	public static ErrorInfo getDefaultInstance() {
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
