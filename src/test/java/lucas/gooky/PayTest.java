/*
 * Checks the pay screen with both answers from PayConnect. The first test reaches pay through the
 * spend screen while PayConnect answers unpaid, and nothing gets activated. The second switches
 * PayConnect to paid and builds pay directly for signs 1 to 4. Both tests read the "pres"
 * preferences, where "jihuo" plus an item key marks it as bought and the bare key switches it on.
 */
package lucas.gooky;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.wanpu.pay.PayConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/**
	 * Keys in sign order: sign n unlocks ITEMS[n - 1].
	 */
	static final String[] ITEMS = {"chigong", "shaopai", "kaidian", "mensan"};

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("pres", Context.MODE_PRIVATE);
	}

	@Test
	public void theBillingStandInAnswersUnpaid() throws Exception {
		Screens.server();
		spend screen = PointsTest.spend("您有0积分");
		screen.findViewById(R.id.spend_pay).performClick();
		pay buy = TableScreensTest.open(shadowOf(screen).getNextStartedActivity(), pay.class);
		buy.findViewById(R.id.pay_button).performClick();
		assertEquals("未支付：支付服务不可用", buy.tvResult.getText().toString());
		assertFalse(prefs().getBoolean("jihuochigong", false));
		assertFalse(prefs().getBoolean("chigong", false));
	}

	@Test
	public void aPaidAnswerActivatesTheItemOfItsSign() {
		// The answer is held statically, so the finally block puts it back to unpaid for the other
		// tests.
		PayConnect.answerPaid(true);
		try {
			for (int sign = 1; sign <= 4; sign++) {
				Intent intent = new Intent(RuntimeEnvironment.getApplication(), pay.class).putExtra("sign", sign).putExtra("value", 50);
				pay buy = Robolectric.buildActivity(pay.class, intent).setup().get();
				buy.findViewById(R.id.pay_button).performClick();
				for (int other = 1; other <= 4; other++) {
					// Preferences keep their values through the whole loop, so after sign 3 the
					// first three items are set and the fourth is not yet.
					assertEquals(other <= sign, prefs().getBoolean("jihuo" + ITEMS[other - 1], false));
					assertEquals(other <= sign, prefs().getBoolean(ITEMS[other - 1], false));
				}
				// Each paid answer must also confirm the order id that the pay screen used.
				assertTrue(PayConnect.confirmedOrders.contains(buy.orderId));
			}
		} finally {
			PayConnect.answerPaid(false);
		}
	}
}
