/*
 * ExtraData has a private constructor, so its only instance is the one getDefaultInstance returns.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class ExtraData extends EmptyMessage {
	private static final ExtraData DEFAULT_INSTANCE = new ExtraData();

	private ExtraData() {
	}

	public static ExtraData getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
