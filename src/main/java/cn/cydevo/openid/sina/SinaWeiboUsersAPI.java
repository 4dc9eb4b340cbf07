/*
 * Calls Weibo's users/show endpoint with the app key, the given token and a uid. The fetch runs on
 * a new thread through Util.httpGet, and the body or the failure is posted back to the listener on
 * the main looper, as either onComplete or onWeiboException. Each show call starts its own thread.
 */
package cn.cydevo.openid.sina;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import net.sourceforge.simcpux.Util;

/**
 * Weibo's users API: the request runs off the main thread, and the listener is answered on it.
 */
public class SinaWeiboUsersAPI {
	private static final String URL_USERS_SHOW = "https://api.weibo.com/2/users/show.json";

	private final String appKey;
	private final Oauth2AccessToken accessToken;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public SinaWeiboUsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
		this.appKey = appKey;
		this.accessToken = accessToken;
	}

	/**
	 * Asks users/show for the user of uid.
	 */
	public void show(long uid, final RequestListener listener) {
		final String url = Uri.parse(URL_USERS_SHOW).buildUpon()
				.appendQueryParameter("source", appKey)
				.appendQueryParameter("access_token", accessToken.getToken())
				.appendQueryParameter("uid", String.valueOf(uid))
				.build().toString();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// An error status still completes with the server's body, because httpGet
					// returns the error page. A thrown exception, such as a connection failure or
					// timeout, reaches the catch and becomes a WeiboException with the same
					// message.
					final String response = new String(Util.httpGet(url), "UTF-8");
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							listener.onComplete(response);
						}
					});
				} catch (final Exception e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							listener.onWeiboException(new WeiboException(e.getMessage()));
						}
					});
				}
			}
		}).start();
	}
}
