/*
 * Reaches the preferences through owner.owner, the Context kept by its StartGameClickListener; the
 * blocking commit is all that run does.
 */
package lucas.gooky;

import android.content.Context;

/**
 * Records that the player declined the revolution and plays on ("geming" in the "pres"
 * preferences), off the UI thread.
 */
class StartGameTask implements Runnable {
	final StartGameClickListener owner;
	StartGameTask(StartGameClickListener ref) {
		owner = ref;
		}

	public void run() {
		owner.owner.getSharedPreferences("pres", Context.MODE_PRIVATE).edit().putBoolean("geming", false).commit();
	}
}
