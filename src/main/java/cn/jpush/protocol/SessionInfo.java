/*
 * Holds one SessionInfo, built at class load and returned unchanged to every caller.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class SessionInfo extends EmptyMessage {
	private static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();

	private SessionInfo() {
	}

	public static SessionInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
