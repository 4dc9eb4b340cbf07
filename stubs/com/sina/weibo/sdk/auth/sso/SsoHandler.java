// Stand-in for the Weibo SDK (not served by any registry): sign-in through the Weibo app (request
// code 32973) or Weibo's authorization page (40000); the answer comes back through
// authorizeCallBack: cancelled, an error (extras "error" and "error_description"), or the extras
// of a sign-in (uid, access_token, expires_in).
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
	private static final String WEIBO_PACKAGE = "com.sina.weibo";
	private static final int REQUEST_SSO = 32973;
	private static final int REQUEST_WEB = 40000;

	private final Activity activity;
	private final AuthInfo authInfo;
	private WeiboAuthListener listener;

	public SsoHandler(Activity activity, AuthInfo authInfo) {
		this.activity = activity;
		this.authInfo = authInfo;
	}

	public boolean isWeiboAppInstalled() {
		try {
			activity.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void authorizeClientSso(WeiboAuthListener listener) {
		this.listener = listener;
		Intent intent = new Intent("com.sina.weibo.action.SSO").setPackage(WEIBO_PACKAGE);
		intent.putExtra("appKey", authInfo.appKey).putExtra("redirectUri", authInfo.redirectUrl).putExtra("scope", authInfo.scope);
		activity.startActivityForResult(intent, REQUEST_SSO);
	}

	public void authorizeWeb(WeiboAuthListener listener) {
		this.listener = listener;
		Uri page = Uri.parse("https://api.weibo.com/oauth2/authorize").buildUpon()
				.appendQueryParameter("client_id", authInfo.appKey)
				.appendQueryParameter("redirect_uri", authInfo.redirectUrl)
				.appendQueryParameter("scope", authInfo.scope)
				.appendQueryParameter("response_type", "token").build();
		activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, page), REQUEST_WEB);
	}

	/**
	 * requestCode is ignored in this stub, so any activity result handed here reaches the
	 * listener, unlike the Weibo SDK, which answers only its own request code.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		if (listener == null) {
			return;
		}
		if (resultCode == Activity.RESULT_CANCELED) {
			listener.onCancel();
		} else if (data != null && data.hasExtra("error")) {
			listener.onWeiboException(new WeiboException(data.getStringExtra("error") + ": " + data.getStringExtra("error_description")));
		} else {
			listener.onComplete(data == null || data.getExtras() == null ? new Bundle() : data.getExtras());
		}
	}
}
