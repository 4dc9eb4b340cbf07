/*
 * Keeps a single ResponseInfo, built once when the class loads, and returns that same object.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class ResponseInfo extends EmptyMessage {
	private static final ResponseInfo DEFAULT_INSTANCE = new ResponseInfo();

	private ResponseInfo() {
	}

	public static ResponseInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
