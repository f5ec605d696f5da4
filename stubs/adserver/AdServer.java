/*
 * Stand-in for the ad service's points and ad server, which can't be had: a plain HTTP server on
 * 127.0.0.1. It keeps each device's points (0 at first), adds an award, refuses a spend above the
 * balance, lists the offers of offers.txt, records a pick (offers give no points) and serves the
 * ad page. Start it with AdServer.start(port); port 0 takes a free one.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdServer {
	static final String OFFERS = "stubs/adserver/offers.txt";
	final Map<String, Integer> points = new HashMap<String, Integer>();
	public final List<String> picks = new ArrayList<String>();
	public HttpServer http;

	public static AdServer start(int port) throws IOException {
		AdServer server = new AdServer();
		server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.http.createContext("/", server::handle);
		server.http.start();
		return server;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		Map<String, String> form = parse(query != null ? query : read(exchange.getRequestBody()));
		String udid = form.get("udid");
		int held = points.containsKey(udid) ? points.get(udid) : 0;
		String answer;
		String type = "application/json";
		if (path.equals("/points")) {
			answer = balance(held);
		} else if (path.equals("/award")) {
			held += Integer.parseInt(form.get("points"));
			points.put(udid, held);
			answer = balance(held);
		} else if (path.equals("/spend")) {
			int amount = Integer.parseInt(form.get("amount"));
			if (amount > held) {
				answer = "{\"success\":false,\"message\":\"积分不足：需要" + amount + "积分，您有" + held + "积分\"}";
			} else {
				points.put(udid, held - amount);
				answer = balance(held - amount);
			}
		} else if (path.equals("/offers")) {
			answer = new String(Files.readAllBytes(Paths.get(OFFERS)), "UTF-8");
			type = "text/plain; charset=utf-8";
		} else if (path.equals("/pick")) {
			picks.add(form.get("item") + " " + form.get("net"));
			answer = "已收到您的选择：" + form.get("item");
			type = "text/plain; charset=utf-8";
		} else if (path.equals("/ad")) {
			answer = "<html><head><title>广告</title></head><body>六人扑克，欢迎试玩！</body></html>";
			type = "text/html; charset=utf-8";
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = answer.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static String balance(int held) {
		return "{\"success\":true,\"points\":" + held + ",\"currency\":\"积分\"}";
	}

	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) text.write(buffer, 0, n);
		return text.toString("UTF-8");
	}

	static Map<String, String> parse(String form) throws IOException {
		Map<String, String> values = new HashMap<String, String>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return values;
	}
}
