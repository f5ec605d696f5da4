/*
 * Checks the name screen that the app opens first. launch() finds the launcher Activity in the
 * manifest and builds it, so the tests never name its class. The second test covers the exclusive
 * pair of sex boxes and refuses an empty name. A name is then saved to "pres", Gooky_main is
 * started with an "ad" extra, and the screen closes.
 */
package lucas.gooky;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QimingTest {

	/** The manifest's launcher Activity starts and shows the name screen. */
	static Activity launch() throws Exception {
		// Class.forName throws if the component named in the launch intent cannot be loaded;
		// asSubclass throws if it is not an Activity.
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, launch).setup().get();
	}

	@Test
	public void launcherShowsTheNameScreen() throws Exception {
		Activity launcher = launch();
		assertTrue(launcher instanceof qiming);
		assertTrue(Screens.texts(launcher.getWindow().getDecorView()).contains("大侠尊姓大名？"));
	}

	@Test
	public void nameAndBoxOpenTheGame() throws Exception {
		qiming screen = (qiming) launch();
		CheckBox shaoxia = screen.findViewById(R.id.shaoxia), nvxia = screen.findViewById(R.id.nvxia);
		shaoxia.performClick();
		// The two boxes act as one choice: checking nvxia unchecks shaoxia.
		nvxia.performClick();
		assertTrue(nvxia.isChecked());
		assertFalse(shaoxia.isChecked());
		nvxia.performClick(); // clicking the checked box keeps it
		assertTrue(nvxia.isChecked());

		screen.findViewById(R.id.qiming_ok).performClick();
		// An empty name gets a toast, and the screen stays open.
		assertEquals("大侠请输入名字！", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());

		((EditText) screen.findViewById(R.id.name_input)).setText("小李");
		screen.findViewById(R.id.qiming_ok).performClick();
		SharedPreferences prefs = screen.getSharedPreferences("pres", Context.MODE_PRIVATE);
		assertEquals("小李", prefs.getString("mingzi", null));
		// With nvxia checked, the stored sex is 1.
		assertEquals(1, prefs.getInt("sex", -1));
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(Gooky_main.class.getName(), next.getComponent().getClassName());
		// The "ad" extra carries the name of the screen that started the game.
		assertEquals("qiming", next.getStringExtra("ad"));
		assertTrue(screen.isFinishing());
	}
}
