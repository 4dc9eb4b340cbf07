/*
 * Holds a protocol message of 26 optional sub-messages, and one bit of presenceBits marks each one
 * as set, from bit 0 for deviceInfo up to bit 25 for extraData. The has methods test those bits,
 * while the getters return the fields as stored. The overridden single-letter methods walk the
 * same bits in the same order: c sums a size for each set field and caches it, and a calls c, then
 * hands each set field with its field number to the output. A shared default instance has no bits
 * set, and each of its fields holds that type's default instance.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.e;
import com.google.protobuf.jpush.h;

import java.io.IOException;

public final class PushMessage extends h {
	PushMessage(PushMessageBuilder builder) {
		super((byte) 0);
	}

	/**
	 * Returned by getDefaultInstance; its presenceBits stays 0, so every has method answers false,
	 * a writes nothing and c returns 0.
	 */
	private static final PushMessage DEFAULT_INSTANCE = new PushMessage();
	/**
	 * Bit mask of set fields: a field's bit is 1 shifted left by its position in the list below,
	 * so 0x1000 (bit 12) marks configInfo, the thirteenth field. Nothing in this class assigns it.
	 */
	int presenceBits;
	/**
	 * The sub-message fields are package-private and can be assigned from the same package; a
	 * getter returns whatever is stored even when the field's bit is clear.
	 */
	DeviceInfo deviceInfo;
	SessionInfo sessionInfo;
	UserInfo userInfo;
	NetworkInfo networkInfo;
	AppInfo appInfo;
	LocationInfo locationInfo;
	ClientInfo clientInfo;
	PushInfo pushInfo;
	TagInfo tagInfo;
	AliasInfo aliasInfo;
	StatInfo statInfo;
	ExtraInfo extraInfo;
	ConfigInfo configInfo;
	ErrorInfo errorInfo;
	RequestInfo requestInfo;
	ResponseInfo responseInfo;
	EventInfo eventInfo;
	MessageInfo messageInfo;
	NotifyInfo notifyInfo;
	DeviceStatus deviceStatus;
	ResultInfo resultInfo;
	ServiceInfo serviceInfo;
	ChannelInfo channelInfo;
	SdkInfo sdkInfo;
	VersionInfo versionInfo;
	ExtraData extraData;

	/**
	 * -1 means not yet computed; isInitialized replaces it with 1.
	 */
	private byte memoizedIsInitialized = -1;
	/**
	 * -1 means not yet computed; c replaces it with the summed size and nothing here resets it, so
	 * fields and bits must be final before the first call.
	 */
	private int memoizedSerializedSize = -1;

	static {
		// Fills the default instance so that each getter on it returns that type's default
		// instance rather than null, while presenceBits stays 0.
		DEFAULT_INSTANCE.deviceInfo = DeviceInfo.getDefaultInstance();
		DEFAULT_INSTANCE.sessionInfo = SessionInfo.getDefaultInstance();
		DEFAULT_INSTANCE.userInfo = UserInfo.getDefaultInstance();
		DEFAULT_INSTANCE.networkInfo = NetworkInfo.getDefaultInstance();
		DEFAULT_INSTANCE.appInfo = AppInfo.getDefaultInstance();
		DEFAULT_INSTANCE.locationInfo = LocationInfo.getDefaultInstance();
		DEFAULT_INSTANCE.clientInfo = ClientInfo.getDefaultInstance();
		DEFAULT_INSTANCE.pushInfo = PushInfo.getDefaultInstance();
		DEFAULT_INSTANCE.tagInfo = TagInfo.getDefaultInstance();
		DEFAULT_INSTANCE.aliasInfo = AliasInfo.getDefaultInstance();
		DEFAULT_INSTANCE.statInfo = StatInfo.getDefaultInstance();
		DEFAULT_INSTANCE.extraInfo = ExtraInfo.getDefaultInstance();
		DEFAULT_INSTANCE.configInfo = ConfigInfo.getDefaultInstance();
		DEFAULT_INSTANCE.errorInfo = ErrorInfo.getDefaultInstance();
		DEFAULT_INSTANCE.requestInfo = RequestInfo.getDefaultInstance();
		DEFAULT_INSTANCE.responseInfo = ResponseInfo.getDefaultInstance();
		DEFAULT_INSTANCE.eventInfo = EventInfo.getDefaultInstance();
		DEFAULT_INSTANCE.messageInfo = MessageInfo.getDefaultInstance();
		DEFAULT_INSTANCE.notifyInfo = NotifyInfo.getDefaultInstance();
		DEFAULT_INSTANCE.deviceStatus = DeviceStatus.getDefaultInstance();
		DEFAULT_INSTANCE.resultInfo = ResultInfo.getDefaultInstance();
		DEFAULT_INSTANCE.serviceInfo = ServiceInfo.getDefaultInstance();
		DEFAULT_INSTANCE.channelInfo = ChannelInfo.getDefaultInstance();
		DEFAULT_INSTANCE.sdkInfo = SdkInfo.getDefaultInstance();
		DEFAULT_INSTANCE.versionInfo = VersionInfo.getDefaultInstance();
		DEFAULT_INSTANCE.extraData = ExtraData.getDefaultInstance();
	}

	/**
	 * Used only for DEFAULT_INSTANCE; its fields start null until the static block fills them.
	 */
	private PushMessage() {
	}

	public static PushMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Creates a fresh builder and returns whatever its a method returns when given the prototype.
	 */
	public static PushMessageBuilder newBuilderFrom(PushMessage prototype) {
		return PushMessageBuilder.create().a(prototype);
	}

	public static PushMessageBuilder newBuilder() {
		return PushMessageBuilder.create();
	}

	public final boolean hasConfigInfo() {
		// 0x1000 equals 4096, so this is true exactly when bit 12 is set; every has method follows
		// this pattern with its own bit.
		return ((this.presenceBits & 0x1000) == 4096);
	}

	public final ConfigInfo getConfigInfo() {
		return this.configInfo;
	}

	public final boolean hasErrorInfo() {
		return ((this.presenceBits & 0x2000) == 8192);
	}

	public final ErrorInfo getErrorInfo() {
		return this.errorInfo;
	}

	public final boolean hasRequestInfo() {
		return ((this.presenceBits & 0x4000) == 16384);
	}

	public final RequestInfo getRequestInfo() {
		return this.requestInfo;
	}

	public final boolean hasResponseInfo() {
		return ((this.presenceBits & 0x8000) == 32768);
	}

	public final ResponseInfo getResponseInfo() {
		return this.responseInfo;
	}

	public final boolean hasEventInfo() {
		return ((this.presenceBits & 0x10000) == 65536);
	}

	public final EventInfo getEventInfo() {
		return this.eventInfo;
	}

	public final boolean hasMessageInfo() {
		return ((this.presenceBits & 0x20000) == 131072);
	}

	public final MessageInfo getMessageInfo() {
		return this.messageInfo;
	}

	public final boolean hasNotifyInfo() {
		return ((this.presenceBits & 0x40000) == 262144);
	}

	public final NotifyInfo getNotifyInfo() {
		return this.notifyInfo;
	}

	public final boolean hasDeviceStatus() {
		return ((this.presenceBits & 0x80000) == 524288);
	}

	public final DeviceStatus getDeviceStatus() {
		return this.deviceStatus;
	}

	public final boolean hasResultInfo() {
		return ((this.presenceBits & 0x100000) == 1048576);
	}

	public final ResultInfo getResultInfo() {
		return this.resultInfo;
	}

	public final boolean hasServiceInfo() {
		return ((this.presenceBits & 0x200000) == 2097152);
	}

	public final ServiceInfo getServiceInfo() {
		return this.serviceInfo;
	}

	public final boolean hasChannelInfo() {
		return ((this.presenceBits & 0x400000) == 4194304);
	}

	public final ChannelInfo getChannelInfo() {
		return this.channelInfo;
	}

	public final boolean hasSdkInfo() {
		return ((this.presenceBits & 0x800000) == 8388608);
	}

	public final SdkInfo getSdkInfo() {
		return this.sdkInfo;
	}

	public final boolean hasVersionInfo() {
		return ((this.presenceBits & 0x1000000) == 16777216);
	}

	public final VersionInfo getVersionInfo() {
		return this.versionInfo;
	}

	// Writes every present field to the output stream
	@Override
	public final void a(e output) throws IOException {
		// Calls c first, which fills memoizedSerializedSize before any field is written.
		c();
		// Fields go out in ascending field number, and bits 0 to 15 map to numbers 1 to 16.
		if ((this.presenceBits & 0x1) == 1) {
			output.a(1, this.deviceInfo);
		}
		if ((this.presenceBits & 0x2) == 2) {
			output.a(2, this.sessionInfo);
		}
		if ((this.presenceBits & 0x4) == 4) {
			output.a(3, this.userInfo);
		}
		if ((this.presenceBits & 0x8) == 8) {
			output.a(4, this.networkInfo);
		}
		if ((this.presenceBits & 0x10) == 16) {
			output.a(5, this.appInfo);
		}
		if ((this.presenceBits & 0x20) == 32) {
			output.a(6, this.locationInfo);
		}
		if ((this.presenceBits & 0x40) == 64) {
			output.a(7, this.clientInfo);
		}
		if ((this.presenceBits & 0x80) == 128) {
			output.a(8, this.pushInfo);
		}
		if ((this.presenceBits & 0x100) == 256) {
			output.a(9, this.tagInfo);
		}
		if ((this.presenceBits & 0x200) == 512) {
			output.a(10, this.aliasInfo);
		}
		if ((this.presenceBits & 0x400) == 1024) {
			output.a(11, this.statInfo);
		}
		if ((this.presenceBits & 0x800) == 2048) {
			output.a(12, this.extraInfo);
		}
		if ((this.presenceBits & 0x1000) == 4096) {
			output.a(13, this.configInfo);
		}
		if ((this.presenceBits & 0x2000) == 8192) {
			output.a(14, this.errorInfo);
		}
		if ((this.presenceBits & 0x4000) == 16384) {
			output.a(15, this.requestInfo);
		}
		if ((this.presenceBits & 0x8000) == 32768) {
			output.a(16, this.responseInfo);
		}
		// From bit 16 on, the field number is no longer the bit position plus one: bits 16 to 19
		// carry 18, 19, 20 and 23, and bits 20 to 25 carry 31 to 36. Example: presenceBits 0x10001
		// writes deviceInfo as 1 and eventInfo as 18.
		if ((this.presenceBits & 0x10000) == 65536) {
			output.a(18, this.eventInfo);
		}
		if ((this.presenceBits & 0x20000) == 131072) {
			output.a(19, this.messageInfo);
		}
		if ((this.presenceBits & 0x40000) == 262144) {
			output.a(20, this.notifyInfo);
		}
		if ((this.presenceBits & 0x80000) == 524288) {
			output.a(23, this.deviceStatus);
		}
		if ((this.presenceBits & 0x100000) == 1048576) {
			output.a(31, this.resultInfo);
		}
		if ((this.presenceBits & 0x200000) == 2097152) {
			output.a(32, this.serviceInfo);
		}
		if ((this.presenceBits & 0x400000) == 4194304) {
			output.a(33, this.channelInfo);
		}
		if ((this.presenceBits & 0x800000) == 8388608) {
			output.a(34, this.sdkInfo);
		}
		if ((this.presenceBits & 0x1000000) == 16777216) {
			output.a(35, this.versionInfo);
		}
		// Bit 25 is the highest bit tested, so any higher bits in presenceBits are ignored.
		if ((this.presenceBits & 0x2000000) == 33554432) {
			output.a(36, this.extraData);
		}
	}

	public final boolean hasExtraData() {
		return ((this.presenceBits & 0x2000000) == 33554432);
	}

	public final ExtraData getExtraData() {
		return this.extraData;
	}

	public final boolean isInitialized() {
		// This class only ever stores -1 or 1 here, so the first call caches 1 and every call
		// returns true.
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1) {
			return (isInitialized == 1);
		}
		this.memoizedIsInitialized = (byte) 1;
		return true;
	}

	/**
	 * Bit 0, the lowest; a writes this field first, as number 1.
	 */
	public final boolean hasDeviceInfo() {
		return ((this.presenceBits & 0x1) == 1);
	}

	// Computes the serialized size once and caches it
	@Override
	public final int c() {
		// After the first call the cached value is returned, even if presenceBits or a field has
		// been reassigned since.
		int size = this.memoizedSerializedSize;
		if (size != -1)
			return size;
		// Each set field adds the result of e.b for its field number and value, using the same
		// bit-to-number mapping as a; with presenceBits 0 the result is 0.
		size = 0;
		if ((this.presenceBits & 0x1) == 1)
			size += e.b(1, this.deviceInfo);
		if ((this.presenceBits & 0x2) == 2)
			size += e.b(2, this.sessionInfo);
		if ((this.presenceBits & 0x4) == 4)
			size += e.b(3, this.userInfo);
		if ((this.presenceBits & 0x8) == 8)
			size += e.b(4, this.networkInfo);
		if ((this.presenceBits & 0x10) == 16)
			size += e.b(5, this.appInfo);
		if ((this.presenceBits & 0x20) == 32)
			size += e.b(6, this.locationInfo);
		if ((this.presenceBits & 0x40) == 64)
			size += e.b(7, this.clientInfo);
		if ((this.presenceBits & 0x80) == 128)
			size += e.b(8, this.pushInfo);
		if ((this.presenceBits & 0x100) == 256)
			size += e.b(9, this.tagInfo);
		if ((this.presenceBits & 0x200) == 512)
			size += e.b(10, this.aliasInfo);
		if ((this.presenceBits & 0x400) == 1024)
			size += e.b(11, this.statInfo);
		if ((this.presenceBits & 0x800) == 2048)
			size += e.b(12, this.extraInfo);
		if ((this.presenceBits & 0x1000) == 4096)
			size += e.b(13, this.configInfo);
		if ((this.presenceBits & 0x2000) == 8192)
			size += e.b(14, this.errorInfo);
		if ((this.presenceBits & 0x4000) == 16384)
			size += e.b(15, this.requestInfo);
		if ((this.presenceBits & 0x8000) == 32768)
			size += e.b(16, this.responseInfo);
		if ((this.presenceBits & 0x10000) == 65536)
			size += e.b(18, this.eventInfo);
		if ((this.presenceBits & 0x20000) == 131072)
			size += e.b(19, this.messageInfo);
		if ((this.presenceBits & 0x40000) == 262144)
			size += e.b(20, this.notifyInfo);
		if ((this.presenceBits & 0x80000) == 524288)
			size += e.b(23, this.deviceStatus);
		if ((this.presenceBits & 0x100000) == 1048576)
			size += e.b(31, this.resultInfo);
		if ((this.presenceBits & 0x200000) == 2097152)
			size += e.b(32, this.serviceInfo);
		if ((this.presenceBits & 0x400000) == 4194304)
			size += e.b(33, this.channelInfo);
		if ((this.presenceBits & 0x800000) == 8388608)
			size += e.b(34, this.sdkInfo);
		if ((this.presenceBits & 0x1000000) == 16777216)
			size += e.b(35, this.versionInfo);
		if ((this.presenceBits & 0x2000000) == 33554432) {
			size += e.b(36, this.extraData);
		}
		// Stored so that later calls, including the one at the start of a, return at once.
		this.memoizedSerializedSize = size;
		return size;
	}

	public final DeviceInfo getDeviceInfo() {
		return this.deviceInfo;
	}

	public final boolean hasSessionInfo() {
		return ((this.presenceBits & 0x2) == 2);
	}

	public final SessionInfo getSessionInfo() {
		return this.sessionInfo;
	}

	public final boolean hasUserInfo() {
		return ((this.presenceBits & 0x4) == 4);
	}

	public final UserInfo getUserInfo() {
		return this.userInfo;
	}

	public final boolean hasNetworkInfo() {
		return ((this.presenceBits & 0x8) == 8);
	}

	public final NetworkInfo getNetworkInfo() {
		return this.networkInfo;
	}

	public final boolean hasAppInfo() {
		return ((this.presenceBits & 0x10) == 16);
	}

	public final AppInfo getAppInfo() {
		return this.appInfo;
	}

	public final boolean hasLocationInfo() {
		return ((this.presenceBits & 0x20) == 32);
	}

	public final LocationInfo getLocationInfo() {
		return this.locationInfo;
	}

	public final boolean hasClientInfo() {
		return ((this.presenceBits & 0x40) == 64);
	}

	public final ClientInfo getClientInfo() {
		return this.clientInfo;
	}

	public final boolean hasPushInfo() {
		return ((this.presenceBits & 0x80) == 128);
	}

	public final PushInfo getPushInfo() {
		return this.pushInfo;
	}

	public final boolean hasTagInfo() {
		return ((this.presenceBits & 0x100) == 256);
	}

	public final TagInfo getTagInfo() {
		return this.tagInfo;
	}

	public final boolean hasAliasInfo() {
		return ((this.presenceBits & 0x200) == 512);
	}

	public final AliasInfo getAliasInfo() {
		return this.aliasInfo;
	}

	public final boolean hasStatInfo() {
		return ((this.presenceBits & 0x400) == 1024);
	}

	public final StatInfo getStatInfo() {
		return this.statInfo;
	}

	/**
	 * Bit 11 (0x800) carries field number 12; the last bit whose number equals its position plus
	 * one is bit 15.
	 */
	public final boolean hasExtraInfo() {
		return ((this.presenceBits & 0x800) == 2048);
	}

	public final ExtraInfo getExtraInfo() {
		return this.extraInfo;
	}
}
