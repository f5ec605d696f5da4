package lucas.gooky;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

class StartGameClickListener implements
		View.OnClickListener {

	final geming_w owner;
	StartGameClickListener(geming_w ref) {
		owner = ref;
		}

	public void onClick(View v) {
		// Non-short-circuit &: blocked only when sum3 is 0 and mensan is set; otherwise
		// RESULT_CANCELED is set and the activity closes.
		if ((owner.sum3 == 0) & owner.mensan) {
		Toast.makeText(owner, "对不起，憋三模式下需要买三，现在只能革命！", Toast.LENGTH_SHORT).show();
		}
		else {
			owner.setResult(Activity.RESULT_CANCELED);
			new Thread(new StartGameTask(this)).start();
			owner.finish();

		}
	}
}
