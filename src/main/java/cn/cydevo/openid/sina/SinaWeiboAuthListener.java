/*
 * Turns the Weibo SDK's authorization callbacks into an android.os.Message handed to doComplete.
 * The message's what is 1 for a valid token, which is saved through AccessTokenKeeper first. It is
 * -1 for an invalid token or an SDK exception, and 0 for cancel, with obj holding error text when
 * there is any.
 */
package cn.cydevo.openid.sina;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SinaWeiboAuthListener implements WeiboAuthListener{

	/**
	 * Context passed to AccessTokenKeeper when a valid token is saved.
	 */
	private Activity activity;
	
	private Oauth2AccessToken mAccessToken;
	
	public SinaWeiboAuthListener(Activity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		mAccessToken = Oauth2AccessToken.parseAccessToken(values);
		//从这里获取用户输入的 电话号码信息
		mAccessToken.getPhoneNum();
		if (mAccessToken.isSessionValid()) {
			// 保存 Token
			AccessTokenKeeper.writeAccessToken(activity, mAccessToken);
			Message msg = new Message();
			msg.what = 1;
			doComplete(msg);
		} else {
			// An invalid session still reports what -1, but obj stays null unless the Bundle holds
			// a non-empty "code" value.
			Message msg = new Message();
			String code = values.getString("code");
			if (!TextUtils.isEmpty(code)) {
				msg.obj = "微博登录错误代码:" + code;
			}
			msg.what = -1;
			doComplete(msg);
		}
	}

	/**
	 * Empty hook; subclasses override it to receive each result Message.
	 */
	protected void doComplete(Message msg) {
		
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Message msg = new Message();
		msg.obj = "微博登录错误:" + e.getMessage();
		msg.what = -1;
		doComplete(msg);
	}

	@Override
	public void onCancel() {
		Message msg = new Message();
		msg.obj = "微博登录取消";
		msg.what = 0;
		doComplete(msg);
	}

}
