/*
 * Robolectric tests of the UEDopenId plug-in's QQ, WeChat and Weibo sign-ins, driven through a
 * Page that calls the plug-in the way the web page would. Each test starts a call, fakes the other
 * app's answer as an activity result or as a started WXEntryActivity, and then reads the callback
 * text: "S01 s" with code 1 on success, and "F09 s" with code 0 for a cancel or -1 for an error.
 * Packages added with install decide whether WeChat or Weibo appears present. HttpsApiServer is
 * started once before all the tests.
 */
package cn.cydevo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.cydevo.openid.sina.AccessTokenKeeper;

import com.almevo.lawyer.Page;
import com.almevo.lawyer.X5;
import com.almevo.lawyer.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import standin.HttpsApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UEDopenIdTest {

	@BeforeClass
	public static void startApis() throws Exception {
		HttpsApiServer.start();
	}

	/** The {"code": N, "data": …} that the page got, after the expected status prefix. */
	private static JSONObject answer(Page page, String callbackId, String prefix) throws Exception {
		// page.answer returns null when nothing arrives within its wait, and startsWith then
		// throws a NullPointerException instead of failing the assertion.
		String answer = page.answer(callbackId);
		assertTrue(answer, answer.startsWith(prefix));
		// For "F09 s{"code":0,...}" and the prefix "F09 s", the JSON object begins right after the
		// s.
		return new JSONObject(answer.substring(prefix.length()));
	}

	/**
	 * Registers an installed package whose application meta-data carries wx_api_level. The WeChat
	 * tests vary it: 0x21020000 is refused as too old and 0x21020001 is accepted.
	 */
	private static void install(String packageName, int wxApiLevel) {
		PackageInfo app = new PackageInfo();
		app.packageName = packageName;
		app.applicationInfo = new android.content.pm.ApplicationInfo();
		app.applicationInfo.packageName = packageName;
		app.applicationInfo.metaData = new Bundle();
		app.applicationInfo.metaData.putInt("wx_api_level", wxApiLevel);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
	}

	/** The user signs in (or not) in another app, which answers through X5's activity result. */
	private static IntentForResult answerFromApp(Page page, int resultCode, Intent data) {
		// Takes the activity that X5 started for a result and delivers a result for that same
		// intent, so X5 handles it as the other app's answer. The request is returned so that
		// tests can check its request code.
		IntentForResult request = shadowOf(page.activity).getNextStartedActivityForResult();
		shadowOf(page.activity).receiveResult(request.intent, resultCode, data);
		return request;
	}

	private static String exec(Page page, String action) {
		// Every plug-in call here passes an empty JSON array as its arguments.
		return page.exec("UEDopenId", action, "[]");
	}

	@Test
	public void qqSignIn() throws Exception {
		Page page = new Page();
		String callbackId = exec(page, "qqOauth");
		Intent token = new Intent().putExtra("access_token", "qq-token").putExtra("expires_in", "7776000").putExtra("openid", "qq-openid");
		// The QQ sign-in must have been started with request code 11101; the extras are the token
		// fields that the sign-in reads.
		assertEquals(11101, answerFromApp(page, Activity.RESULT_OK, token).requestCode);

		JSONObject answer = answer(page, callbackId, "S01 s");
		assertEquals(1, answer.getInt("code"));
		assertEquals("qq-openid", answer.getJSONObject("data").getString("qq_openid"));
		// The openid appears twice, as data.qq_openid and as data.data.openid.
		assertEquals("qq-openid", answer.getJSONObject("data").getJSONObject("data").getString("openid"));
	}

	@Test
	public void qqCancelledOrEmptyAnswer() throws Exception {
		Page page = new Page();
		String callbackId = exec(page, "qqOauth");
		answerFromApp(page, Activity.RESULT_CANCELED, null);
		JSONObject answer = answer(page, callbackId, "F09 s");
		// A cancel gives code 0, and the same text goes into the callback data and a toast.
		assertEquals(0, answer.getInt("code"));
		assertEquals("QQ登录取消", answer.getString("data"));
		assertEquals("QQ登录取消", ShadowToast.getTextOfLatestToast());

		callbackId = exec(page, "qqOauth");
		// An OK result with no extras counts as an error: code -1, with -3 in the message text.
		answerFromApp(page, Activity.RESULT_OK, new Intent());
		answer = answer(page, callbackId, "F09 s");
		assertEquals(-1, answer.getInt("code"));
		assertEquals("QQ登录错误:-3", answer.getString("data"));
	}

	/** WeChat answers by starting WXEntryActivity. */
	private static void answerFromWeixin(int errCode, String code) {
		Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
				.putExtra("wx_type", 1).putExtra("wx_err_code", errCode).putExtra("wx_code", code).putExtra("wx_state", "almevo_wx_login");
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
	}

	@Test
	public void weixinSignIn() throws Exception {
		// With API level 0x21020001 the version check passes, and the call then starts an activity
		// in the WeChat package with scope snsapi_userinfo.
		install("com.tencent.mm", 0x21020001);
		Page page = new Page();
		String callbackId = exec(page, "weixinOauth");
		Intent toWeixin = shadowOf(page.activity).getNextStartedActivity();
		assertEquals("com.tencent.mm", toWeixin.getPackage());
		assertEquals("snsapi_userinfo", toWeixin.getStringExtra("wx_scope"));

		answerFromWeixin(BaseResp.ErrCode.ERR_OK, "weixin-code");
		JSONObject answer = answer(page, callbackId, "S01 s");
		assertEquals(1, answer.getInt("code"));
		JSONObject user = new JSONObject(answer.getString("data"));
		// The user JSON obtained with the code must have a nickname of "WeChat " followed by its
		// own openid.
		assertEquals("WeChat " + user.getString("openid"), user.getString("nickname"));
	}

	@Test
	public void weixinChecksAndRefusals() throws Exception {
		// No WeChat package is installed at this point, so the call fails at once with code -1.
		Page page = new Page();
		JSONObject answer = answer(page, exec(page, "weixinOauth"), "F09 s");
		assertEquals(-1, answer.getInt("code"));
		assertEquals("您的手机上没有安装微信应用", answer.getString("data"));

		// A level one below the accepted value is refused as too old.
		install("com.tencent.mm", 0x21020000);
		page = new Page();
		assertEquals("微信应用版本太低", answer(page, exec(page, "weixinOauth"), "F09 s").getString("data"));

		install("com.tencent.mm", 0x21020001);
		page = new Page();
		// This page is reused for the next calls, and each call gets a new callback id from the
		// page's counter.
		String callbackId = exec(page, "weixinOauth");
		answerFromWeixin(BaseResp.ErrCode.ERR_USER_CANCEL, null);
		answer = answer(page, callbackId, "F09 s");
		assertEquals(0, answer.getInt("code"));
		assertEquals("微信登录取消", answer.getString("data"));

		// The server refuses an empty code.
		callbackId = exec(page, "weixinOauth");
		answerFromWeixin(BaseResp.ErrCode.ERR_OK, "");
		answer = answer(page, callbackId, "F09 s");
		assertEquals(-1, answer.getInt("code"));
		assertTrue(answer.getString("data"), answer.getString("data").startsWith("微信登录异常:"));

		// WeChat answers after the app's process was restarted: the answer starts the app again.
		UEDopenId.instance = null;
		// With the static instance cleared, WXEntryActivity has no live plug-in to answer, so it
		// starts an activity that resolves to X5.
		answerFromWeixin(BaseResp.ErrCode.ERR_OK, "weixin-code");
		Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(X5.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(restart, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
	}

	private static Intent weiboToken(String uid) {
		// expires_in is passed as text, here 3600 seconds.
		return new Intent().putExtra("uid", uid).putExtra("access_token", "weibo-token").putExtra("expires_in", "3600");
	}

	@Test
	public void weiboSignInThroughTheWeb() throws Exception {
		Page page = new Page();
		String callbackId = exec(page, "weiboOauth");
		// With no Weibo app installed, the sign-in goes through a web page on api.weibo.com under
		// request code 40000.
		IntentForResult web = answerFromApp(page, Activity.RESULT_OK, weiboToken("1404376560"));
		assertEquals(40000, web.requestCode);
		assertEquals("api.weibo.com", web.intent.getData().getHost());

		JSONObject answer = answer(page, callbackId, "S01 s");
		assertEquals(1, answer.getInt("code"));
		// The id in the data equals the uid passed in, and the token has been saved through
		// AccessTokenKeeper.
		assertEquals(1404376560L, new JSONObject(answer.getString("data")).getLong("id"));
		assertEquals("weibo-token", AccessTokenKeeper.readAccessToken(page.activity).getToken());
	}

	@Test
	public void weiboAppCancelledOrRefused() throws Exception {
		// With the Weibo app installed, the sign-in uses request code 32973 instead.
		install("com.sina.weibo", 0);
		Page page = new Page();
		String callbackId = exec(page, "weiboOauth");
		assertEquals(32973, answerFromApp(page, Activity.RESULT_CANCELED, null).requestCode);
		JSONObject answer = answer(page, callbackId, "F09 s");
		assertEquals(0, answer.getInt("code"));
		assertEquals("微博登录取消", answer.getString("data"));

		// An answer without a valid token.
		callbackId = exec(page, "weiboOauth");
		answerFromApp(page, Activity.RESULT_OK, new Intent().putExtra("uid", "1404376560"));
		// With no usable token the payload is the string null, not JSON.
		assertEquals("F09 snull", page.answer(callbackId));

		// users/show knows no user 0.
		callbackId = exec(page, "weiboOauth");
		// uid 0 is sent on to users/show, and its error answer, with error_code 20003, comes back
		// as the data under code -1.
		answerFromApp(page, Activity.RESULT_OK, weiboToken("0"));
		answer = answer(page, callbackId, "F09 s");
		assertEquals(-1, answer.getInt("code"));
		assertEquals(20003, new JSONObject(answer.getString("data")).getInt("error_code"));
	}
}
