package lucas.gooky;

import android.content.Intent;
import android.view.View;

class ResultCancelClickListener implements View.OnClickListener {
	final exit_w owner;
	ResultCancelClickListener(exit_w ref) {
		owner = ref;
		}

	public void onClick(View v) {
		Intent intent = new Intent();
		// -1 equals Activity.RESULT_OK; it must be set before finish() to reach the caller.
		owner.setResult(-1);
		owner.finish();
                }
}
