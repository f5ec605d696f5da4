/*
 * Every address is a host plus one fixed path; listHost returns apiHost unchanged, and adPath ends
 * in "?" so query parameters can follow it directly.
 */
package lucas.gooky;

/**
 * Addresses of the points and ad server. The host is the setting "gooky.server" (a system
 * property), on this machine unless set.
 */
class ServerUrls {
	static String apiHost() {
		// The property is read on each call, so a value set later applies to later requests.
		return System.getProperty("gooky.server", "http://127.0.0.1:8660");
	}
	static String listHost() {
		return apiHost();
	}
	static String getPointsPath() {
		return "/points";
	}
	static String awardPath() {
		return "/award";
	}
	static String spendPath() {
		return "/spend";
	}
	static String pointsListPath() {
		return "/offers";
	}
	static String pickPath() {
		return "/pick";
	}
	static String adPath() {
		return "/ad?";
	}
}
