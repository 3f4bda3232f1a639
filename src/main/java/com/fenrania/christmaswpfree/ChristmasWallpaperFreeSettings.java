/*
 * Shows the wallpaper's preference screen, backed by the shared preferences file the service
 * listens to, and adds two store links. The file name is set before the XML is inflated, and the
 * change listener registered in onCreate is removed in onDestroy. Each link is wired only if its
 * key exists in the inflated XML.
 */
package com.fenrania.christmaswpfree;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class ChristmasWallpaperFreeSettings extends PreferenceActivity 
        implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	private final String RATE_US_BUTTON_KEY = "rate_us_button";
	private final String FULL_VERSION_BUTTON_KEY = "full_version_button";
	private final String MARKET_URL = "market://details?id=";
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
        // Set before inflation so the preferences bind to the file the service watches rather than
        // the activity's default file.
        getPreferenceManager().setSharedPreferencesName(
                ChristmasWallpaperFree.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wallpaper_settings);
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
		Preference rateUsButton = findPreference(RATE_US_BUTTON_KEY);
		if(rateUsButton!=null)
			rateUsButton.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				
				@Override
				public boolean onPreferenceClick(Preference preference) {
					// The app's own package name is appended, giving a market details URI for its
					// store listing.
					String rateURL = MARKET_URL+getPackageName();
			        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(rateURL));
					startActivity(browserIntent);
					// Returning true tells the framework the click was handled.
					return true;
				}
			});
		Preference fullVersionButton = findPreference(FULL_VERSION_BUTTON_KEY);
		if(fullVersionButton!=null)
			fullVersionButton.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				
				@Override
				public boolean onPreferenceClick(Preference preference) {
					// A fixed package name is used here instead of this app's own, so this link
					// opens a different listing.
					String fullVerURL = MARKET_URL+"com.fenrania.christmaswp";
			        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullVerURL));
					startActivity(browserIntent);
					return true;
				}
			});
	}
	
	@Override
	protected void onDestroy() {
		// This pairs with the registration in onCreate, so the preferences object stops calling
		// back into a destroyed activity.
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}
	
}
