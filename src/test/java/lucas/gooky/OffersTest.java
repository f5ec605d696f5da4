/*
 * Checks the offers list opened from the points screen against the local AdServer. A click on the
 * award button loads the offers and shows them as a list dialog. A pick then opens a confirm
 * dialog, and a confirmed pick opens an answer dialog and sends the pick to the server. next()
 * moves through these dialogs in order. The second test moves the app to an unreachable address,
 * so the list never shows.
 */
package lucas.gooky;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {

	/**
	 * Polls with Screens.waitFor until the latest dialog is a showing one other than last, so
	 * passing null takes the first dialog shown; it throws AssertionError when the wait runs out.
	 */
	static AlertDialog next(AlertDialog last) throws Exception {
		Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != last && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void aPickedOfferIsConfirmedAndSent() throws Exception {
		AdServer server = Screens.server();
		// The server object is shared by every test, so picks from earlier tests are cleared first
		// and the join below sees only this pick.
		server.picks.clear();
		spend screen = PointsTest.spend("您有0积分");
		screen.findViewById(R.id.spend_award).performClick();
		AlertDialog list = next(null);
		assertEquals("下载试玩：象棋大师", shadowOf(list).getItems()[0]);
		assertEquals(3, shadowOf(list).getItems().length);
		// The flag is not stored at the moment the list shows, so the test waits for it.
		Screens.waitFor(() -> AdManager.prefs.getBoolean("pref_offers_shown", false));

		shadowOf(list).clickOnItem(1);
		AlertDialog confirm = next(list);
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper lets the cancel handling finish before dialogOpen is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AdManager.getInstance(screen).dialogOpen);

		// The list dialog can still be used after a cancel, so the same item is picked a second
		// time.
		shadowOf(list).clickOnItem(1);
		confirm = next(confirm);
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AlertDialog answer = next(confirm);
		assertEquals("已收到您的选择：关注公众号：每日棋牌", shadowOf(answer).getMessage().toString());
		// The server stores one entry: the pick's text, a space, then the network type.
		assertEquals("关注公众号：每日棋牌 " + new NetworkStatus(screen).getNetworkType(), String.join(",", server.picks));
		assertEquals("您有0积分", screen.spendText.getText().toString()); // offers give no points
	}

	@Test
	public void aFailedListSaysSo() throws Exception {
		Screens.server();
		spend screen = PointsTest.spend("您有0积分");
		// Comes after the first load has already shown 0 points, so only the award click meets the
		// unreachable address.
		Screens.offline();
		screen.findViewById(R.id.spend_award).performClick();
		Screens.waitFor(() -> "暂时没有推荐".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
