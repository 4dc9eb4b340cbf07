/*
 * Receives WeChat SDK callbacks and passes login results to the handler held by
 * UEDopenId.instance. onCreate and onNewIntent give the intent to the SDK's handleIntent with this
 * activity as the event handler. If no instance or API exists, they reopen the app through
 * startMainActivity instead. onResp turns the response into a Message, calls the handler and
 * closes the activity.
 */
package com.almevo.lawyer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import cn.cydevo.UEDopenId;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(UEDopenId.instance == null || UEDopenId.instance.getWxAPI()== null){
			startMainActivity();
		}else if(!UEDopenId.instance.getWxAPI().handleIntent(getIntent(), this)){
			finish();
		}		
    }
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent() return this newer intent instead of the one that created the
		// activity.
		setIntent(intent);
		if(UEDopenId.instance == null || UEDopenId.instance.getWxAPI()== null){
			startMainActivity();
		}else if(!UEDopenId.instance.getWxAPI().handleIntent(intent, this)){
			finish();
		}
	}
	
	@Override
	public void onResp(BaseResp resp) {
		// In this class, handleIntent is called only after instance and its API have been checked
		// to exist.
		if(UEDopenId.instance.wxAuthHandler == null){
			startMainActivity();
		}else{
			Message msg = new Message();
			// Denial and cancellation both map to what 0. This keeps the user's own choices apart
			// from the negative codes for send, support and communication errors.
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					msg.what = 0;
					msg.obj = "微信拒绝登录";
					break;
				case BaseResp.ErrCode.ERR_SENT_FAILED:
					msg.what = -1001;
					msg.obj = "ERR_SENT_FAILED";
					break;
				case BaseResp.ErrCode.ERR_UNSUPPORT:
					msg.what = -1002;
					msg.obj = "ERR_UNSUPPORT";
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					msg.what = 0;
					msg.obj = "微信登录取消";
					break;
				case BaseResp.ErrCode.ERR_COMM:
					msg.what = -1003;
					msg.obj = "ERR_COMM";
					break;
	
				case BaseResp.ErrCode.ERR_OK:
					switch (resp.getType()) {
					// Type 1 is read as a SendAuth reply. Example: an approved login gives what 1
					// with a JSON object of code, state, country and lang.
					case 1: // SendAuth
						msg = auth(resp);
						break;
					default:
						msg.what = -1000;
						msg.obj = "COMMAND_PAY_BY_WX";
						break;
					}
					break;
				default:
					msg.what = -9999;
					msg.obj = "ERROR_WECHAT_RESPONSE_UNKNOWN";				
					break;
			}
			// handleMessage is called directly, not posted, so the handler runs on this thread
			// before finish().
			UEDopenId.instance.wxAuthHandler.handleMessage(msg);
			finish();
		}
	}

	@Override
	public void onReq(BaseReq req) {
		// Requests from WeChat get no handling; the activity simply closes.
		finish();
	}
	protected void startMainActivity(){
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// 限定为当前应用包，以当前应用启动
		intent.setPackage(getApplicationContext().getPackageName());
		getApplicationContext().startActivity(intent);
		finish();
	}
	protected Message auth(BaseResp resp){
		// The resp must be a SendAuth.Resp or the cast throws. A JSONException gives what -1 with
		// the error message in place of the JSON object.
		SendAuth.Resp res = (SendAuth.Resp) resp;
		Message msg = new Message();
		JSONObject response = new JSONObject();
		try {
			response.put("code", res.code);
			response.put("state", res.state);
			response.put("country", res.country);
			response.put("lang", res.lang);
			msg.obj = response;
			msg.what = 1;
		} catch (JSONException e) {
			msg.obj = "微信Auth异常:"+e.getMessage();
			msg.what = -1;
		}
		return msg;
	}
}
