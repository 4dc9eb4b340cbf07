/*
 * A field-less DeviceStatus singleton from getDefaultInstance, with the empty encoding of its base
 * class.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class DeviceStatus extends EmptyMessage {
	private static final DeviceStatus DEFAULT_INSTANCE = new DeviceStatus();

	private DeviceStatus() {
	}

	public static DeviceStatus getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
