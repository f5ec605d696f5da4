/*
 * Runnable that sets the banner width to the screen width from NetworkStatus and gives the
 * container that width with zero height, hiding it.
 */
package lucas.gooky;

import android.widget.LinearLayout;

class MeasureLayoutTask implements Runnable {
	final BannerWebViewClient owner;
	MeasureLayoutTask(BannerWebViewClient ref) {
		owner = ref;
		}

	public void run() {
		NetworkStatus screenStatus = new NetworkStatus(owner.banner.context);
		owner.banner.width = screenStatus.getScreenWidth();
		owner.banner.container.setLayoutParams(new LinearLayout.LayoutParams(owner.banner.width, 0));
	}
}
