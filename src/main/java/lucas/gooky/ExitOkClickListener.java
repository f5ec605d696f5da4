/*
 * Closes exit_w with RESULT_OK; Gooky_main's EXIT case then finishes the table activity as well.
 */
package lucas.gooky;

import android.app.Activity;
import android.view.View;

class ExitOkClickListener implements View.OnClickListener {
	final exit_w owner;
	ExitOkClickListener(exit_w ref) {
		owner = ref;
		}

	public void onClick(View v) {
		// The result must be set before finish() to reach the caller.
		owner.setResult(Activity.RESULT_OK);
		owner.finish();
                }
}
