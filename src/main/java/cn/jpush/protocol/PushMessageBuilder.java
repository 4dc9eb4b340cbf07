/*
 * Collects PushMessage field values and a presence bitmask, then copies both into a new
 * PushMessage. Each merge through a(PushMessage) overwrites only the fields that the other message
 * reports present and ORs in its bits, so several merges add up and a later merge wins a field
 * they share. build copies references, and the builder stays usable afterwards.
 */
package cn.jpush.protocol;

/**
 * Builds a PushMessage: a(PushMessage) merges the fields present in a message, build() makes a
 * message holding what has been merged.
 */
public final class PushMessageBuilder {
	/**
	 * One bit per field; the tests use 0x1 for deviceInfo and 0x2000000 for extraData, the 26th
	 * field here. A field that is stored without its bit still counts as absent.
	 */
	private int presenceBits;
	private DeviceInfo deviceInfo;
	private SessionInfo sessionInfo;
	private UserInfo userInfo;
	private NetworkInfo networkInfo;
	private AppInfo appInfo;
	private LocationInfo locationInfo;
	private ClientInfo clientInfo;
	private PushInfo pushInfo;
	private TagInfo tagInfo;
	private AliasInfo aliasInfo;
	private StatInfo statInfo;
	private ExtraInfo extraInfo;
	private ConfigInfo configInfo;
	private ErrorInfo errorInfo;
	private RequestInfo requestInfo;
	private ResponseInfo responseInfo;
	private EventInfo eventInfo;
	private MessageInfo messageInfo;
	private NotifyInfo notifyInfo;
	private DeviceStatus deviceStatus;
	private ResultInfo resultInfo;
	private ServiceInfo serviceInfo;
	private ChannelInfo channelInfo;
	private SdkInfo sdkInfo;
	private VersionInfo versionInfo;
	private ExtraData extraData;

	private PushMessageBuilder() {
	}

	/**
	 * Package-private, so code outside cn.jpush.protocol cannot create a builder directly.
	 */
	static PushMessageBuilder create() {
		return new PushMessageBuilder();
	}

	/**
	 * Takes each field whose presence bit is set in other, with its bit; the default instance has
	 * no bit set and changes nothing.
	 */
	public final PushMessageBuilder a(PushMessage other) {
		// Each check touches only its own field, so the order of the checks does not change the
		// result.
		if (other.hasDeviceInfo()) {
			deviceInfo = other.getDeviceInfo();
		}
		if (other.hasSessionInfo()) {
			sessionInfo = other.getSessionInfo();
		}
		if (other.hasUserInfo()) {
			userInfo = other.getUserInfo();
		}
		if (other.hasNetworkInfo()) {
			networkInfo = other.getNetworkInfo();
		}
		if (other.hasAppInfo()) {
			appInfo = other.getAppInfo();
		}
		if (other.hasLocationInfo()) {
			locationInfo = other.getLocationInfo();
		}
		if (other.hasClientInfo()) {
			clientInfo = other.getClientInfo();
		}
		if (other.hasPushInfo()) {
			pushInfo = other.getPushInfo();
		}
		if (other.hasTagInfo()) {
			tagInfo = other.getTagInfo();
		}
		if (other.hasAliasInfo()) {
			aliasInfo = other.getAliasInfo();
		}
		if (other.hasStatInfo()) {
			statInfo = other.getStatInfo();
		}
		if (other.hasExtraInfo()) {
			extraInfo = other.getExtraInfo();
		}
		if (other.hasConfigInfo()) {
			configInfo = other.getConfigInfo();
		}
		if (other.hasErrorInfo()) {
			errorInfo = other.getErrorInfo();
		}
		if (other.hasRequestInfo()) {
			requestInfo = other.getRequestInfo();
		}
		if (other.hasResponseInfo()) {
			responseInfo = other.getResponseInfo();
		}
		if (other.hasEventInfo()) {
			eventInfo = other.getEventInfo();
		}
		if (other.hasMessageInfo()) {
			messageInfo = other.getMessageInfo();
		}
		if (other.hasNotifyInfo()) {
			notifyInfo = other.getNotifyInfo();
		}
		if (other.hasDeviceStatus()) {
			deviceStatus = other.getDeviceStatus();
		}
		if (other.hasResultInfo()) {
			resultInfo = other.getResultInfo();
		}
		if (other.hasServiceInfo()) {
			serviceInfo = other.getServiceInfo();
		}
		if (other.hasChannelInfo()) {
			channelInfo = other.getChannelInfo();
		}
		if (other.hasSdkInfo()) {
			sdkInfo = other.getSdkInfo();
		}
		if (other.hasVersionInfo()) {
			versionInfo = other.getVersionInfo();
		}
		if (other.hasExtraData()) {
			extraData = other.getExtraData();
		}
		// Bits are only ever ORed in and never cleared, so a merge can add presence but not remove
		// it. Merging the default instance, which has no bits set, leaves the builder as it was.
		presenceBits |= other.presenceBits;
		// Returns this so merges can be chained before build, as in
		// newBuilderFrom(message).a(...).build().
		return this;
	}

	public final PushMessage build() {
		// Every field is assigned after construction, so the built message holds the builder's
		// values whatever the constructor sets.
		PushMessage message = new PushMessage(this);
		// A field that was never merged keeps its bit clear and gets a null reference in the built
		// message.
		message.presenceBits = presenceBits;
		message.deviceInfo = deviceInfo;
		message.sessionInfo = sessionInfo;
		message.userInfo = userInfo;
		message.networkInfo = networkInfo;
		message.appInfo = appInfo;
		message.locationInfo = locationInfo;
		message.clientInfo = clientInfo;
		message.pushInfo = pushInfo;
		message.tagInfo = tagInfo;
		message.aliasInfo = aliasInfo;
		message.statInfo = statInfo;
		message.extraInfo = extraInfo;
		message.configInfo = configInfo;
		message.errorInfo = errorInfo;
		message.requestInfo = requestInfo;
		message.responseInfo = responseInfo;
		message.eventInfo = eventInfo;
		message.messageInfo = messageInfo;
		message.notifyInfo = notifyInfo;
		message.deviceStatus = deviceStatus;
		message.resultInfo = resultInfo;
		message.serviceInfo = serviceInfo;
		message.channelInfo = channelInfo;
		message.sdkInfo = sdkInfo;
		message.versionInfo = versionInfo;
		message.extraData = extraData;
		return message;
	}
}
