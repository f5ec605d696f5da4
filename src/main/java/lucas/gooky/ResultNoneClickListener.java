package lucas.gooky;

import android.content.Intent;
import android.view.View;

class ResultNoneClickListener implements View.OnClickListener {
	final exit_w owner;
	ResultNoneClickListener(exit_w ref) {
		owner = ref;
		}

	public void onClick(View v) {
		Intent intent = new Intent();
		// 0 equals Activity.RESULT_CANCELED; it is set before finish() so the caller sees it.
		owner.setResult(0);
		owner.finish();
                }
}
