/*
 * Drives the rating prompt through real app launches, and rewrites the stored first-launch time
 * between launches to move across the day limit. Six launches at 4 days and a seventh at 2 days
 * show no dialog. The eighth, at 4 days, shows one. Its OK button opens the app's store page, and
 * a further launch adds no dialog.
 */
package saf.adw.theme.samoled;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.format.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);

	/**
	 * AppRater keeps any nonzero stored first-launch time, so this value replaces the real one for
	 * the following launches.
	 */
	private void firstLaunchDaysAgo(int days) {
		prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - days * DateUtils.DAY_IN_MILLIS).commit();
	}

	@Test
	public void asksOnceUsedEnoughLaunchesAndDaysUntilOk() throws Exception {
		firstLaunchDaysAgo(4);
		for (int i = 1; i <= 6; i++) {
			MenuActivityTest.launch();
		}
		// The seventh launch reaches the count, but 2 days is below the 3-day limit.
		firstLaunchDaysAgo(2);
		MenuActivityTest.launch();
		assertEquals(0, ShadowDialog.getShownDialogs().size());

		// On the eighth launch, the count of 8 and the 4 days both meet the limits.
		firstLaunchDaysAgo(4);
		Activity menu = MenuActivityTest.launch();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button's listener runs through the main looper, so the looper is idled before the
		// started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=saf.adw.theme.samoled", shadowOf(menu).getNextStartedActivity().getDataString());

		MenuActivityTest.launch();
		// The dontshowagain flag makes this launch return early, so the count of shown dialogs
		// stays at 1.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
