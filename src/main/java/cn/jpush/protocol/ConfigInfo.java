package cn.jpush.protocol;

import com.google.protobuf.jpush.e;
import com.google.protobuf.jpush.h;

/** A field type of PushMessage: nothing reads a field of its own, so it has none and encodes to nothing. */
public final class ConfigInfo extends h {
	private static final ConfigInfo DEFAULT_INSTANCE = new ConfigInfo();

	private ConfigInfo() {
	}

	public static ConfigInfo getDefaultInstance() {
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
