/*
 * ClientInfo has no state; every caller shares the instance that getDefaultInstance returns.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class ClientInfo extends EmptyMessage {
	private static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();

	private ClientInfo() {
	}

	public static ClientInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
