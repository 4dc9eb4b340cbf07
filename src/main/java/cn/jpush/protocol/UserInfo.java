/*
 * Gives out one shared UserInfo.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class UserInfo extends EmptyMessage {
	private static final UserInfo DEFAULT_INSTANCE = new UserInfo();

	private UserInfo() {
	}

	/**
	 * Each call returns the one instance stored in DEFAULT_INSTANCE.
	 */
	public static UserInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
