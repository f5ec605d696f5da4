/*
 * Keeps one Gooky_main, so a single instance can be posted to a Handler again and again.
 */
package lucas.gooky;

/**
 * A Runnable that only calls runDelayedTask on the Gooky_main it was built with.
 */
class TurnRunnable implements Runnable {
	final Gooky_main main;

	TurnRunnable(final Gooky_main gooky_main) {
		main = gooky_main;
	}

	@Override
	public void run() {
		main.runDelayedTask();
	}

}
