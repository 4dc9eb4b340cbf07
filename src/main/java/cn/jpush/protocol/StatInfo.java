/*
 * Provides a single shared StatInfo.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class StatInfo extends EmptyMessage {
	private static final StatInfo DEFAULT_INSTANCE = new StatInfo();

	private StatInfo() {
	}

	/**
	 * Returns the same object on every call, never a new one.
	 */
	public static StatInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
