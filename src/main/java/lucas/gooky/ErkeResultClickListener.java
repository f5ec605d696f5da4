/*
 * Logs and closes erke; Gooky_main starts erke under request BUY but reacts there only to result
 * 111, not to this 222.
 */
package lucas.gooky;

import android.util.Log;
import android.view.View;

class ErkeResultClickListener implements View.OnClickListener {
	final erke owner;
	ErkeResultClickListener(erke ref) {
		owner = ref;
		}

	public void onClick(View v) {
		Log.v("erke", "setresult is run");
		// Result 222 must be set before finish() for the caller to receive it.
		owner.setResult(222);
		owner.finish();
                }
}
