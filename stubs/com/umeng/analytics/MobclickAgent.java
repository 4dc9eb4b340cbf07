// Stand-in for Umeng's analytics SDK (not served by any registry): only the calls the app makes,
// each written to the log instead of reaching the analytics service.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getName());
	}

	public static void onKillProcess(Context context) {
		Log.i(TAG, "onKillProcess " + context.getClass().getName());
	}
}
