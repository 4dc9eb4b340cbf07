/*
 * A field-less ExtraInfo singleton from getDefaultInstance, with the empty encoding of its base
 * class.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class ExtraInfo extends EmptyMessage {
	private static final ExtraInfo DEFAULT_INSTANCE = new ExtraInfo();

	private ExtraInfo() {
	}

	public static ExtraInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
