/*
 * PushInfo has no state; every caller shares the instance that getDefaultInstance returns.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class PushInfo extends EmptyMessage {
	private static final PushInfo DEFAULT_INSTANCE = new PushInfo();

	private PushInfo() {
	}

	public static PushInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
