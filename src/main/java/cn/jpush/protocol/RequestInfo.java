/*
 * Hands out one shared RequestInfo; the private constructor leaves getDefaultInstance as its only
 * source.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class RequestInfo extends EmptyMessage {
	private static final RequestInfo DEFAULT_INSTANCE = new RequestInfo();

	private RequestInfo() {
	}

	public static RequestInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
