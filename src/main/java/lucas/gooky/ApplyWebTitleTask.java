/*
 * Runnable that updates the banner width from NetworkStatus and, unless the page title is "error"
 * in any case, sizes the container to that width with zero height when hidden or wrapped height
 * otherwise.
 */
package lucas.gooky;

import android.webkit.WebView;
import android.widget.LinearLayout;

class ApplyWebTitleTask implements Runnable {
	final BannerWebViewClient owner;
	final WebView webView;
	ApplyWebTitleTask(BannerWebViewClient ref, WebView v) {
		owner = ref;
		webView = v;
		}

	public void run() {
		NetworkStatus s = new NetworkStatus(owner.banner.context);
		owner.banner.width = s.getScreenWidth();
		if (!"error".equalsIgnoreCase(webView.getTitle()))
		{if (owner.banner.hidden){
			owner.banner.container.setLayoutParams(new LinearLayout.LayoutParams(owner.banner.width, 0));
				}
				else{
					owner.banner.container.setLayoutParams(new LinearLayout.LayoutParams(owner.banner.width, LinearLayout.LayoutParams.WRAP_CONTENT));
				}
			  }
	}
}
