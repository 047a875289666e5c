package ads;

import android.util.Log;

import d.c.b.b.a.a;
import d.c.b.b.a.k;

/**
 * Reloads after dismissal or a failed show, using the static appContext, which must be set first.
 * Clears the ad once shown so it is not shown again.
 */
public class InterstitialAdCallback extends k {

    public final InterstitialAdManager manager;

    public InterstitialAdCallback(InterstitialAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        this.manager.loadInterstitialAd(InterstitialAdManager.appContext);
    }

    @Override
    public void b(a adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
        this.manager.loadInterstitialAd(InterstitialAdManager.appContext);
    }

    @Override
    public void c() {
        // Called when fullscreen content is shown.
        this.manager.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
