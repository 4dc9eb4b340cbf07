/*
 * One shared EventInfo with no fields, reached through getDefaultInstance; it encodes to zero
 * bytes.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class EventInfo extends EmptyMessage {
	private static final EventInfo DEFAULT_INSTANCE = new EventInfo();

	private EventInfo() {
	}

	public static EventInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
