/*
 * Cordova plugin that signs the user in through QQ, WeChat or Weibo and returns that provider's
 * user-profile JSON to JavaScript. initialize reads app ids and keys from the web view's
 * preferences and builds each provider's SDK client only when its id is set. execute stores the
 * caller's CallbackContext and dispatches on the action name. Each flow starts an SDK login and
 * receives its result as a Message, either from SDK listeners, from onActivityResult, or through
 * the public wxAuthHandler. It then fetches the user info and hands the final Message to handler,
 * which writes a {code, data} JSON string to that stored context.
 */
package cn.cydevo;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.cydevo.openid.sina.AccessTokenKeeper;
import cn.cydevo.openid.sina.SinaWeiboAuthListener;
import cn.cydevo.openid.sina.SinaWeiboUserListener;
import cn.cydevo.openid.sina.SinaWeiboUsersAPI;
import cn.cydevo.openid.tencent.QQLoginListener;

import com.almevo.lawyer.R;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import net.sourceforge.simcpux.Util;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

public class UEDopenId extends CordovaPlugin {

	private static final String ACTION_qqOauth      = "qqOauth";
	private static final String ACTION_weixinOauth  = "weixinOauth";
	private static final String ACTION_weiboOauth   = "weiboOauth";
	private static final String ACTION_aliOauth     = "aliOauth";

	/**
	 * Set in initialize to the latest plugin object, so code outside the plugin can reach it, for
	 * example its wxAuthHandler or getWxAPI.
	 */
	public static UEDopenId instance = null;
	
	private String qq_appid;
	private String weixin_appid;
	private String weixin_appsecret;
	private String weibo_appkey;
	private String weibo_redirect;
	private String alipay_pid;
	private String alipay_key;
	/**
	 * Static, so a Tencent client made by one plugin object is seen by every other one; it stays
	 * null when no QQ app id is configured, which qqOauth and onActivityResult check.
	 */
	private static Tencent mTencent;
	private IWXAPI wxApi;
	/**
	 * weixinOauth refuses to start when the installed app reports an API level below this value.
	 */
	private static final int WEIXIN_TIMELINE_SUPPORTED_VERSION = 0x21020001;
	private UserInfo mInfo;
	private AuthInfo wbAuthInfo;
	private SinaWeiboUsersAPI wbUsersAPI;
	private SsoHandler wbSsoHandler;
	private Oauth2AccessToken wbAccessToken;
	private String qq_openid;
	/**
	 * Replaced on every execute call; every result path, including asynchronous SDK and network
	 * callbacks, reports to whichever context is current when it finishes.
	 */
	private CallbackContext currentCallbackContext;
	private boolean wxApiRegSuccess = false;
	
	/**
	 * 终端通过 Handler 返回 JS 的回调函数
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Called directly through handleMessage rather than posted, so it runs on whichever
			// thread calls it; a null message or object always yields the plain error string null.
			if(msg != null && msg.obj!=null){
				String jsonString;
				if ( msg.obj instanceof String ){
					// Plain strings are quoted and escaped as a JSON string, while other objects
					// such as a JSONObject are inserted as their text: what 1 with obj "abc" gives
					// {"code": 1, "data": "abc"}.
					jsonString = JSONObject.quote(msg.obj.toString());
				} else {
					jsonString = msg.obj.toString().trim();
				}
				String returnJson = "{\"code\": "+msg.what+", \"data\": "+jsonString+"}";
				// Negative codes are errors; zero is an error that is also shown to the user as a
				// toast of the raw object text; any positive code is success.
				if(msg.what<0){
					UEDopenId.this.currentCallbackContext.error(returnJson);
				}else if(msg.what==0){
					Toast.makeText(UEDopenId.this.cordova.getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
					UEDopenId.this.currentCallbackContext.error(returnJson);
				}else{
					UEDopenId.this.currentCallbackContext.success(returnJson);
				}
			}else{
				UEDopenId.this.currentCallbackContext.error("null");
			}
		}

	};
	
	/**
	 * Receives the QQ login result either from the SDK directly or via onActivityResult; a success
	 * message must carry a JSONObject with access_token, expires_in and openid.
	 */
	IUiListener qqGetOpenIdListener = new QQLoginListener() {
		@Override
		protected void doComplete(Message openidMsg) {
			if(openidMsg.what==1){
				try{
					JSONObject jsonObject = (JSONObject)openidMsg.obj;
					String token = jsonObject.getString("access_token");
					String expires = jsonObject.getString("expires_in");
					qq_openid = jsonObject.getString("openid");
					// Only with all three values present is the Tencent client given the session
					// and asked for the profile; otherwise the login message itself is returned as
					// an error with code -1.
					if ((!TextUtils.isEmpty(token)) 
							&& (!TextUtils.isEmpty(expires))
							&& (!TextUtils.isEmpty(qq_openid))) {
						mTencent.setAccessToken(token, expires);
						mTencent.setOpenId(qq_openid);
						// 获得openid后获得userinfo
						mInfo = new UserInfo(UEDopenId.this.cordova.getActivity(), mTencent.getQQToken());
						// The profile reply, whatever its code, goes unchanged to handler and ends
						// the call.
						mInfo.getUserInfo(new QQLoginListener(qq_openid) {
							@Override
							protected void doComplete(Message userinfoMsg) {
								UEDopenId.this.handler.handleMessage(userinfoMsg);
							}
						});
					}else{
						openidMsg.what = -1;
						UEDopenId.this.handler.handleMessage(openidMsg);
					}
				}catch(Exception ex){
					// A missing key makes getString throw and a non-JSONObject obj fails the cast;
					// both end here with the exception text as data.
					openidMsg.what = -1;
					openidMsg.obj = ex.getMessage();
					UEDopenId.this.handler.handleMessage(openidMsg);
				}
			}else{
				UEDopenId.this.handler.handleMessage(openidMsg);
			}
		}
	};


	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);

		instance = this;

		// Each key falls back to an empty string, and an SDK client is built only for a non-empty
		// value, leaving the matching field null so the action reports it as uninitialised.
		qq_appid = webView.getProperty("openid_qq_appid", "");
		if(qq_appid!=null && !"".equals(qq_appid)){
			mTencent = Tencent.createInstance(qq_appid, cordova.getActivity().getApplicationContext());
		}
		
		weixin_appid = webView.getProperty("openid_weixin_appid", "");
		weixin_appsecret = webView.getProperty("openid_weixin_appsecret", "");
		if(weixin_appid!=null && !"".equals(weixin_appid)){
			wxApi = WXAPIFactory.createWXAPI(cordova.getActivity(), weixin_appid, false);
			wxApiRegSuccess = wxApi.registerApp(weixin_appid);
		}
		
		weibo_appkey = webView.getProperty("openid_weibo_appkey", "");
		weibo_redirect = getString(R.string.weibo_redirect);
		if(weibo_appkey!=null && !"".equals(weibo_appkey)){
			wbAuthInfo = new AuthInfo(cordova.getActivity(), weibo_appkey, weibo_redirect, "email");
			wbSsoHandler = new SsoHandler(cordova.getActivity(), wbAuthInfo);
		}
		
		alipay_pid = webView.getProperty("openid_alipay_pid", "");
		alipay_key = webView.getProperty("openid_alipay_key", "");
	}
	
	private String getString( int id ){
		return cordova.getActivity().getResources().getString(id);
	}

	
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
		// Stored before dispatch because the action methods and their callbacks report only
		// through this field.
		currentCallbackContext = callbackContext;
		boolean result = false;	
		// ACTION 分发
		if (ACTION_qqOauth.equals(action)) {
			result = qqOauth(args);
		}
		if (ACTION_weixinOauth.equals(action)) {
			result = weixinOauth(args);
		}
		if (ACTION_weiboOauth.equals(action)){
			result = weiboOauth(args);
		}
		if (ACTION_aliOauth.equals(action)){
			result = aliOauth(args);
		}
		// Unknown actions return false, which Cordova treats as an invalid action; known ones
		// always return true and report errors through the callback instead.
		return result;
	}
	

	/**
	 * 引导用户到QQ登录授权登录获取Token
	 * @param args
	 * @return
	 */
	private boolean qqOauth(JSONArray args){
		if(mTencent!=null){
			try{
				// Registering the plugin makes Cordova forward the login activity's result to
				// onActivityResult, which relays it to qqGetOpenIdListener.
				this.cordova.setActivityResultCallback(this);
				mTencent.login(this.cordova.getActivity(), "all", this.qqGetOpenIdListener);
			}catch(Exception ex){
				currentCallbackContext.error("qqOauth:-"+ex.getMessage());
			}
		}else{
			currentCallbackContext.error("mTencent未初始化["+qq_appid+"]");
		}
		return true;
	}

	public IWXAPI getWxAPI(){
		return wxApi;
	}

	/**
	 * 引导用户到微信授权登录
	 * @param args
	 * @return
	 */
	private boolean weixinOauth(JSONArray args){
		if(wxApi!=null){
			try{
				// Checks run in order (install, API level, then registration), and the first
				// failure is reported with code -1 without sending any request.
				if(!wxApi.isWXAppInstalled()){  
					Message testMsg = new Message();
					testMsg.what = -1;
					testMsg.obj = "您的手机上没有安装微信应用";
					this.handler.handleMessage(testMsg); 
				}else if(wxApi.getWXAppSupportAPI() < WEIXIN_TIMELINE_SUPPORTED_VERSION){  
					Message testMsg = new Message();
					testMsg.what = -1;
					testMsg.obj = "微信应用版本太低";
					this.handler.handleMessage(testMsg);
				}else if(!wxApiRegSuccess){
					Message testMsg = new Message();
					testMsg.what = -1;
					testMsg.obj = "向微信注册应用失败";
					this.handler.handleMessage(testMsg); 
				}else{
					this.cordova.setActivityResultCallback(this);
					SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					req.state = "almevo_wx_login";
					if(wxApi.sendReq(req)){
						// Sending the request only opens the WeChat app, so the call is left open
						// with a kept callback; the final result arrives later through
						// wxAuthHandler.
						PluginResult result = new PluginResult(PluginResult.Status.NO_RESULT);
						result.setKeepCallback(true);
						this.currentCallbackContext.sendPluginResult(result);
					}else{
						Message testMsg = new Message();
						testMsg.what = -1;
						testMsg.obj = "微信登录失败:Auth参数错误";
						this.handler.handleMessage(testMsg);
					}
				}	
			}catch(Exception e){
				currentCallbackContext.error("weixinOauth:"+e.getMessage());
			}
		}else{
			currentCallbackContext.error("wxApi未初始化["+weixin_appid+"]");
		}
			
		return true;
	}
	
	/**
	 * 微信登录返回结果
	 */
	public Handler wxAuthHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Expects what 1 with a JSONObject holding the authorisation code; any other code is
			// passed on as the final result.
			if(msg != null){
				if(msg.what==1){
					try{
						final JSONObject obj =(JSONObject) msg.obj;
						final String code = obj.getString("code");
						// The code exchange needs network access, so it runs in a background task
						// whose result reaches handler on the main thread through onPostExecute.
						new GetWxUserInfoTask(weixin_appid,weixin_appsecret,code).execute();
					}catch(Exception ex){
						msg.what = -1;
						msg.obj = ex.getMessage();
						UEDopenId.this.handler.handleMessage(msg);
					}
				}else{
					UEDopenId.this.handler.handleMessage(msg);
				}
			}else{
				UEDopenId.this.currentCallbackContext.error("-msg=null-");;
			}
		}
	};
	
	/**
	 * Exchanges the code for an access token and openid, then fetches the user profile with them,
	 * producing one Message for handler.
	 */
	private class GetWxUserInfoTask extends AsyncTask<Void, Void, Message> {
		private String appid;
		private String appsecret;
		private String code;
		public GetWxUserInfoTask(String _appid,String _appsecrect,String _code){
			super();
			appid=_appid;
			appsecret=_appsecrect;
			code=_code;
		}
		@Override
		protected void onPostExecute(Message msg) {
			UEDopenId.this.handler.handleMessage(msg);
		}
		@Override
		protected Message doInBackground(Void... params) {
			Message msg = new Message();
			try{
				String urlAccessToken = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="+appid+"&secret="+appsecret+"&code="+code+"&grant_type=authorization_code";
				byte[] buf1 = Util.httpGet(urlAccessToken);
				String content1 = new String(buf1);
				JSONObject obj1 = new JSONObject(content1);
				// getString throws on a missing key, so a reply without access_token or openid
				// ends in the catch block with code -1.
				String access_token = obj1.getString("access_token");
				String openid = obj1.getString("openid");
				if(access_token!=null && openid!=null){
					String urlUserInfo = "https://api.weixin.qq.com/sns/userinfo?access_token="+access_token+"&openid="+openid+"&lang=zh_CN";
					byte[] buf2 = Util.httpGet(urlUserInfo);
					String content2 = new String(buf2);
					JSONObject obj2 = new JSONObject(content2);
					String openid2 = obj2.getString("openid");
					String nickname = obj2.getString("nickname");
					// A profile with both openid and nickname is success with the raw reply text;
					// otherwise code 0 makes handler show the reply and report an error.
					if((!TextUtils.isEmpty(openid2)) && (!TextUtils.isEmpty(nickname))){
						msg.what = 1;	
						msg.obj = content2;
					}else{
						msg.what = 0;
						msg.obj = content2;
					}
				}else{
					msg.what = -1;
					msg.obj = "微信登录异常:未获得access_token/openid";
				}
			}catch(Exception ex){
				msg.what = -1;
				msg.obj = "微信登录异常:"+ex.getMessage();
			}
			return msg;
		}
	}
	
	
	/**
	 * 微博登录授权获取微博UID
	 * @param args
	 * @return
	 */
	private boolean weiboOauth(JSONArray args){
		if(wbAuthInfo!=null && wbSsoHandler!=null){		
			try{
				this.cordova.setActivityResultCallback(this);
				// After a successful authorisation the token is read back from AccessTokenKeeper
				// rather than taken from the message, then used to request the user by uid.
				SinaWeiboAuthListener lis = new SinaWeiboAuthListener(this.cordova.getActivity()) {
					@Override
					protected void doComplete(Message tokenMsg) {
						if(tokenMsg.what==1){
							try{
								wbAccessToken = AccessTokenKeeper.readAccessToken(UEDopenId.this.cordova.getActivity());
								if (wbAccessToken!=null && wbAccessToken.isSessionValid()) {
									wbUsersAPI = new SinaWeiboUsersAPI(UEDopenId.this.cordova.getActivity(), weibo_appkey, wbAccessToken);
									// The uid text is parsed as a long; a non-numeric uid throws
									// and is reported with code -1.
									long uid = Long.parseLong(wbAccessToken.getUid());
									wbUsersAPI.show(uid, new SinaWeiboUserListener(UEDopenId.this.handler));
								}else{
									tokenMsg.what = -1;
									tokenMsg.obj = "微博登录错误:AccessToken失效";
									UEDopenId.this.handler.handleMessage(tokenMsg);
								}
							}catch(Exception ex){
								tokenMsg.what = -1;
								tokenMsg.obj = ex.getMessage();
								UEDopenId.this.handler.handleMessage(tokenMsg);
							}
						}else{
							UEDopenId.this.handler.handleMessage(tokenMsg);
						}
					}
				};
				// Uses the installed Weibo app for single sign-on when present, otherwise the web
				// authorisation page.
				if(wbSsoHandler.isWeiboAppInstalled()){
					wbSsoHandler.authorizeClientSso(lis);
				}else{
					wbSsoHandler.authorizeWeb(lis);
				}
			}catch(Exception e){
				currentCallbackContext.error("weiboOauth:"+e.getMessage());
			}
		}else{
			// Names whichever of the two objects is null, followed by the configured app key.
			currentCallbackContext.error(((wbAuthInfo==null)?"wbAuthInfo":"wbSsoHandler")+"未初始化["+weibo_appkey+"]");
		}
		return true;
	}

	private boolean aliOauth(JSONArray args){
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Result codes are matched by value; only the QQ pair goes to the Tencent SDK and only the
		// Weibo pair to the SSO handler, and each is dropped when that client was never built.
		if(requestCode == 11101 //QQ请求码
				|| requestCode == 10102
				){
			if(mTencent!=null) 
				Tencent.onActivityResultData(requestCode, resultCode, intent, this.qqGetOpenIdListener);
		}else if(requestCode == 32973 //微博请求码
				|| requestCode == 40000){
			if(wbSsoHandler!=null) 
				wbSsoHandler.authorizeCallBack(requestCode, resultCode, intent);
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
}
