/*
 * A field-less NotifyInfo singleton from getDefaultInstance, with the empty encoding of its base
 * class.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class NotifyInfo extends EmptyMessage {
	private static final NotifyInfo DEFAULT_INSTANCE = new NotifyInfo();

	private NotifyInfo() {
	}

	public static NotifyInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
