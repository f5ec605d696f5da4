/*
 * Plain holder read by DialogFactory.create; AdManager fills it with the title 广告, a null message
 * and the ad frame as the view.
 */
package lucas.gooky;

import android.content.DialogInterface;
import android.view.View;

/**
 * What a dialog shows: a title, a message or a view, and the listener of its close button.
 */
class DialogInfo {
	final String title, message;
	final View view;
	final DialogInterface.OnClickListener closeListener;
	DialogInfo(String t, String m, View v, DialogInterface.OnClickListener l) {
		title = t;
		message = m;
		view = v;
		closeListener = l;
		}
}
