/*
 * LocationInfo has no state; every caller shares the single instance that getDefaultInstance
 * returns.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class LocationInfo extends EmptyMessage {
	private static final LocationInfo DEFAULT_INSTANCE = new LocationInfo();

	private LocationInfo() {
	}

	public static LocationInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
