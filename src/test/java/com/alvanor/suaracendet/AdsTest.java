/*
 * Checks how MainActivity's ad area reacts to a working network, to no network and to a stored
 * purchase value. Each test starts a fresh main screen through Host.startMain, which also binds
 * the player service. It then reads the ad container's views and the interstitial held by
 * InterstitialAdManager.instance, before and after a tile tap.
 */
package com.alvanor.suaracendet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.alvanor.suaracendet.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.InterstitialAdManager;
import d.c.b.b.a.j;
import lib.tools.AppTools;

/** The banner and the interstitial, through the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void theBannerShowsOnceLoadedAndAPlayShowsTheInterstitial() {
        MainActivity main = Host.startMain();
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());
        // The banner is expected as the container's first child, and its ad unit must be the id
        // from the app's string resources.
        j banner = (j) main.adContainer.getChildAt(0);
        assertEquals(main.getString(R.string.admob_banner_ads_id), banner.adUnitId);

        d.c.b.b.a.y.a loaded = InterstitialAdManager.instance.interstitialAd;
        assertNotNull(loaded);
        // This tap on the first tile of the first page is the play that should show the loaded
        // interstitial. Keeping the earlier reference in loaded lets the test tell the reloaded ad
        // apart from the one shown.
        Host.tap(main, 0, 0);
        // shown, dismissed, and the next one loaded
        assertNotNull(InterstitialAdManager.instance.interstitialAd);
        assertNotSame(loaded, InterstitialAdManager.instance.interstitialAd);
    }

    @Test
    public void withoutANetworkTheBannerIsHidden() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the screen should neither show a banner nor add one.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Host.startMain();
        assertEquals(View.GONE, main.adContainer.getVisibility());
        assertEquals(0, main.adContainer.getChildCount());
    }

    @Test
    public void aPurchaseHidesTheBannerAndLoadsNoAd() {
        // Clearing the singleton first means the later null check reads an instance created after
        // the purchase value is stored.
        InterstitialAdManager.instance = null;
        AppTools.putInt(RuntimeEnvironment.getApplication(), "PREF_PURCHASED", 2);
        MainActivity main = Host.startMain();
        // Unlike the no-network case, here the container is collapsed to zero height rather than
        // set to GONE.
        assertEquals(0, main.adContainer.getLayoutParams().height);
        assertEquals(0, main.adContainer.getChildCount());
        Host.tap(main, 0, 0);
        assertNull(InterstitialAdManager.instance.interstitialAd);
    }
}
