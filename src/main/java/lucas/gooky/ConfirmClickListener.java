/*
 * Click handler that reports RESULT_OK to the caller, starts ConfirmTask on a new thread, then
 * closes the activity.
 */
package lucas.gooky;

import android.app.Activity;
import android.view.View;

class ConfirmClickListener implements
		View.OnClickListener{

	final geming_w owner;
	ConfirmClickListener(geming_w ref) {
		owner = ref;
		}
	public void onClick(View v) {

		owner.setResult(Activity.RESULT_OK);
		new Thread(new ConfirmTask(this)).start();
		owner.finish();
		}
}
