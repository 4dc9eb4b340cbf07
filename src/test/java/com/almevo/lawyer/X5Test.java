/*
 * Robolectric tests of the X5 activity seen through a Page: its start URL, user agent and
 * plug-ins; the two-second guard on exiting with the back key; the analytics and push calls on
 * pause and resume; and a failed plug-in call.
 */
package com.almevo.lawyer;

import android.os.Environment;
import android.view.KeyEvent;

import cn.cydevo.UEDopenId;

import com.almevo.lawyer.umeng.UmengPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class X5Test {

	@Test
	public void start() {
		Page page = new Page();
		String url = shadowOf(page.webView).getLastLoadedUrl();
		String userAgent = page.webView.getSettings().getUserAgentString();
		System.out.println("X5 started: start URL " + url + ", user agent " + userAgent);

		assertEquals("file:///android_asset/www/index.html", url);
		assertTrue(userAgent.endsWith(" Android PeoplesLawyerApp x5app/5.3.0"));
		assertTrue(page.webView.pluginManager.getPlugin("UmengPlugin") instanceof UmengPlugin);
		// The plug-in manager must hold the same object as UEDopenId's static instance.
		assertTrue(page.webView.pluginManager.getPlugin("UEDopenId") == UEDopenId.instance);
		assertNotNull(UEDopenId.instance.getWxAPI());
		assertTrue(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).isDirectory());
		assertEquals("official", page.activity.getUmengChannel());
	}

	@Test
	public void backKeyArmsTheExitForTwoSeconds() {
		X5 activity = new Page().activity;
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);

		// The first back press returns false and only shows a warning, so the activity keeps
		// running.
		assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// After 2 s the exit is disarmed, so the next press only warns again.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(activity.isFinishing());
		// Lets the second press's two-second timer run out as well.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
	}

	@Test
	public void pauseAndResumeReachAnalyticsAndPush() {
		Page page = new Page();
		ShadowLog.clear();
		// After pause and then resume, the log must show the analytics call directly before the
		// push call for each one.
		page.controller.pause().resume();

		String log = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			log += item.tag + " " + item.msg + "\n";
		}
		String x5 = X5.class.getName();
		// The two lines must be adjacent and in this order.
		assertTrue(log, log.contains("MobclickAgent onPause " + x5 + "\nJPushInterface onPause " + x5));
		assertTrue(log, log.contains("MobclickAgent onResume " + x5 + "\nJPushInterface onResume " + x5));
	}

	@Test
	public void umengPluginAnswersInvalidAction() throws Exception {
		Page page = new Page();
		// onEvent with an empty argument array fails with status 07 and the text Invalid action.
		assertEquals("F07 sInvalid action", page.answer(page.exec("UmengPlugin", "onEvent", "[]")));
	}
}
