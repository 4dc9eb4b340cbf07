/*
 * Keeps one VersionInfo; getDefaultInstance returns it, since the private constructor blocks
 * outside construction.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class VersionInfo extends EmptyMessage {
	private static final VersionInfo DEFAULT_INSTANCE = new VersionInfo();

	private VersionInfo() {
	}

	public static VersionInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
