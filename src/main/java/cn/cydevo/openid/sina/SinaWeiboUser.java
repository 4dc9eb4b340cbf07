/*
 * Turns a users/show JSON answer into a user with its id and screen name, and gives null for an
 * answer without an id or for text that is not JSON.
 */
package cn.cydevo.openid.sina;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Weibo user, as users/show answers it.
 */
public class SinaWeiboUser {
	public String id;
	public String screen_name;

	/**
	 * The user, or null when the JSON holds none (an error answer has no id).
	 */
	public static SinaWeiboUser parse(String jsonString) {
		try {
			JSONObject json = new JSONObject(jsonString);
			if (!json.has("id")) {
				return null;
			}
			SinaWeiboUser user = new SinaWeiboUser();
			user.id = json.getString("id");
			user.screen_name = json.optString("screen_name", "");
			return user;
		} catch (JSONException e) {
			return null;
		}
	}
}
