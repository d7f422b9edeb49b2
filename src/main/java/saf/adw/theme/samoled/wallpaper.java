/*
 * Lets the user preview one of the bundled wallpapers and set it as the system wallpaper. onCreate
 * resolves a full-size drawable and a thumbnail for each name in a string array, and the gallery
 * shows the thumbnails through ImageAdapter. Each selection stores its index and shows the
 * full-size image at that index in the preview. The set button applies that image and closes the
 * screen. The images and thumbnails lists share indexes, so a gallery position picks its full-size
 * image.
 */
package saf.adw.theme.samoled;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class wallpaper extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

	private ImageView imageView;
	private ArrayList<Integer> images = new ArrayList<Integer>();
	/**
	 * Starts at 0, so pressing set before any selection callback applies the first wallpaper.
	 */
	private int selected;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each name in the list has a full-size drawable and a thumbnail named <name>_small
		final Resources resources = getResources();
		final ArrayList<Integer> thumbs = new ArrayList<Integer>();
		for (String name : resources.getStringArray(R.array.wallpaperlist)) {
			images.add(resources.getIdentifier(name, "drawable", getPackageName()));
			// For example, the name default_wallpaper gives the thumbnail default_wallpaper_small.
			thumbs.add(resources.getIdentifier(name + "_small", "drawable", getPackageName()));
		}
		setContentView(R.layout.wallpaper_chooser);
		imageView = findViewById(R.id.wallpaper);
		final Gallery gallery = findViewById(R.id.gallery);
		gallery.setAdapter(new ImageAdapter(getLayoutInflater(), R.layout.wallpaper_item, thumbs));
		gallery.setOnItemSelectedListener(this);
		findViewById(R.id.set).setOnClickListener(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		selected = position;
		imageView.setImageResource(images.get(position));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onClick(View v) {
		try {
			// setResource can throw IOException. The screen then stays open with the same
			// selection, so the user can press set again.
			WallpaperManager.getInstance(this).setResource(images.get(selected));
			finish();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Shows each drawable of a list in its own item view; the premium themes screen uses it too
	static class ImageAdapter extends BaseAdapter {

		/**
		 * The layout's root must be an ImageView, because getView casts the inflated view to one.
		 */
		private final LayoutInflater inflater;
		private final int layout;
		/**
		 * The list is kept by reference, so changes the caller makes appear in later getCount and
		 * getView calls.
		 */
		private final List<Integer> drawables;

		ImageAdapter(LayoutInflater inflater, int layout, List<Integer> drawables) {
			this.inflater = inflater;
			this.layout = layout;
			this.drawables = drawables;
		}

		public int getCount() {
			return drawables.size();
		}

		public Object getItem(int position) {
			// Both getItem and getItemId return the position itself, so listeners work from the
			// position, as mythemes and wallpaper do.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view is reused rather than inflated again. Inflating with attachToRoot
			// false lets the gallery attach the view itself.
			ImageView image = (ImageView) convertView;
			if (image == null) {
				image = (ImageView) inflater.inflate(layout, parent, false);
			}
			image.setImageResource(drawables.get(position));
			return image;
		}
	}
}
