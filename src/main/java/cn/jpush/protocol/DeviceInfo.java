/*
 * DeviceInfo has a private constructor, so getDefaultInstance's object is the only instance of it.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class DeviceInfo extends EmptyMessage {
	private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();

	private DeviceInfo() {
	}

	public static DeviceInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
