/*
 * Taps screenshots in the premium themes gallery and checks the intent that starts. With the store
 * present it is the tapped package's store page, aimed at the store app with the new-task flag.
 * With only a browser installed it is the author's site.
 */
package saf.adw.theme.samoled;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class mythemesTest {

	private Intent tap(mythemes themes, int position) {
		Gallery gallery = themes.findViewById(R.id.mythemes_chooser);
		// getChildAt counts only visible children, so the first visible position is subtracted.
		// The id passed equals the position, matching ImageAdapter.getItemId.
		gallery.performItemClick(gallery.getChildAt(position - gallery.getFirstVisiblePosition()), position, position);
		return shadowOf(themes).getNextStartedActivity();
	}

	@Test
	public void screenshotOpensItsStorePage() {
		Intent store = tap(Robolectric.buildActivity(mythemes.class).setup().get(), 1);
		assertEquals("market://details?id=example.theme.bamboo", store.getDataString());
		assertEquals("com.android.vending", store.getPackage());
		// The flags are compared whole, so any extra flag on the intent fails this check.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.getFlags());
	}

	@Test
	public void withoutStoreOpensWebsite() {
		// From here on the store intent throws ActivityNotFoundException, which sends openMarket
		// to its website fallback.
		MenuActivityTest.browserOnly();
		Intent site = tap(Robolectric.buildActivity(mythemes.class).setup().get(), 1);
		assertEquals(MenuActivityTest.SITE, site.getDataString());
	}
}
