/*
 * Reaches through the ConfirmClickListener to its owner, which must be a Context, and writes the
 * flag with commit, which blocks until it is stored.
 */
package lucas.gooky;

import android.content.Context;

/**
 * Records that the player confirmed the revolution ("geming" in the "pres" preferences), off the
 * UI thread.
 */
class ConfirmTask implements Runnable {
	final ConfirmClickListener owner;
	ConfirmTask(ConfirmClickListener ref) {
		owner = ref;
		}

	public void run() {
		owner.owner.getSharedPreferences("pres", Context.MODE_PRIVATE).edit().putBoolean("geming", true).commit();
	}
}
