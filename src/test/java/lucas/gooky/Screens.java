/*
 * Holds helpers shared by the test classes. server() and offline() choose where the app's
 * "gooky.server" property points. waitFor() drives the main looper while background threads
 * finish. texts() gathers a screen's visible text so that two states can be compared.
 */
package lucas.gooky;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adserver.AdServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: the points server stand-in, waiting for background work, and a screen's texts. */
class Screens {
	/**
	 * Static, so one server serves every test in the same JVM.
	 */
	static AdServer server;

	/** Starts the points server stand-in once and points the app's setting at it. */
	static AdServer server() throws Exception {
		// It is started with 0, and the port actually used is read back from port().
		if (server == null) server = AdServer.start(0);
		System.setProperty("gooky.server", "http://127.0.0.1:" + server.port());
		return server;
	}

	/** Points the app's setting at a port where nothing listens. */
	static void offline() {
		System.setProperty("gooky.server", "http://127.0.0.1:9");
	}

	/** Runs the main looper until done holds, while background threads work. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Makes up to 500 rounds, each moving the looper on 10 ms and sleeping 10 ms of real time,
		// so it gives up after about 5 seconds of each.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
		// Checks once more after the loop, so a condition that became true in the last round still
		// passes.
		if (!done.getAsBoolean()) throw new AssertionError("timed out");
	}

	/** The texts of the shown TextViews (buttons included), one a line. */
	static String texts(View view) {
		// A view that is not visible adds nothing, and neither do its children.
		if (view.getVisibility() != View.VISIBLE) return "";
		// A TextView returns its own text and is not searched further.
		if (view instanceof TextView) return ((TextView) view).getText() + "\n";
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return all.toString();
	}
}
