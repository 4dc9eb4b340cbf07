/*
 * Offers one ServiceInfo object; the private constructor means callers reuse the instance from
 * getDefaultInstance.
 */
package cn.jpush.protocol;

/** A field type of PushMessage. */
public final class ServiceInfo extends EmptyMessage {
	private static final ServiceInfo DEFAULT_INSTANCE = new ServiceInfo();

	private ServiceInfo() {
	}

	public static ServiceInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
