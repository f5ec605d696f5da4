/*
 * Closes exit_w with RESULT_CANCELED, which Gooky_main's EXIT case ignores, so the table stays
 * open.
 */
package lucas.gooky;

import android.app.Activity;
import android.view.View;

class ExitCancelClickListener implements View.OnClickListener {
	final exit_w owner;
	ExitCancelClickListener(exit_w ref) {
		owner = ref;
		}

	public void onClick(View v) {
		// Set before finish() so the caller sees it.
		owner.setResult(Activity.RESULT_CANCELED);
		owner.finish();
                }
}
