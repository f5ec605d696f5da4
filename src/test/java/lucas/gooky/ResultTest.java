/*
 * Checks the two result screens. scores() builds result_c from six names in finishing order with
 * fixed team lists, and verdict() reads the summary line. result is checked separately: it should
 * show the first and last names and the score passed in, slide the names in once laid out, and
 * close on its button.
 */
package lucas.gooky;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	/** result_c for six names in rank order; 甲乙丙 are the player's team, 子丑寅 the other. */
	static result_c scores(String... ranking) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), result_c.class).putExtra("result", ranking)
				.putExtra("tongmeng", new String[] {"甲", "乙", "丙"}).putExtra("duishou", new String[] {"子", "丑", "寅"});
		return Robolectric.buildActivity(result_c.class, intent).setup().get();
	}

	static String verdict(String... ranking) {
		return ((TextView) scores(ranking).findViewById(R.id.t_l)).getText().toString();
	}

	@Test
	public void resultCShowsEachTeamsRanksAndScores() {
		// In this order 乙 is first, 甲 third and 寅 last. The rows read 头科 4 for 乙, 三科 0 for 甲 and
		// 大落 -4 for 寅, and the verdict gives 2.
		result_c screen = scores("乙", "子", "甲", "丑", "丙", "寅");
		assertEquals("三科 甲 0", row(screen, R.id.t_l_1, R.id.t_l_op1, R.id.t_l_s1));
		assertEquals("头科 乙 4", row(screen, R.id.t_l_2, R.id.t_l_op2, R.id.t_l_s2));
		assertEquals("大落 寅 -4", row(screen, R.id.t_d_3, R.id.t_d_op3, R.id.t_d_s3));
		assertEquals("得分:2,获胜了,恭喜您!", ((TextView) screen.findViewById(R.id.t_l)).getText().toString());
	}

	/**
	 * Joins the texts of the given views with single spaces; substring(1) drops the leading space,
	 * and it throws if no ids are given.
	 */
	static String row(result_c screen, int... ids) {
		StringBuilder row = new StringBuilder();
		for (int id : ids) row.append(" ").append(((TextView) screen.findViewById(id)).getText());
		return row.substring(1);
	}

	@Test
	public void resultCVerdicts() {
		// The cases, in order: a draw, a loss, all three team members first for a score of 12, and
		// a plain win for a score of 6.
		assertEquals("平局，下次加油哦!", verdict("甲", "子", "丑", "乙", "寅", "丙"));
		assertEquals("被击败了，不甘心啊!", verdict("子", "甲", "丑", "寅", "乙", "丙"));
		assertEquals("得分:12，串三户!恭喜您!", verdict("甲", "乙", "丙", "子", "丑", "寅"));
		assertEquals("得分:6,获胜了,恭喜您!", verdict("甲", "乙", "子", "丙", "丑", "寅"));
	}

	@Test
	public void resultShowsTheRankingAndCloses() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), result.class)
				.putExtra("result", new String[] {"甲", "子", "乙", "丑", "丙", "寅"}).putExtra("score", -2);
		result screen = Robolectric.buildActivity(result.class, intent).setup().get();
		assertEquals("甲", screen.toukeLabel.getText().toString());
		assertEquals("寅", screen.dalaLabel.getText().toString());
		assertEquals("得分：-2", ((TextView) screen.findViewById(R.id.r_score)).getText().toString());
		// Idling 100 ms lets the work posted after layout run, which is what creates
		// slideAnimation.
		org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertNotNull(screen.slideAnimation); // the names slid in after layout
		screen.findViewById(R.id.r_close).performClick();
		assertTrue(screen.isFinishing());
	}
}
