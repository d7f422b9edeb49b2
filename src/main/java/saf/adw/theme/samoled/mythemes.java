/*
 * Shows a gallery of theme screenshots and opens the store page of the package that matches the
 * tapped screenshot. The screenshots and the packages come from two string-array resources that
 * share indexes. openMarket is also used by AppRater. It tries the store app first and falls back
 * to a browser view of the author's site.
 */
package saf.adw.theme.samoled;

import java.util.ArrayList;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

public class mythemes extends Activity implements AdapterView.OnItemClickListener {

	private ArrayList<Integer> screenshots = new ArrayList<Integer>();
	private String[] packages;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Screenshot i shows the theme whose package is at index i of screenshotpkg
		for (String name : getResources().getStringArray(R.array.screenshotlist)) {
			// getIdentifier returns 0 when no drawable has this name, and that 0 is added as it
			// is.
			screenshots.add(getResources().getIdentifier(name, "drawable", getPackageName()));
		}
		packages = getResources().getStringArray(R.array.screenshotpkg);
		setContentView(R.layout.mythemes_chooser);
		final Gallery gallery = findViewById(R.id.mythemes_chooser);
		gallery.setAdapter(new wallpaper.ImageAdapter(getLayoutInflater(), R.layout.mythemes_item, screenshots));
		gallery.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The gallery position indexes packages directly, so both arrays must list their entries
		// in the same order. A screenshot with no matching package entry throws
		// ArrayIndexOutOfBoundsException.
		openMarket(this, packages[position]);
	}

	// Opens the store page of a package, or the author's website when there is no store
	static void openMarket(Context context, String pkg) {
		Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
		// Limiting the intent to the store app's package means a device without that app throws
		// ActivityNotFoundException, which leads into the website fallback.
		EMarketintent.setPackage("com.android.vending");
		// Callers may pass a non-Activity Context, as AppRater's context parameter allows.
		// Starting an activity from such a context needs FLAG_ACTIVITY_NEW_TASK.
		EMarketintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(EMarketintent);
		} catch (ActivityNotFoundException e) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.theme-maker.example/"));
			browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(browserIntent);
			} catch (ActivityNotFoundException ex) {
				// When no browser can handle the link either, the error is only printed and
				// nothing opens.
				ex.printStackTrace();
			}
		}
	}
}
