/*
 * Keeps in interstitialAd whatever object the request callback hands to its b method, and sets the
 * field to null when that callback's a method runs. InterstitialAdCallback calls
 * loadInterstitialAd again, with the static appContext, from two of its methods and nulls the
 * field from the third, so appContext must be set before those fire.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alvanor.suaracendet.R;

import d.c.b.b.a.e_2;
import d.c.b.b.a.l;
import d.c.b.b.a.y.a;
import d.c.b.b.a.y.b_2;

public class InterstitialAdManager {

    public static InterstitialAdManager instance;
    public static Context appContext;
    public a interstitialAd;
    public int lastStatus = -1;
    // Successful plays so far; MainActivity counts them to decide when to show the interstitial.
    public int playCount;

    public void loadInterstitialAd(Context context) {
        SharedPreferences pref = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        // A stored 2 under PREF_PURCHASED skips the request entirely; an absent key reads as 1 and
        // proceeds.
        if(pref.getInt("PREF_PURCHASED", 1) == 2) {
            return;
        }
        e_2.a requestBuilder = new e_2.a();
        e_2 adRequest = new e_2(requestBuilder);

        a.a(context,context.getResources().getString(R.string.admob_interstitial_ads_id),
                adRequest, new b_2() {
            @Override
            public void b(Object loadedAd) {
                interstitialAd = (a) loadedAd;
                Log.i("AdController", "onAdLoaded");
            }

            @Override
            public void a(l loadAdError) {
                Log.i("AdController", loadAdError.b);
                interstitialAd = null;
            }
        });
    }
}
