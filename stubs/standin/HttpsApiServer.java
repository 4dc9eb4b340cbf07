// Stand-in for WeChat's and Weibo's HTTPS APIs (api.weixin.qq.com, api.weibo.com), which can't be
// had here: an HTTPS server on 127.0.0.1:443 that answers from its input. The JVM points those host
// names at it (-Djdk.net.hosts.file) and takes its certificate from javax.net.ssl.keyStore.
//   /sns/oauth2/access_token: a token and an openid for each code, once; WeChat's error JSON else.
//   /sns/userinfo: the user (openid, nickname) of a token that it issued; WeChat's error JSON else.
//   /2/users/show.json: the user of a positive uid when a token is given; Weibo's error JSON else.
package standin;

import android.net.Uri;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpsApiServer implements HttpHandler {
	private static HttpsServer server;

	private final Set<String> usedCodes = new HashSet<String>();
	private final Map<String, String> openidOfToken = new ConcurrentHashMap<String, String>();

	/** Starts the server once for this JVM. */
	public static synchronized void start() throws Exception {
		if (server == null) {
			server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
			server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
			server.createContext("/", new HttpsApiServer());
			server.start();
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Uri uri = Uri.parse(exchange.getRequestURI().toString());
		int status = 200;
		JSONObject answer = new JSONObject();
		try {
			String path = uri.getPath();
			if (path.equals("/sns/oauth2/access_token")) {
				answer = accessToken(uri.getQueryParameter("appid"), uri.getQueryParameter("secret"), uri.getQueryParameter("code"));
			} else if (path.equals("/sns/userinfo")) {
				String openid = uri.getQueryParameter("openid");
				if (openid != null && openid.equals(openidOfToken.get(String.valueOf(uri.getQueryParameter("access_token"))))) {
					answer.put("openid", openid).put("nickname", "WeChat " + openid).put("language", uri.getQueryParameter("lang"));
				} else {
					answer.put("errcode", 40001).put("errmsg", "invalid credential, access_token is invalid");
				}
			} else if (path.equals("/2/users/show.json")) {
				String uid = String.valueOf(uri.getQueryParameter("uid"));
				if (isEmpty(uri.getQueryParameter("access_token"))) {
					status = 403;
					answer.put("error", "auth failed").put("error_code", 21301).put("request", path);
				} else if (!uid.matches("[1-9][0-9]*")) {
					status = 400;
					answer.put("error", "User does not exists!").put("error_code", 20003).put("request", path);
				} else {
					answer.put("id", Long.parseLong(uid)).put("idstr", uid).put("screen_name", "Weibo " + uid);
				}
			} else {
				status = 404;
				answer.put("error", "not found").put("request", path);
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] body = answer.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private JSONObject accessToken(String appid, String secret, String code) throws JSONException {
		JSONObject answer = new JSONObject();
		// Any non-empty secret passes here, while WeChat rejects a secret that does not match the
		// appid.
		if (isEmpty(appid) || isEmpty(secret) || isEmpty(code)) {
			return answer.put("errcode", 40029).put("errmsg", "invalid code");
		}
		synchronized (usedCodes) {
			if (!usedCodes.add(appid + "/" + code)) {
				return answer.put("errcode", 40163).put("errmsg", "code been used");
			}
		}
		String token = UUID.randomUUID().toString();
		// The openid comes from the appid and the code, so each sign-in of one user gets a new
		// openid, unlike WeChat, where it stays the same for an app.
		String openid = "o" + Integer.toHexString((appid + "/" + code).hashCode());
		openidOfToken.put(token, openid);
		// This token never expires here, although expires_in says 7200 seconds.
		return answer.put("access_token", token).put("expires_in", 7200).put("openid", openid).put("scope", "snsapi_userinfo");
	}

	private static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
