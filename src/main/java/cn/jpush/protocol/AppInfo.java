/*
 * AppInfo has a private constructor, so its only instance is the one getDefaultInstance returns.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class AppInfo extends EmptyMessage {
	private static final AppInfo DEFAULT_INSTANCE = new AppInfo();

	private AppInfo() {
	}

	public static AppInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
