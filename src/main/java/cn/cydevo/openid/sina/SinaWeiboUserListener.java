/*
 * Turns the result of the Weibo user-info request into a Message for the handler: what is 1 when
 * the response parses into a SinaWeiboUser, -1 when it does not, and -2 for an empty response or
 * an SDK exception.
 */
package cn.cydevo.openid.sina;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class SinaWeiboUserListener implements RequestListener{ 
	 
    private Handler handler;
    public SinaWeiboUserListener(Handler _handler){
            handler = _handler;
    }

	@Override
	public void onComplete(String response) {
		if (!TextUtils.isEmpty(response)) {
			SinaWeiboUser user = SinaWeiboUser.parse(response); 
			Message msg = new Message();
			// obj carries the raw response text, not the parsed user.
			msg.obj = response;
			if (user != null) {
				msg.what = 1;
			}else{
				msg.what = -1;
			}
			// handleMessage is called directly, so it runs on the callback's thread instead of
			// going through the handler's queue.
			handler.handleMessage(msg);
		}else{
			Message msg = new Message();
			msg.obj = "微博登录错误:获取用户信息为空";
			msg.what = -2;
			handler.handleMessage(msg);
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Message msg = new Message();
		msg.obj = "微博登录错误:" + e.getMessage();
		msg.what = -2;
		handler.handleMessage(msg);
	}
	
}
