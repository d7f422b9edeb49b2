/*
 * Shows a menu of seven image buttons, sized to the screen width, and routes each tap to a screen,
 * a store page, a web page or closing the menu. onCreate reads the display metrics, scales every
 * image's layout size from a 480 px wide design, and registers this activity as the click listener
 * for all seven views. onClick picks an action by the tapped view's id. Store and app links fall
 * back to a browser when no app can take them, and any remaining launch failure is only logged.
 */
package saf.adw.theme.samoled;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class MenuActivity extends Activity implements View.OnClickListener {
		
	DisplayMetrics displayMetrics = new DisplayMetrics();
	private float ratio;
	private int screenWidth, screenHeight;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		// Scale the menu images relative to a 480 px wide screen
		displayMetrics = getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		// A width of 720 px gives a ratio of 1.5, so a 240 by 150 image becomes 360 by 225 px.
		ratio = screenWidth / 480.0f;
		final ImageView imgView1 = findViewById(R.id.menu_set_wallpaper);
		final ImageView imgView2 = findViewById(R.id.menu_more_app);
		final ImageView imgView3 = findViewById(R.id.menu_author_website); 
		final ImageView imgView4 = findViewById(R.id.menu_premium_themes); 
		final ImageView imgView5 = findViewById(R.id.menu_help); 
		final ImageView imgView6 = findViewById(R.id.menu_rate_app); 
		final ImageView imgView7 = findViewById(R.id.menu_exit); 
		
		
		// The int casts truncate. At 360 px wide the ratio is 0.75, so a height of 115 gives
		// 86.25, which becomes 86. Sizes are set before the first layout pass, so they take effect
		// without a requestLayout call.
		imgView1.getLayoutParams().width = (int)(ratio * 240.0f);
		imgView1.getLayoutParams().height = (int)(ratio * 150.0f);
		imgView2.getLayoutParams().width = (int)(ratio * 240.0f);
		imgView2.getLayoutParams().height = (int)(ratio * 150.0f);		
		imgView3.getLayoutParams().width = (int)(ratio * 240.0f);
		imgView3.getLayoutParams().height = (int)(ratio * 115.0f);		
		imgView4.getLayoutParams().width = (int)(ratio * 240.0f);
		imgView4.getLayoutParams().height = (int)(ratio * 115.0f);		
		imgView5.getLayoutParams().width = (int)(ratio * 160.0f);
		imgView5.getLayoutParams().height = (int)(ratio * 122.0f);		
		imgView6.getLayoutParams().width = (int)(ratio * 160.0f);
		imgView6.getLayoutParams().height = (int)(ratio * 122.0f);		
		imgView7.getLayoutParams().width = (int)(ratio * 160.0f);
		imgView7.getLayoutParams().height = (int)(ratio * 122.0f);	
		
		// Every button shares this single listener, so each new button needs its id added as a
		// case in onClick.
		imgView1.setOnClickListener(this);
		imgView2.setOnClickListener(this);
		imgView3.setOnClickListener(this);
		imgView4.setOnClickListener(this);
		imgView5.setOnClickListener(this);
		imgView6.setOnClickListener(this);
		imgView7.setOnClickListener(this);
		// Runs on every creation of this activity, including recreation after a configuration
		// change.
		AppRater.app_launched(this);					
	}

	@Override
	public void onClick(View v) {
		// Ids without a case reach the default branch and do nothing.
		switch (v.getId()) {
			
			case R.id.menu_set_wallpaper: {		
				startActivity(new Intent(this, wallpaper.class));
			}
			break;
			
			case R.id.menu_more_app: {
				String marketuriString = "market://search?q=pub:\"Example Publisher\"&c=apps";
		 		    Intent EMarketintent = new Intent(
		 		      Intent.ACTION_VIEW, 
		 		      Uri.parse(marketuriString) );
		 		    // Setting the package limits the intent to that store app. If the app is
		 		    // absent, startActivity throws ActivityNotFoundException, and the catch below
		 		    // opens the web page instead.
		 		    EMarketintent.setPackage("com.android.vending");
		 		    // NEW_TASK starts the store in its own task rather than stacking it on this
		 		    // menu.
		 		    EMarketintent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK ); 	 		    
		 		    try {	
		 		      startActivity(EMarketintent);   
		 		    } 
		 		    catch (ActivityNotFoundException e) {
		 		    	// Didn't launch the Play Store? Go to the website
		 		    	String link = "http://www.theme-maker.example/";
		 		        Uri browserUri = Uri.parse(link);
		 		        Intent browserIntent = new Intent(Intent.ACTION_VIEW, browserUri);
		 		        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 		        try
		 		        {
		 		        	startActivity(browserIntent);
		 		        }
		 		        catch (ActivityNotFoundException ex)
		 		        {
		 		            ex.printStackTrace();
		 		        }
		 		    } catch (Exception e) {
		 		    	e.printStackTrace();
		 		    }									
			}
			break;	
			
			case R.id.menu_author_website: {
				String siteurl = "http://www.theme-maker.example/";					
				// No package is set, so any app that handles the URL may open it. If none can, the
				// error is only printed.
				Intent mysite = new Intent(Intent.ACTION_VIEW);
				mysite.setData(Uri.parse(siteurl));
				try {
					startActivity(mysite);
				}
				catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
			break;
			
			case R.id.menu_premium_themes: {	
				startActivity(new Intent(this, mythemes.class));
			}
			break;
			
			case R.id.menu_help: {					
				String siteurl = "fb://profile/100000000000000";					
				Intent mysite = new Intent(Intent.ACTION_VIEW, Uri.parse(siteurl));
				// If no installed app handles this URI scheme, the catch opens the matching web
				// page in a browser.
				try {	
					  startActivity(mysite);   
					} 
				catch (ActivityNotFoundException e) {
						// Didn't launch the Facebook app? Go to the website
						String linkfb = "http://www.facebook.com/example.author";
						Uri browserUrifb = Uri.parse(linkfb);
						Intent browserIntentfb = new Intent(Intent.ACTION_VIEW, browserUrifb);
						browserIntentfb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						try
						{
							startActivity(browserIntentfb);
						}
						catch (ActivityNotFoundException ex)
						{
						    ex.printStackTrace();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}			
			}
			break;		
			
			case R.id.menu_rate_app: {
				// The URI is built from this app's own package name, so it points to the listing
				// of whichever build is running.
				String marketuriString = "market://details?id=" + getPackageName();
			  		 Intent EMarketintent = new Intent(Intent.ACTION_VIEW,Uri.parse(marketuriString));	
			  		EMarketintent.setPackage("com.android.vending");
			  		EMarketintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			  		try {	
			  			      startActivity(EMarketintent);   
			  			    } 
			  			    catch (ActivityNotFoundException e) {
			  			    	// Didn't launch the Play Store? Go to the website
			  			    	String link = "http://www.theme-maker.example/";
			  			        Uri browserUri = Uri.parse(link);
			  			        Intent browserIntent = new Intent(Intent.ACTION_VIEW, browserUri);
			  			        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			  			        try
			  			        {
			  			        	startActivity(browserIntent);
			  			        }
			  			        catch (ActivityNotFoundException ex)
			  			        {
			  			            ex.printStackTrace();
			  			        }
			  			    } catch (Exception e) {
			  			    	e.printStackTrace();
			  			    }					
			}
			break;	
			
			case R.id.menu_exit:
				// Closes only this activity; other activities in the task are left as they are.
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Run the Garbage Collector
		System.gc();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Run the Garbage Collector
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// Toast Message
	public void toast(String msg) {
		// Uses the application context and the long duration, so the message outlives a quick
		// screen change.
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
}
