/*
 * Supplies one shared ResultInfo instance.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class ResultInfo extends EmptyMessage {
	/**
	 * Created once at class load; final, so every caller sees this object.
	 */
	private static final ResultInfo DEFAULT_INSTANCE = new ResultInfo();

	private ResultInfo() {
	}

	public static ResultInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
