/*
 * ErrorInfo has no state; every caller shares the instance that getDefaultInstance returns.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class ErrorInfo extends EmptyMessage {
	private static final ErrorInfo DEFAULT_INSTANCE = new ErrorInfo();

	private ErrorInfo() {
	}

	public static ErrorInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
