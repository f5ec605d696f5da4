/*
 * Walks the app like a user: it enters a name on qiming, opens the table, answers any screen the
 * table started at once with result code 0, clicks readyButton, advances the main looper in 500 ms
 * steps until the table starts another screen, then opens and prints each screen it started.
 */
package lucas.gooky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start command: the app from its launcher Activity, with the points server
 * stand-in running, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
	static void show(Activity screen) {
		System.out.println("=== " + screen.getClass().getSimpleName() + "\n" + Screens.texts(screen.getWindow().getDecorView()));
	}

	/** Opens the screen that from started last. */
	static Activity open(Activity from) {
		// getNextStartedActivity consumes the most recent Intent, so repeated calls work back
		// through the started screens.
		Intent next = shadowOf(from).getNextStartedActivity();
		Activity screen;
		try {
			// The class comes from the Intent's component name, so any Activity of the app opens
			// here without knowing its type in advance.
			screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		show(screen);
		return screen;
	}

	@Test
	public void run() throws Exception {
		Screens.server();
		Activity launcher = QimingTest.launch();
		show(launcher);
		((EditText) launcher.findViewById(R.id.name_input)).setText("玩家");
		launcher.findViewById(R.id.qiming_ok).performClick();
		Gooky_main table = (Gooky_main) open(launcher);
		if (shadowOf(table).peekNextStartedActivity() != null) shadowOf(table).receiveResult(open(table).getIntent(), 0, null);
		table.readyButton.performClick();
		while (shadowOf(table).peekNextStartedActivity() == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		show(table);
		while (shadowOf(table).peekNextStartedActivity() != null) open(table);
	}
}
