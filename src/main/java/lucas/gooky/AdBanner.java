/*
 * Creates a WebView, attaches a BannerWebViewClient that holds this banner, adds the view to
 * container and starts loading url.
 */
package lucas.gooky;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * Loads the ad page at url into container through a WebView; BannerWebViewClient sizes the
 * container as the page loads.
 */
class AdBanner {
	final Context context;
	final String url;
	final LinearLayout container;
	final TextCallback callback;
	int width;
	/** Set when the page failed to load, so that the banner stays collapsed. */
	boolean hidden;

	AdBanner(Context ctx, String u, LinearLayout layout, TextCallback cb) {
		context = ctx;
		url = u;
		container = layout;
		callback = cb;
		}

	void start() {
		WebView web = new WebView(context);
		web.setWebViewClient(new BannerWebViewClient(this));
		container.addView(web);
		web.loadUrl(url);
		// onTextLoaded runs as soon as loadUrl returns, so the page may still be loading when the
		// callback hears of it; a null callback is allowed.
		if (callback != null) callback.onTextLoaded(container);
	}
}
