/*
 * NetworkInfo has a private constructor, so the object from getDefaultInstance is its only
 * instance.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class NetworkInfo extends EmptyMessage {
	private static final NetworkInfo DEFAULT_INSTANCE = new NetworkInfo();

	private NetworkInfo() {
	}

	public static NetworkInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
