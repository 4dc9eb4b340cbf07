/*
 * Drives a Robolectric X5 activity through its web view's chrome-client prompt, the way the page's
 * script would. Each Page keeps a bridge secret, a call counter and a map of answers by callback
 * id. The constructor opens the bridge, so every exec and answer runs after it.
 */
package com.almevo.lawyer;

import android.os.Looper;
import android.webkit.JsPromptResult;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's page, as cordova.js talks to the bridge through the chrome client's prompt: it starts
 * X5, opens the bridge (gap_init, polling mode), calls plug-ins (gap) and collects their answers
 * (gap_poll).
 */
public final class Page {
	public final ActivityController<X5> controller;
	public final X5 activity;
	public final CordovaWebView webView;
	private final int secret;
	private final Map<String, String> answers = new HashMap<String, String>();
	private int calls;

	public Page() {
		controller = Robolectric.buildActivity(X5.class).setup();
		activity = controller.get();
		webView = (CordovaWebView) activity.findViewById(100);
		// gap_init returns the secret that every later gap and gap_poll prompt must carry.
		secret = Integer.parseInt(prompt("", "gap_init:0"));
	}

	private String prompt(String message, String defaultValue) {
		JsPromptResult result = new JsPromptResult(r -> { });
		webView.getWebChromeClient().onJsPrompt(webView, "file:///android_asset/www/index.html", message, defaultValue, result);
		return result.getStringResult();
	}

	/** cordova.exec(ok, fail, service, action, args): returns the call's callback id. */
	public String exec(String service, String action, String args) {
		// Ids are the service name plus a running count, such as UEDopenId1 and then UEDopenId2,
		// so calls on one Page never share an id.
		String callbackId = service + (++calls);
		// Any answers returned together with the call are read right away.
		read(prompt(args, "gap:" + new JSONArray().put(secret).put(service).put(action).put(callbackId)));
		return callbackId;
	}

	/**
	 * The page's answer to a call, waiting up to ten seconds for it: 'S' (success) or 'F', the
	 * keep-callback flag, the status, a space, then the payload ('s' and the text for a string).
	 */
	public String answer(String callbackId) throws InterruptedException {
		for (int i = 0; i < 200 && !answers.containsKey(callbackId); i++) {
			// Runs work posted to the main thread, such as SinaWeiboUsersAPI's callbacks, before
			// each poll.
			shadowOf(Looper.getMainLooper()).idle();
			read(prompt("0", "gap_poll:" + secret));
			Thread.sleep(50);
		}
		// Removes the answer, so a second wait for the same id returns null after 200 rounds of 50
		// ms, ten seconds.
		return answers.remove(callbackId);
	}

	/**
	 * Each message is its length, a space, then that many characters; an empty string or "*" ends
	 * the loop. For "18 S01 UEDopenId1 sok", end is 2 + 1 + 18 = 21, and answers maps UEDopenId1
	 * to "S01 sok".
	 */
	private void read(String packed) {
		while (packed != null && packed.length() > 0 && !packed.equals("*")) {
			int space = packed.indexOf(' ');
			int end = space + 1 + Integer.parseInt(packed.substring(0, space));
			String message = packed.substring(space + 1, end);
			String[] parts = message.split(" ", 3);
			// A message that lacks either a callback id or a payload is dropped.
			if (parts.length == 3) {
				answers.put(parts[1], parts[0] + " " + parts[2]);
			}
			packed = packed.substring(end);
		}
	}
}
