package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class UserInfo2 extends EmptyMessage {
	private static final UserInfo2 DEFAULT_INSTANCE = new UserInfo2();

	private UserInfo2() {
	}

	public static UserInfo2 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
