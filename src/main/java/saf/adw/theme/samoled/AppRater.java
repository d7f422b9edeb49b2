/*
 * Keeps a launch count and a first-launch time in a private preferences file, and shows a rating
 * dialog once both limits are reached. The dialog's OK button opens the app's store page through
 * mythemes.openMarket and sets a flag. Once that flag is set, later calls return before counting
 * or prompting. Cancel leaves the flag unset, so the prompt comes back on each later launch that
 * still meets the limits.
 */
package saf.adw.theme.samoled;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

public class AppRater {

	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 7;

	// Counts the launches and asks for a rating once the app has been used both
	// LAUNCHES_UNTIL_PROMPT times and DAYS_UNTIL_PROMPT days
	public static void app_launched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		// The first call stores 1, because a missing count reads as 0.
		final long launch_count = prefs.getLong("launch_count", 0) + 1;
		long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// A stored 0 means no first launch was ever saved. The time is set once and then kept
		// unchanged.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
		}
		prefs.edit().putLong("launch_count", launch_count).putLong("date_firstlaunch", date_firstLaunch).commit();

		// For example, the 7th launch 4 days after the first passes both tests. The 7th launch at
		// 2 days does not, but the 8th is checked again. The int-by-long product is computed in
		// long.
		if (launch_count >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= date_firstLaunch + DAYS_UNTIL_PROMPT * DateUtils.DAY_IN_MILLIS) {
			new AlertDialog.Builder(context)
				.setTitle(R.string.dialog_title)
				.setMessage(R.string.dialog_message)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mythemes.openMarket(context, context.getPackageName());
						// The flag is set after openMarket returns. Even when no store or browser
						// opened, the prompt never shows again.
						prefs.edit().putBoolean("dontshowagain", true).commit();
					}
				})
				.setNegativeButton(R.string.cancel, null)
				.show();
		}
	}
}
