/*
 * One method, with no return value and no way to report failure.
 */
package lucas.gooky;

import android.widget.LinearLayout;

/**
 * Told when the ad's text has been found and its page is loading into the layout.
 */
interface TextCallback {
	void onTextLoaded(LinearLayout layout);
}
