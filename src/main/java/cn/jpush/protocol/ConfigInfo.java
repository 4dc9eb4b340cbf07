/*
 * One shared ConfigInfo with no fields, reached through getDefaultInstance; it encodes to zero
 * bytes.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class ConfigInfo extends EmptyMessage {
	private static final ConfigInfo DEFAULT_INSTANCE = new ConfigInfo();

	private ConfigInfo() {
	}

	public static ConfigInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
