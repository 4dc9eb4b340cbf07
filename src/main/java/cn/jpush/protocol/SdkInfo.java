/*
 * Gives out a single SdkInfo.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class SdkInfo extends EmptyMessage {
	private static final SdkInfo DEFAULT_INSTANCE = new SdkInfo();

	/**
	 * Private, so code outside this class cannot create a second instance.
	 */
	private SdkInfo() {
	}

	public static SdkInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
