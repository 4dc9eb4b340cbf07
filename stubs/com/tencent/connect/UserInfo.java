// Stand-in for the QQ SDK (not served by any registry) and QQ's user-info service: the profile of
// the token's user.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	/**
	 * This stub answers at once from the token, unlike the QQ SDK, which asks QQ's server and
	 * calls back later.
	 */
	public void getUserInfo(IUiListener listener) {
		try {
			listener.onComplete(new JSONObject().put("ret", 0).put("openid", token.getOpenId()).put("nickname", "QQ " + token.getOpenId()));
		} catch (JSONException e) {
			listener.onError(new UiError(-4, e.getMessage(), null));
		}
	}
}
