/*
 * Runs the app's Cordova activity. onCreate sets up Cordova and makes the public Pictures
 * directory. It then appends an app tag to the web view's user agent, logs the UMENG_CHANNEL
 * metadata value and loads the start URL from Cordova's Config. onPause and onResume report to the
 * MobclickAgent and JPush SDKs. Pressing back twice closes the app: exit() and the handler share
 * the static isExit flag.
 */
package com.almevo.lawyer;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaActivity;

public class X5 extends CordovaActivity {

    private static final String TAG = "com.almevo.lawyer";

    /**
     * This is static, so its state is shared across instances. Only exit() sets it and only the
     * handler clears it.
     */
    private static boolean isExit = false;
    private String startUrl;

    @SuppressWarnings("deprecation")
    private void createPicturesDir() {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        path.mkdirs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appView is read on the user agent line below, and init() has to prepare it first.
        super.init();
        createPicturesDir();

        //add a special user agent
        appView.getSettings().setUserAgentString(appView.getSettings().getUserAgentString() + " Android PeoplesLawyerApp x5app/5.3.0");

        // Umeng
        Log.d(TAG, "umeng channel: " + getUmengChannel());
        
        //get start url
        startUrl = Config.getStartUrl();

        Log.d(TAG, "start url: " + startUrl);
        this.loadUrl(startUrl);
    }

	//获取Umeng渠道
	public String getUmengChannel(){
		String channel = "";
		try {
			// Any failure, such as null metaData, leaves the initial empty string as the result.
			channel = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return channel;
	}

	//友盟 统计
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);// 友盟 统计
		JPushInterface.onPause(this);// 极光推送
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 友盟 统计
		JPushInterface.onResume(this);// 极光推送
	}

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
		// The super call is skipped here, so the back key never reaches the base activity and only
		// drives exit().
		return false;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}
	
	/**
	 * handler
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg != null) {
				switch (msg.what) {
					case 913:
						isExit = false;
						break;
					default:
						break;
				}
			}
            super.handleMessage(msg);
		}
	};
	 /**
		 * 连续两次返回主页面，退出程序
		 */
		private void exit() {
			// Example: a press at 0 s shows the toast and queues message 913 for 2 s. A press
			// before 2 s ends the process. A later press restarts the cycle.
			if (!isExit) {
				isExit = true;
			Toast.makeText(getApplicationContext(), "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f",Toast.LENGTH_SHORT).show();
			handler.sendEmptyMessageDelayed(913, 2000);
			} else {
			finish();
			
			//友盟 统计
			MobclickAgent.onKillProcess(this);
			//极光 推送
			JPushInterface.onKillProcess(this);
			System.exit(0);
			}
		}
}
