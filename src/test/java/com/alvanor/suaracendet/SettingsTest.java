/*
 * Opens SettingsActivity with Robolectric and checks what it writes to the "PREF" shared
 * preferences and what it shows or starts. Each persistence check opens a second instance, so the
 * value comes back from preferences and not from the first instance's widgets. The rating tests
 * set the bar in code and expect the activity's listener to react as it would to a user.
 */
package com.alvanor.suaracendet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.alvanor.suaracendet.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lib.tools.AppTools;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Robolectric resets application state between tests, so each test starts with an empty file.
     */
    SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREF", Context.MODE_PRIVATE);
    }

    /**
     * setup() carries the activity through create, start and resume, so its views and listeners
     * exist before a test touches them.
     */
    SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void theNotificationSwitchIsSavedAndRemoveAdsIsHidden() {
        SettingsActivity settings = open();
        assertEquals(View.GONE, settings.removeAdsText.getVisibility());
        assertTrue(settings.notificationSwitch.isChecked());
        // The click turns the switch from its default on to off. The default of true in getBoolean
        // means a key that was never written would also fail the check.
        settings.notificationSwitch.performClick();
        assertFalse(prefs().getBoolean("PREF_NOTIFICATION_ACTIVE", true));
        assertFalse(open().notificationSwitch.isChecked());
    }

    @Test
    public void aRatingBelowFiveThanksAndTheRowStaysHidden() {
        SettingsActivity settings = open();
        assertEquals(View.VISIBLE, settings.ratingLayout.getVisibility());
        // A rating of 4 out of 5 should bring a toast, start no activity, and hide the row both
        // now and on the next opening.
        settings.ratingBar.setRating(4);
        assertEquals("Thanks for your rating !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals(View.GONE, settings.ratingLayout.getVisibility());
        assertEquals(View.GONE, open().ratingLayout.getVisibility());
    }

    @Test
    public void fiveStarsOpenTheStorePageOrElseTheWebPage() {
        SettingsActivity settings = open();
        settings.ratingBar.setRating(5);
        assertEquals(Uri.parse("market://details?id=com.alvanor.suaracendet"),
                shadowOf(settings).getNextStartedActivity().getData());

        // is_rating is reset so that the reopened activity handles a second five-star rating.
        AppTools.putBoolean(settings, "is_rating", false);
        Uri web = Uri.parse(settings.getString(R.string.txt_open_app_2));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only a browser is registered for the web URI. With checkActivities(true), starting an
        // intent that nothing resolves throws, so the market intent fails and the activity is
        // expected to fall back to the web page.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings = open();
        settings.ratingBar.setRating(5);
        assertEquals(web, shadowOf(settings).getNextStartedActivity().getData());
    }
}
