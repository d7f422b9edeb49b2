/*
 * Checks the menu screen reached through the app's launcher entry. It checks the screen's type and
 * its width-scaled button sizes, and which screen or link each button starts. It also checks that
 * store and profile links fall back to web addresses when only a browser can handle them. launch
 * and browserOnly are static so the other test classes can reuse them. browserOnly changes the
 * package manager for the rest of the test, so later clicks see only the browser.
 */
package saf.adw.theme.samoled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	/**
	 * The author-site fallback address, also checked by mythemesTest.
	 */
	static final String SITE = "http://www.theme-maker.example/";

	// Starts the app as the launcher does: the manifest's MAIN/LAUNCHER entry
	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The start activity is resolved from the manifest, so the test follows whatever activity
		// is declared as the launcher.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start, resume and layout, so views already have their measured sizes.
		return Robolectric.buildActivity(start, intent).setup().get();
	}

	// From here on only a browser is installed: no store, no Facebook app
	static void browserOnly() {
		Application app = RuntimeEnvironment.getApplication();
		ComponentName browser = new ComponentName("example.browser", "example.browser.Browser");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// Only the http scheme is registered, so market: and fb: intents find no handler.
		filter.addDataScheme("http");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
		// With activity checking on, startActivity throws ActivityNotFoundException for intents
		// that nothing resolves, which is what sends openMarket and the other links to their
		// fallbacks.
		shadowOf(app).checkActivities(true);
	}

	private Intent click(Activity menu, int id) {
		menu.findViewById(id).performClick();
		// getNextStartedActivity removes the intent it returns, so each click's intent is read
		// once, in order.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	@Config(qualifiers = "w720dp-h1280dp-mdpi")
	public void startOpensMenuScaledToScreenWidth() throws Exception {
		Activity menu = launch();
		assertTrue(menu instanceof MenuActivity);
		View first = menu.findViewById(R.id.menu_set_wallpaper);
		View help = menu.findViewById(R.id.menu_help);
		assertEquals(360, first.getWidth());
		assertEquals(225, first.getHeight());
		assertEquals(240, help.getWidth());
		assertEquals(183, help.getHeight());
	}

	@Test
	public void setWallpaperAndPremiumThemesOpenTheirScreens() throws Exception {
		Activity menu = launch();
		assertEquals(wallpaper.class.getName(), click(menu, R.id.menu_set_wallpaper).getComponent().getClassName());
		assertEquals(mythemes.class.getName(), click(menu, R.id.menu_premium_themes).getComponent().getClassName());
	}

	// A store button sends its link to the store, and the website when there is no store
	private void assertStoreOrWebsite(int id, String link) throws Exception {
		Activity menu = launch();
		// Before browserOnly, started intents are recorded without being resolved, so the store
		// intent itself is returned.
		Intent store = click(menu, id);
		assertEquals(link, store.getDataString());
		assertEquals("com.android.vending", store.getPackage());
		browserOnly();
		// The same menu is clicked again after browserOnly. The store intent now fails and the
		// site address is used.
		assertEquals(SITE, click(menu, id).getDataString());
	}

	@Test
	public void moreAppsOpensStoreSearchOrWebsite() throws Exception {
		assertStoreOrWebsite(R.id.menu_more_app, "market://search?q=pub:\"Example Publisher\"&c=apps");
	}

	@Test
	public void websiteOpensAuthorSite() throws Exception {
		// The website button goes straight to the site, with no store attempt.
		assertEquals(SITE, click(launch(), R.id.menu_author_website).getDataString());
	}

	@Test
	public void helpOpensFacebookAppOrPage() throws Exception {
		Activity menu = launch();
		// Only the scheme and path prefix are checked, so the profile id is left open.
		assertTrue(click(menu, R.id.menu_help).getDataString().startsWith("fb://profile/"));
		browserOnly();
		// After browserOnly the fb: link has no handler, so the http page is opened.
		assertEquals("http://www.facebook.com/example.author", click(menu, R.id.menu_help).getDataString());
	}

	@Test
	public void rateOpensStorePageOrWebsite() throws Exception {
		assertStoreOrWebsite(R.id.menu_rate_app, "market://details?id=saf.adw.theme.samoled");
	}

	@Test
	public void exitFinishesMenu() throws Exception {
		Activity menu = launch();
		menu.findViewById(R.id.menu_exit).performClick();
		assertTrue(menu.isFinishing());
	}
}
