/*
 * Wraps a Context to read the active network from ConnectivityManager and the screen width in
 * pixels; nothing is cached, so every call reflects the moment it is made.
 */
package lucas.gooky;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkStatus {
	final Context context;
	NetworkStatus(Context ctx) {
		context = ctx;
		}

	private NetworkInfo info() {
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}

	boolean isConnected() {
		NetworkInfo info = info();
		// A null NetworkInfo means no active network and counts as not connected.
		return info != null && info.isConnected();
	}

	/** "WIFI", "MOBILE" and so on, or "none" without a network. */
	String getNetworkType() {
		NetworkInfo info = info();
		return info == null ? "none" : info.getTypeName();
	}

	int getScreenWidth() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
