/*
 * Hands out one TagInfo instance.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class TagInfo extends EmptyMessage {
	/**
	 * Built once when the class loads and never replaced afterwards.
	 */
	private static final TagInfo DEFAULT_INSTANCE = new TagInfo();

	private TagInfo() {
	}

	public static TagInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
