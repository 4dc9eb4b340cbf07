/*
 * One shared MessageInfo with no fields, reached through getDefaultInstance; it always encodes to
 * zero bytes.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class MessageInfo extends EmptyMessage {
	private static final MessageInfo DEFAULT_INSTANCE = new MessageInfo();

	private MessageInfo() {
	}

	public static MessageInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
