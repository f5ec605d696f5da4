package lucas.gooky;

import android.view.View;
import android.widget.Toast;

class StartGameClickListener implements
		View.OnClickListener {

	final geming_w owner;
	StartGameClickListener(geming_w ref) {
		owner = ref;
		}

	public void onClick(View v) {
		boolean param = owner.mensan;
		// Non-short-circuit &: blocked only when sum3 is 0 and mensan is set; otherwise
		// result 0 is set and the activity closes.
		if ((owner.sum3 == 0) & param) {
		Toast.makeText(owner, "对不起，憋三模式下需要买三，现在只能革命！", Toast.LENGTH_SHORT).show();
		}
		else {
			owner.setResult(0);
			new Thread(new StartGameTask(this)).start();
			owner.finish();

		}
	}
}
