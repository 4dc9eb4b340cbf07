// Stand-in for the WeChat SDK (not served by any registry): an IWXAPI that answers from the device.
// WeChat is installed when its package is; its API level is the meta-data "wx_api_level" it
// declares. A request starts WeChat with extras "wx_type", "wx_app_id", "wx_scope", "wx_state";
// WeChat answers by starting the app's wxapi.WXEntryActivity with "wx_type", "wx_err_code" and,
// for a sign-in, "wx_code", "wx_state", "wx_country", "wx_lang" (no "wx_err_code": a request).
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
	public static final String WECHAT_PACKAGE = "com.tencent.mm";

	/**
	 * checkSignature is ignored in this stub, while the WeChat SDK, when it is true, checks
	 * WeChat's signing certificate before it talks to the app.
	 */
	public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			private ApplicationInfo wechat() {
				try {
					return context.getPackageManager().getApplicationInfo(WECHAT_PACKAGE, PackageManager.GET_META_DATA);
				} catch (PackageManager.NameNotFoundException e) {
					return null;
				}
			}

			// Here nothing is registered and id is ignored, so the result only says whether WeChat
			// is installed; the WeChat SDK sends the app id to WeChat.
			public boolean registerApp(String id) {
				return isWXAppInstalled();
			}

			public boolean isWXAppInstalled() {
				return wechat() != null;
			}

			public int getWXAppSupportAPI() {
				ApplicationInfo info = wechat();
				return info == null || info.metaData == null ? 0 : info.metaData.getInt("wx_api_level");
			}

			public boolean sendReq(BaseReq req) {
				if (!isWXAppInstalled()) {
					return false;
				}
				Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("wx_type", req.getType()).putExtra("wx_app_id", appId);
				if (req instanceof SendAuth.Req) {
					intent.putExtra("wx_scope", ((SendAuth.Req) req).scope).putExtra("wx_state", ((SendAuth.Req) req).state);
				}
				try {
					context.startActivity(intent);
					return true;
				} catch (ActivityNotFoundException e) {
					return false;
				}
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("wx_type")) {
					return false;
				}
				final int type = intent.getIntExtra("wx_type", 0);
				if (!intent.hasExtra("wx_err_code")) {
					handler.onReq(new BaseReq() {
						public int getType() {
							return type;
						}
					});
					return true;
				}
				BaseResp resp;
				if (type == SendAuth.TYPE) {
					SendAuth.Resp auth = new SendAuth.Resp();
					auth.code = intent.getStringExtra("wx_code");
					auth.state = intent.getStringExtra("wx_state");
					auth.country = intent.getStringExtra("wx_country");
					auth.lang = intent.getStringExtra("wx_lang");
					resp = auth;
				} else {
					resp = new BaseResp() {
						public int getType() {
							return type;
						}
					};
				}
				resp.errCode = intent.getIntExtra("wx_err_code", BaseResp.ErrCode.ERR_COMM);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
