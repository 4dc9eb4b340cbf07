/*
 * A field-less ChannelInfo singleton from getDefaultInstance, with the empty encoding of its base
 * class.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class ChannelInfo extends EmptyMessage {
	private static final ChannelInfo DEFAULT_INSTANCE = new ChannelInfo();

	private ChannelInfo() {
	}

	public static ChannelInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
