// Stand-in for the QQ SDK (not served by any registry): sign-in is handed to the QQ app, started
// for a result, and its answer is turned into the listener's call.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private static final int REQUEST_LOGIN = 11101;
	private static final String QQ_PACKAGE = "com.tencent.mobileqq";

	private final String appId;
	private final QQToken token = new QQToken();

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	/** Asks the QQ app to sign the user in; its answer comes back through onActivityResultData. */
	public int login(Activity activity, String scope, IUiListener listener) {
		Intent intent = new Intent("com.tencent.open.agent.AgentActivity").setPackage(QQ_PACKAGE);
		intent.putExtra("client_id", appId).putExtra("scope", scope);
		activity.startActivityForResult(intent, REQUEST_LOGIN);
		return 0;
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		token.setAccessToken(accessToken, expiresIn);
	}

	public void setOpenId(String openId) {
		token.setOpenId(openId);
	}

	public QQToken getQQToken() {
		return token;
	}

	/**
	 * The QQ app's answer: cancelled, an error (extras "error" and "error_description"), or the
	 * extras of a sign-in (access_token, expires_in, openid) as a JSONObject.
	 */
	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		if (resultCode == Activity.RESULT_CANCELED) {
			listener.onCancel();
		} else if (data != null && data.hasExtra("error")) {
			listener.onError(new UiError(data.getIntExtra("error", -1), data.getStringExtra("error_description"), null));
		} else {
			JSONObject response = new JSONObject();
			try {
				if (data != null && data.getExtras() != null) {
					for (String key : data.getExtras().keySet()) {
						response.put(key, data.getExtras().get(key));
					}
				}
			} catch (JSONException e) {
				listener.onError(new UiError(-4, e.getMessage(), null));
				return true;
			}
			listener.onComplete(response);
		}
		return true;
	}
}
