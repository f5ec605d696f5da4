/*
 * Reacts to the three WebView load events by posting work that holds this client onto the view's
 * queue, so it runs on the UI thread after the current callback returns; an error sets the
 * banner's hidden flag first.
 */
package lucas.gooky;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the banner collapsed while its page loads, opens it when the page is there and keeps it
 * collapsed after an error.
 */
class BannerWebViewClient extends WebViewClient {
	final AdBanner banner;
	BannerWebViewClient(AdBanner b) {
		banner = b;
		}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		view.post(new MeasureLayoutTask(this));
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		view.post(new ApplyWebTitleTask(this, view));
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		banner.hidden = true;
		view.post(new WrapLayoutTask(this));
	}
}
