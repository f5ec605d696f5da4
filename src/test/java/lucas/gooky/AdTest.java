/*
 * Robolectric tests of the pause screen's ad dialog: pause() takes a still table, clicks its pause
 * button and opens the pause screen it started. One test checks that the dialog's WebView loads
 * apiHost plus "/ad?" plus requestParams and that the banner height becomes WRAP_CONTENT once the
 * page loads, then closes the dialog and resumes; the other checks that after Screens.offline() no
 * dialog appears and resume still finishes the screen.
 */
package lucas.gooky;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

	static pause pause() {
		Gooky_main main = GameTest.still();
		main.findViewById(R.id.btn_pause).performClick();
		return TableScreensTest.open(shadowOf(main).getNextStartedActivity(), pause.class);
	}

	@Test
	public void pauseShowsTheAdThenResumes() throws Exception {
		Screens.server();
		pause screen = pause();
		AlertDialog ad = OffersTest.next(null);
		LinearLayout banner = (LinearLayout) ((ViewGroup) shadowOf(ad).getView()).getChildAt(0);
		WebView page = (WebView) banner.getChildAt(0);
		// The expected URL has no separator before requestParams because adPath already ends in
		// "?".
		assertEquals(ServerUrls.apiHost() + "/ad?" + AdManager.requestParams, shadowOf(page).getLastLoadedUrl());
		shadowOf(page).performSuccessfulPageLoadClientCallbacks();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, banner.getLayoutParams().height);

		ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ad.isShowing());
		screen.findViewById(R.id.b_resume).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void withoutTheServerPauseStillWorks() throws Exception {
		Screens.offline();
		pause screen = pause();
		// The sleep and the looper drain give any late work time to finish, so a dialog shown late
		// would still be caught.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		screen.findViewById(R.id.b_resume).performClick();
		assertTrue(screen.isFinishing());
	}
}
