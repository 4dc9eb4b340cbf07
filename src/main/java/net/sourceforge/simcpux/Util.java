/*
 * Fetches a URL with HTTP GET and returns the whole response body as bytes, using the error stream
 * for status 400 or above.
 */
package net.sourceforge.simcpux;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Util {

	/**
	 * The body of an HTTP GET: the answer, or the error page that the server sends with an error
	 * status.
	 */
	public static byte[] httpGet(final String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try {
			InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// getErrorStream returns null when the error has no body, and the result is then an
			// empty array.
			if (in != null) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					body.write(buffer, 0, n);
				}
				in.close();
			}
			return body.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
