/*
 * Checks the settings screen, which reads and writes the "pres" preferences. The first test covers
 * the name shown as a hint, refusing an empty name, the music toggle saving at once, and the sex
 * choice saved on OK. The other tests show that an item not yet bought blinks and opens spend with
 * its price and sign. A bought item instead just switches on or off.
 */
package lucas.gooky;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetTest {
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("pres", Context.MODE_PRIVATE);
	}

	@Test
	public void savingStoresNameSexAndRules() {
		// Sex 1 must show as the nvxia box checked, and the stored name appears only as a hint.
		prefs().edit().putString("mingzi", "甲").putInt("sex", 1).commit();
		set screen = Robolectric.buildActivity(set.class).setup().get();
		assertEquals("甲", screen.nicknameInput.getHint().toString());
		assertTrue(screen.nvxiaBox.isChecked());
		screen.musicToggle.performClick();
		// The music setting is written as soon as it is clicked, before OK.
		assertFalse(prefs().getBoolean("yinyue", true));

		screen.findViewById(R.id.set_ok).performClick();
		// A hint does not count as input, so OK with an empty field is refused.
		assertEquals("大侠，高姓大名？", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());

		((EditText) screen.nicknameInput).setText("乙");
		screen.xiaofeixiaBox.performClick();
		screen.findViewById(R.id.set_ok).performClick();
		assertEquals("乙", prefs().getString("mingzi", null));
		// Checking xiaofeixia stores sex 2.
		assertEquals(2, prefs().getInt("sex", -1));
		// chigong was never bought, so it is saved as off.
		assertFalse(prefs().getBoolean("chigong", true));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void anItemNotActivatedBlinksAndOpensSpend() {
		set screen = Robolectric.buildActivity(set.class).setup().get();
		// Each row holds a view id, the price and the sign that spend should receive.
		int[][] items = {{R.id.chigong, 90, 1}, {R.id.shaopai, 50, 2}, {R.id.kaidian, 50, 3}, {R.id.mensan, 50, 4}};
		for (int[] item : items) {
			assertNotNull(screen.findViewById(item[0]).getAnimation());
			screen.findViewById(item[0]).performClick();
			Intent intent = shadowOf(screen).getNextStartedActivity();
			assertEquals(spend.class.getName(), intent.getComponent().getClassName());
			assertEquals(item[1], intent.getIntExtra("value", 0));
			assertEquals(item[2], intent.getIntExtra("sign", 0));
		}
		// A click on an item not yet bought leaves its box unchecked.
		assertFalse(screen.chigongBox.isChecked());
	}

	@Test
	public void anActivatedItemCanBeSwitched() {
		// Marks chigong and mensan as bought, with only mensan switched on.
		prefs().edit().putString("mingzi", "甲").putBoolean("jihuochigong", true).putBoolean("jihuomensan", true)
				.putBoolean("mensan", true).commit();
		set screen = Robolectric.buildActivity(set.class).setup().get();
		assertNull(screen.chigongBox.getAnimation());
		assertTrue(screen.mensanBox.isChecked());
		screen.chigongBox.performClick();
		screen.mensanBox.performClick();
		// Bought items switch in place and do not open spend.
		assertNull(shadowOf(screen).getNextStartedActivity());
		((EditText) screen.nicknameInput).setText("甲");
		screen.findViewById(R.id.set_ok).performClick();
		assertTrue(prefs().getBoolean("chigong", false));
		assertFalse(prefs().getBoolean("mensan", true));
	}
}
