/*
 * Walks the wallpaper chooser from its first preview through a selection to applying it.
 * Robolectric's WallpaperManager shadow reads back which resource was set.
 */
package saf.adw.theme.samoled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class wallpaperTest {

	@Test
	public void setsSelectedWallpaperAndCloses() {
		wallpaper chooser = Robolectric.buildActivity(wallpaper.class).setup().get();
		ImageView preview = chooser.findViewById(R.id.wallpaper);
		// The gallery's first selection callback arrives through the main looper, so the looper is
		// idled before the preview is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Before any user action, the preview shows the image at index 0.
		assertEquals(R.drawable.default_wallpaper, shadowOf(preview.getDrawable()).getCreatedFromResId());

		((Gallery) chooser.findViewById(R.id.gallery)).setSelection(1);
		// setSelection(1) reaches onItemSelected only after the looper runs, which also updates
		// selected.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.default_wallpaper_2, shadowOf(preview.getDrawable()).getCreatedFromResId());

		chooser.findViewById(R.id.set).performClick();
		// The set button applies images.get(selected), here index 1, and finishes only after that
		// call succeeds.
		assertTrue(WallpaperManager.getInstance(chooser).hasResourceWallpaper(R.drawable.default_wallpaper_2));
		assertTrue(chooser.isFinishing());
	}
}
