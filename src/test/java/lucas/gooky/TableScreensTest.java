/*
 * Checks the game table's links to its helper screens. Each test gets a still table from GameTest,
 * follows the Intent it starts, and opens the target with open(). It then feeds the helper's
 * result back through receiveResult and checks the table's state. Timing depends on the main
 * looper, so the tests move it on by turnDelay or by a fixed time before checking scheduled turns.
 */
package lucas.gooky;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class TableScreensTest {

	/**
	 * Fails unless the intent targets the expected class, then builds and sets up that Activity
	 * with the intent.
	 */
	static <T extends Activity> T open(Intent intent, Class<T> screen) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void settingsAreReadAgainOnReturn() {
		Gooky_main main = GameTest.still();
		main.findViewById(R.id.btn_set).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		set settings = open(intent, set.class);
		((EditText) settings.findViewById(R.id.set_renming)).setText("老王");
		settings.findViewById(R.id.set_ok).performClick();
		// The table reads the settings again even when the result is RESULT_CANCELED.
		shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
		assertTrue(main.seats[0].getText().toString().startsWith("老王"));
	}

	@Test
	public void theSpeedSetsTheTurnDelay() {
		Gooky_main main = GameTest.still();
		main.findViewById(R.id.btn_speed).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		Gamespeed speed = open(intent, Gamespeed.class);
		speed.findViewById(R.id.ra3).performClick();
		speed.findViewById(R.id.speed_ok).performClick();
		assertTrue(speed.isFinishing());
		shadowOf(main).receiveResult(intent, shadowOf(speed).getResultCode(), null);
		// The ra3 choice gives a turn delay of 500.
		assertEquals(500, main.turnDelay);
	}

	@Test
	public void theBackKeyAsksBeforeClosing() {
		Gooky_main main = GameTest.still();
		// Cancel runs first and must leave the table open; OK then finishes it.
		for (int button : new int[] {R.id.cancel, R.id.ok}) {
			main.onBackPressed();
			Intent intent = shadowOf(main).getNextStartedActivity();
			exit_w exit = open(intent, exit_w.class);
			exit.findViewById(button).performClick();
			shadowOf(main).receiveResult(intent, shadowOf(exit).getResultCode(), null);
			assertEquals(button == R.id.ok, main.isFinishing());
		}
	}

	@Test
	public void aHandWithoutTwosOrJokersMayCallARevolution() throws Exception {
		int seed = 0;
		// Looks for a seed whose shuffle of the values 0 to 215 puts only values below 192 in the
		// first 36 places. The loop adds one to seed after the match, so seed - 1 is the match.
		for (List<Integer> deck = null; deck == null || Collections.max(deck.subList(0, 36)) >= 192; seed++) {
			deck = new ArrayList<Integer>();
			for (int c = 0; c < 216; c++) deck.add(c);
			Collections.shuffle(deck, new Random(seed));
		}
		Gooky_main main = GameTest.still();
		main.turn = 0;
		// The test depends on deal using main.random to give the same shuffle as the search above.
		main.random.setSeed(seed - 1);
		main.deal(false, false);
		Intent intent = shadowOf(main).getNextStartedActivity();
		int threes = 0;
		// Counts values below 16 in seat 0's hand, and the revolution screen's "sum_3" extra must
		// match that count.
		for (int c : main.hands[0]) if (c < 16) threes++;
		assertEquals(threes, intent.getIntExtra("sum_3", -1));
		assertEquals("我", intent.getStringExtra("op"));

		geming_w revolution = open(intent, geming_w.class);
		revolution.findViewById(R.id.geming_cancel).performClick(); // plays on
		shadowOf(main).receiveResult(intent, shadowOf(revolution).getResultCode(), null);
		// One turn delay is enough for the next step to run, which shows the koupai panel.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(main.turnDelay));
		assertEquals(View.VISIBLE, main.koupaiPanel.getVisibility());

		// Keeps the old hand list, so a redeal must install a different one.
		List<Integer> hand = main.hands[0];
		revolution = open(intent, geming_w.class);
		revolution.findViewById(R.id.geming_ok).performClick(); // redeals
		shadowOf(main).receiveResult(intent, shadowOf(revolution).getResultCode(), null);
		assertNotEquals(hand, main.hands[0]);
		// The "geming" flag is stored later than the result, so the test waits for it.
		Screens.waitFor(() -> main.getSharedPreferences("pres", Context.MODE_PRIVATE).getBoolean("geming", false));

		// under mensan, a hand without a 3 may only call the revolution
		intent.putExtra("mensan", true).putExtra("sum_3", 0);
		revolution = open(intent, geming_w.class);
		revolution.findViewById(R.id.geming_cancel).performClick();
		assertEquals("对不起，憋三模式下需要买三，现在只能革命！", ShadowToast.getTextOfLatestToast());
		// The refusal keeps the screen open.
		assertFalse(revolution.isFinishing());
	}

	@Test
	public void jokersOnThePlayersPlayOpenShaopai() {
		Gooky_main main = GameTest.still();
		main.getSharedPreferences("pres", Context.MODE_PRIVATE).edit().putBoolean("shaopai", true).commit();
		main.readPrefs();
		GameTest.deal(main, 1, -1, 0, 80, 96);
		GameTest.select(main, 80);
		main.playButton.performClick();
		// Seat 1 is given a hand of the single value 208 and runs its turn, which must start the
		// shaopai screen.
		main.hands[1] = new ArrayList<Integer>(Arrays.asList(208));
		main.turn = 1;
		main.runDelayedTask();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Both answers close the screen.
		for (int button : new int[] {R.id.ok, R.id.no}) {
			shaopai burnt = open(intent, shaopai.class);
			burnt.findViewById(button).performClick();
			assertTrue(burnt.isFinishing());
		}
	}

	@Test
	public void toukeAndErkeOfferChigong() {
		Gooky_main main = GameTest.still();
		// Seats 0 to 3 are already finished and seat 4 holds one card, so running its turn ends
		// the hand.
		main.finished.addAll(Arrays.asList(0, 1, 2, 3));
		main.hands[4] = new ArrayList<Integer>(Collections.singletonList(30));
		main.lastRank = -1;
		main.turn = 4;
		main.runDelayedTask(); // the player took 头科
		Intent offer = shadowOf(main).getNextStartedActivity();
		int[][] buttons = {{R.id.t_ok, R.id.t_cancel}, {R.id.e_ok, R.id.e_cancel}};
		List<Class<? extends Activity>> screens = Arrays.asList(touke.class, erke.class);
		for (int i = 0; i < 2; i++) {
			// Copies the extras of the start of the offer into each screen class, touke and erke.
			Intent intent = new Intent(offer).setClass(main, screens.get(i));
			Activity screen = open(intent, screens.get(i));
			screen.findViewById(buttons[i][0]).performClick();
			Intent buy = shadowOf(screen).getNextStartedActivity();
			assertEquals(spend.class.getName(), buy.getComponent().getClassName());
			assertEquals(90, buy.getIntExtra("value", 0));
			assertEquals(1, buy.getIntExtra("sign", 0));
			// spend answering 111 makes the screen answer 111 too, while its cancel button answers
			// 222.
			shadowOf(screen).receiveResult(buy, 111, null);
			assertEquals(111, shadowOf(screen).getResultCode());
			screen = open(intent, screens.get(i));
			screen.findViewById(buttons[i][1]).performClick();
			assertEquals(222, shadowOf(screen).getResultCode());
		}
		// Once chigong is stored as bought, a 111 result switches it on at the table.
		main.getSharedPreferences("pres", Context.MODE_PRIVATE).edit().putBoolean("jihuochigong", true).commit();
		shadowOf(main).receiveResult(offer, 111, null);
		assertTrue(main.chigongActivated);
	}

	@Test
	public void theTableWaitsWhilePaused() {
		Screens.offline();
		Gooky_main main = GameTest.still();
		main.turn = 1;
		main.schedule();
		main.findViewById(R.id.btn_pause).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		pause screen = open(intent, pause.class);
		String table = Screens.texts(main.getWindow().getDecorView());
		// Ten seconds of looper time pass while paused, and the table's visible text must not
		// change.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(table, Screens.texts(main.getWindow().getDecorView()));
		screen.findViewById(R.id.b_resume).performClick();
		shadowOf(main).receiveResult(intent, shadowOf(screen).getResultCode(), null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(main.turnDelay));
		// After resume, one turn delay lets seat 1 play, so its hand drops below 36.
		assertTrue(main.hands[1].size() < 36);
	}

	@Test
	public void theMusicPlaysWhileTheTableIsInFrontAndSwitchedOn() {
		ActivityController<Gooky_main> table = Robolectric.buildActivity(Gooky_main.class).setup();
		Gooky_main main = table.get();
		// The sound must be marked loaded before it plays; a loop value of -1 means it repeats
		// until stopped.
		shadowOf(main.music).notifyResourceLoaded(R.raw.beijing, true);
		assertEquals(-1, shadowOf(main.music).getResourcePlaybacks(R.raw.beijing).get(0).loop);
		main.findViewById(R.id.btn_set).performClick();
		// Pausing the table releases the player, leaving music null.
		table.pause();
		assertNull(main.music);
		set settings = open(shadowOf(main).getNextStartedActivity(), set.class);
		settings.findViewById(R.id.s_music_back).performClick(); // 音乐 off
		// With music switched off in settings, resuming does not create a player again.
		table.resume();
		assertNull(main.music);
	}
}
