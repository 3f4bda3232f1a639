/*
 * Robolectric tests of the settings activity: each test finds a preference by key and acts on it
 * the way the screen would. One test ticks the "rotate" checkbox and reads it back from the shared
 * preferences file named by the wallpaper service's constant. The other two call a button's click
 * listener through assertOpens and check the view intent that the activity started.
 */
package com.fenrania.christmaswpfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChristmasWallpaperFreeSettingsTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own freshly
     * created and resumed activity.
     */
    private final ChristmasWallpaperFreeSettings settings =
            Robolectric.setupActivity(ChristmasWallpaperFreeSettings.class);

    @Test
    public void checkboxIsStoredInThePreferencesTheServiceListensOn() {
        ((CheckBoxPreference) settings.findPreference("rotate")).setChecked(true);
        // The default false means the test also fails when the key went to a different preference
        // file than the one this constant names.
        assertTrue(settings.getSharedPreferences(ChristmasWallpaperFree.SHARED_PREFS_NAME,
                Context.MODE_PRIVATE).getBoolean("rotate", false));
    }

    @Test
    public void rateUsOpensTheStorePageOfThisApp() {
        assertOpens("rate_us_button", "market://details?id=com.fenrania.christmaswpfree");
    }

    @Test
    public void fullVersionOpensTheStorePageOfTheFullVersion() {
        assertOpens("full_version_button", "market://details?id=com.fenrania.christmaswp");
    }

    private void assertOpens(String buttonKey, String url) {
        Preference button = settings.findPreference(buttonKey);
        // The listener is called directly rather than through a simulated click, and it must
        // return true to show it handled the click.
        assertTrue(button.getOnPreferenceClickListener().onPreferenceClick(button));
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The comparison is between Uri objects, so the package id must match exactly.
        assertEquals(Uri.parse(url), started.getData());
    }
}
