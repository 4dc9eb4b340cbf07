/*
 * One shared AliasInfo with no fields, reached through getDefaultInstance; it encodes to zero
 * bytes.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class AliasInfo extends EmptyMessage {
	private static final AliasInfo DEFAULT_INSTANCE = new AliasInfo();

	private AliasInfo() {
	}

	public static AliasInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
