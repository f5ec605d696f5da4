/*
 * Checks the points shown on the spend screen, which loads its count in the background. spend()
 * builds the screen for a price of 90 with sign 1 and waits for a given text. The tests cover
 * spending, an award that is kept while offline and sent later, and the local count being used for
 * 20 seconds before the server is asked again.
 */
package lucas.gooky;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {

	/**
	 * The result only appears after background work, so every caller must name the exact text it
	 * expects.
	 */
	static spend spend(String shows) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), spend.class).putExtra("value", 90).putExtra("sign", 1);
		spend screen = Robolectric.buildActivity(spend.class, intent).setup().get();
		shows(screen, shows);
		return screen;
	}

	static void shows(spend screen, String text) throws Exception {
		Screens.waitFor(() -> screen.spendText.getText().toString().equals(text));
	}

	@Test
	public void pointsUnlockAnItem() throws Exception {
		Screens.server();
		spend screen = spend("您有0积分");
		assertEquals(View.VISIBLE, screen.table.getVisibility());
		screen.findViewById(R.id.spend_ok).performClick();
		// 0 points is less than the 90 asked, so the item is refused.
		shows(screen, "积分不足：需要90积分，您有0积分");

		AdManager.getInstance(screen).awardPoints(100, screen); // the test's own award
		shows(screen, "您有100积分");
		screen.findViewById(R.id.spend_ok).performClick();
		// 100 - 90 leaves 10 points, and the screen reports result code 111 to its caller.
		shows(screen, "吃贡已开通，您有10积分");
		assertEquals(111, shadowOf(screen).getResultCode());
		set settings = Robolectric.buildActivity(set.class).setup().get();
		assertTrue(settings.chigongBox.isChecked());
		// A bought item has no animation on its box in the settings screen.
		assertNull(settings.chigongBox.getAnimation());
	}

	@Test
	public void offlineTheFailureShowsAndAnAwardWaits() throws Exception {
		Screens.offline();
		spend("获取积分失败，请检查网络");

		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = network.getActiveNetworkInfo();
		// With no active network, the award cannot be sent, so it is counted as pending under
		// "U_P".
		shadowOf(network).setActiveNetworkInfo(null);
		AdManager.getInstance(context).awardPoints(100, null);
		Screens.waitFor(() -> AdManager.getInstance(context).getPendingCount(AdManager.prefs, "U_P") == 1);
		// The network comes back before the server address, so the next spend screen first sends
		// the pending award and then reads 100, after which the count drops to 0.
		shadowOf(network).setActiveNetworkInfo(connected);
		Screens.server();
		spend("您有100积分"); // the waiting award went first
		assertEquals(0, AdManager.prefs.getInt("U_P", -1));
	}

	@Test
	public void within20SecondsTheLocalPointsAnswer() throws Exception {
		Screens.server();
		spend screen = spend("您有0积分");
		// Adds 30 points on the server directly, without the app knowing about it.
		new HttpClient().request(ServerUrls.apiHost() + "/award", AdManager.requestParams + "&points=30");
		// Within 20 seconds of "GetPointsTime", the screen shows the local count of 0 and not the
		// server's 30.
		spend("您有0积分");
		// Moving the stored time back by 20000 ms forces the next screen to ask the server.
		AdManager.prefs.edit().putLong("GetPointsTime", System.currentTimeMillis() - 20000).commit();
		spend("您有30积分");
	}
}
