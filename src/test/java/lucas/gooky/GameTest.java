/*
 * Robolectric tests of the card table Gooky_main that drive its fields directly: table and still
 * build a table, select clicks cards by tag, deal stages a position with the player to move, and
 * started collects started screens oldest first. The tests play a full automated round, reject
 * plays that do not beat the table, let the last player lead after passes, derive titles and
 * scores from the finishing order, and check chigong tribute and its animation.
 */
package lucas.gooky;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** The table, past a revolution question if its deal asks one. */
	static Gooky_main table(Intent intent) {
		Gooky_main main = Robolectric.buildActivity(Gooky_main.class, intent).setup().get();
		// A deal that starts another screen at once is answered with result code 0 so the table
		// can carry on.
		if (shadowOf(main).peekNextStartedActivity() != null) shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), 0, null);
		return main;
	}

	/** The table with no turn pending. */
	static Gooky_main still() {
		Gooky_main main = table(null);
		// Dropping every queued message stops the first turn from running on its own, so tests
		// move turns by hand.
		main.handler.removeCallbacksAndMessages(null);
		return main;
	}

	static void select(Gooky_main main, Integer... cards) {
		for (int q = 0; q < 40; q++) {
			View card = main.findViewById(main.cardIdBase + q);
			// Only visible cards whose tag equals one of the given Integers are clicked; cards not
			// in the hand are skipped.
			if (card.getVisibility() == View.VISIBLE && Arrays.asList(cards).contains(card.getTag())) card.performClick();
		}
	}

	/** The player holds cards, seat owner's play of count cards of rank stands, and it is the player's turn. */
	static void deal(Gooky_main main, int owner, int rank, int count, Integer... cards) {
		// Replaces the player's hand and the standing play, then refreshes and calls
		// runDelayedTask at once instead of waiting for a posted turn.
		main.hands[0] = new ArrayList<Integer>(Arrays.asList(cards));
		main.koupaiPlayer = owner;
		main.lastRank = rank;
		main.lastCount = count;
		main.turn = 0;
		main.refreshCards();
		main.runDelayedTask();
	}

	static List<Intent> started(Gooky_main main) {
		List<Intent> all = new ArrayList<Intent>();
		// getNextStartedActivity consumes the newest Intent first, so inserting at index 0 leaves
		// the list in start order.
		for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null;) all.add(0, i);
		return all;
	}

	@Test
	public void aRoundIsPlayedToItsEndFromTheLauncher() throws Exception {
		qiming launcher = (qiming) QimingTest.launch();
		((EditText) launcher.findViewById(R.id.name_input)).setText("小李");
		launcher.findViewById(R.id.qiming_ok).performClick();
		Gooky_main main = table(shadowOf(launcher).getNextStartedActivity());
		main.readyButton.performClick(); // 托管
		for (int i = 0; i < 5000 && shadowOf(main).peekNextStartedActivity() == null; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

		List<Intent> screens = started(main);
		// In start order the scores screen result_c comes first and the ranks screen second.
		Intent scores = screens.get(0), ranks = screens.get(1);
		assertEquals(result_c.class.getName(), scores.getComponent().getClassName());
		assertEquals(Arrays.asList("小李", "电脑二", "电脑四"), Arrays.asList(scores.getStringArrayExtra("tongmeng")));
		assertEquals(Arrays.asList("电脑一", "电脑三", "电脑五"), Arrays.asList(scores.getStringArrayExtra("duishou")));
		List<String> ranking = Arrays.asList(scores.getStringArrayExtra("result"));
		assertEquals(6, new java.util.HashSet<String>(ranking).size());
		assertEquals(ranking, Arrays.asList(ranks.getStringArrayExtra("result")));
		int place = ranking.indexOf("小李");
		// A third screen starts only when the player finished first (touke) or second (erke); any
		// other place must start none.
		assertEquals(place == 0 ? touke.class.getName() : place == 1 ? erke.class.getName() : null,
				screens.size() > 2 ? screens.get(2).getComponent().getClassName() : null);
		shadowOf(Looper.getMainLooper()).idle();
		// After one round the round score and the total are the same number; 99 would only show if
		// the score extra were missing.
		assertEquals("本局得分：" + ranks.getIntExtra("score", 99) + "  总分：" + ranks.getIntExtra("score", 99), main.scoreText.getText().toString());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // the next round
		assertEquals(36, main.hands[1].size());
		assertNotNull(main.findViewById(5001));
		// The first-ranked seat leads the next round; seat 0 is 小李 and seats 1 to 5 are 电脑一 to
		// 电脑五.
		assertEquals(ranking.get(0), main.turn == 0 ? "小李" : "电脑" + "一二三四五".charAt(main.turn - 1));
	}

	@Test
	public void aPlayMustBeatTheTable() {
		Gooky_main main = still();
		deal(main, 1, 5, 2, 80, 81, 96, 97, 112);
		assertEquals(View.VISIBLE, main.koupaiPanel.getVisibility());
		assertTrue(main.koupaiButton.isEnabled());

		select(main, 80, 81); // two 8s do not beat two 8s
		main.playButton.performClick();
		assertNotNull(ShadowToast.getTextOfLatestToast());
		select(main, 80, 96); // an 8 and a 9
		main.playButton.performClick();
		select(main, 81, 112); // a 9 and a 10
		main.playButton.performClick();
		// Each rejected play shows a toast and leaves all five cards in the hand.
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals(5, main.hands[0].size());

		select(main, 112, 97); // two 9s beat them
		main.playButton.performClick();
		// The winning pair leaves the hand, makes seat 0 the one to beat at lastRank 6 and moves
		// the turn on.
		assertEquals(Arrays.asList(80, 81, 112), main.hands[0]);
		assertEquals(0, main.koupaiPlayer);
		assertEquals(6, main.lastRank);
		assertTrue(main.hasPlayed);
		assertNotEquals(0, main.turn);
	}

	@Test
	public void afterAllOthersPassedTheLastToPlayLeads() {
		Gooky_main main = still();
		main.hands[3] = new ArrayList<Integer>(Arrays.asList(16, 17, 200));
		// All pass flags are cleared and only indexes 0 and 3 set, so the koupai click has a flag
		// of its own to consume.
		Arrays.fill(main.passPending, false);
		main.passPending[0] = main.passPending[3] = true;
		deal(main, 3, 10, 1, 200);
		assertFalse(main.koupaiPanel.getVisibility() == View.GONE);
		main.koupaiButton.performClick(); // 扣牌
		assertFalse(main.passPending[0]);
		// Advancing by turnDelay runs the turn that the koupai click posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(main.turnDelay));
		// seat 3 led a new trick with its lowest cards
		assertEquals(3, main.koupaiPlayer);
		assertEquals(1, main.lastRank);
		assertEquals(2, main.lastCount);
		assertEquals(Collections.singletonList(200), main.hands[3]);
	}

	@Test
	public void titlesFollowTheOrderOfEmptyHands() {
		Gooky_main main = still();
		// Seats 1 to 4 have finished already, so the player's last card settles the two remaining
		// places.
		main.finished.addAll(Arrays.asList(1, 2, 3, 4));
		deal(main, 1, -1, 0, 100);
		assertFalse(main.koupaiButton.isEnabled()); // the player leads
		select(main, 100);
		main.playButton.performClick();
		// Seat 0 empties its hand fifth and seat 5 is appended last, which ends the round.
		assertEquals(Arrays.asList(1, 2, 3, 4, 0, 5), main.finished);
		assertTrue(main.seats[0].getText().toString().contains("小落"));
		List<Intent> screens = started(main);
		assertEquals(Arrays.asList("电脑一", "电脑二", "电脑三", "电脑四", "我", "电脑五"), Arrays.asList(screens.get(0).getStringArrayExtra("result")));
		assertEquals(0, screens.get(1).getIntExtra("score", 99)); // 2 + 0 - 2

		// 头科, 二科 and 三科 in the player's team count 12
		main = still();
		main.finished.addAll(Arrays.asList(0, 2, 4, 1));
		main.hands[3] = new ArrayList<Integer>(Collections.singletonList(30));
		main.lastRank = -1;
		main.turn = 3;
		// Seat 3 holds one card and must lead, so runDelayedTask plays it and ends the round
		// without any click.
		main.runDelayedTask();
		assertEquals(12, started(main).get(1).getIntExtra("score", 99));
	}

	@Test
	@Config(qualifiers = "land")
	public void withChigongTheDalaGivesHisHighestCardToTheTouke() {
		Gooky_main main = still();
		assertFalse(main.altLayout);
		main.getSharedPreferences("pres", Context.MODE_PRIVATE).edit().putBoolean("chigong", true).commit();
		main.readPrefs();
		// This finishing order ranks seat 1 first and seat 3 last.
		main.finished.addAll(Arrays.asList(1, 2, 0, 4, 5, 3));
		// The table's random is seeded 7 so the same shuffle can be rebuilt below and each seat's
		// dealt cards known.
		main.random.setSeed(7);
		main.nextRound();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(main.findViewById(3006));

		List<Integer> deck = new ArrayList<Integer>();
		for (int c = 0; c < 216; c++) deck.add(c);
		Collections.shuffle(deck, new Random(7));
		// Seat 1 was dealt the second block of 36 and seat 3 the fourth; high is seat 3's best
		// card and low seat 1's worst, and after tribute each sits in the other hand.
		int high = Collections.max(deck.subList(3 * 36, 4 * 36)), low = Collections.min(deck.subList(36, 72));
		assertTrue(main.hands[1].contains(high));
		assertTrue(main.hands[3].contains(low));
		assertEquals(1, main.turn);
		assertTrue(main.lastPlay.getText().toString().endsWith("电脑三进贡" + Gooky_main.RANKS[Gooky_main.rank(high)] + "给电脑一"));
		// the 头科's card flies from the 大落's seat, the top middle, to his own on the right
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Transformation start = new Transformation();
		// With 1-pixel sizes and time 0, the transformation holds the animation's starting offset.
		main.flyInAnimation.initialize(1, 1, 1, 1);
		main.flyInAnimation.getTransformation(0, start);
		float[] move = new float[9];
		start.getMatrix().getValues(move);
		// The start offset equals the distance between the two tribute views on both axes.
		assertEquals(main.tributes[3].getRight() - main.tributes[1].getRight(), move[Matrix.MTRANS_X], 0);
		assertEquals(main.tributes[3].getBottom() - main.tributes[1].getBottom(), move[Matrix.MTRANS_Y], 0);
		assertNotEquals(0, move[Matrix.MTRANS_X], 0);
	}
}
