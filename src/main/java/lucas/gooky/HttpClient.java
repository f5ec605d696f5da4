/*
 * Sends one HTTP request and returns the whole reply body as UTF-8 text, turning every failure
 * into an empty string; callers such as ItemAction and SpendPointsTask test the result with
 * TextUtil.isEmpty to tell failure apart.
 */
package lucas.gooky;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class HttpClient {
	/**
	 * Posts the form body (a GET when body is null) and returns the answer; "" on any failure.
	 */
	String request(String url, String body) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			// Connect and read each give up after 5000 ms; a timeout is an IOException and so also
			// yields "".
			c.setConnectTimeout(5000);
			c.setReadTimeout(5000);
			if (body != null) {
				c.setDoOutput(true);
				OutputStream out = c.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// Any status other than 200, including other 2xx codes, returns "" before the body is
			// read.
			if (c.getResponseCode() != HttpURLConnection.HTTP_OK) return "";
			InputStream in = c.getInputStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) text.write(buffer, 0, n);
			in.close();
			return text.toString("UTF-8");
		} catch (IOException e) {
			return "";
		}
	}

	/** Gets key followed by the options. */
	String load(String key, String options) {
		return request(key + options, null);
	}
}
