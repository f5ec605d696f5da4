/*
 * Runnable that lays the banner container out with content-wrapping width and zero height, so it
 * takes no vertical space.
 */
package lucas.gooky;

import android.widget.LinearLayout;

class WrapLayoutTask implements Runnable {
	final BannerWebViewClient owner;
	WrapLayoutTask(BannerWebViewClient ref) {
		owner = ref;
		}

	public void run() {
		owner.banner.container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0));
	}
}
