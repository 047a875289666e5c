/*
 * Ad callbacks for a banner container: the RelativeLayout given at construction is made visible
 * when an ad loads and set to GONE when loading fails, so an empty banner takes no space. Close
 * and open events are only logged.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.Strings;
import app.vendor.play.services.ads.AdEventListener;
import app.vendor.play.services.ads.AdLoadFailure;

public class BannerAdListener extends AdEventListener {
    public final RelativeLayout bannerLayout;

    public BannerAdListener(DialogHost dialogHost, RelativeLayout view) {
        this.bannerLayout = view;
    }

    @Override
    public void onAdLoaded() {
        Log.e("ADSTAG", "Banner onAdLoaded()");
        this.bannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(AdLoadFailure error) {
        // The error code is appended right after the message text, with no separator.
        Log.e("ADSTAG", Strings.newBuilder("Banner onAdFailedToLoad()").append(error.code).toString());
        this.bannerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClosed() {
        Log.e("ADSTAG", "Banner onAdClosed()");
    }

    @Override
    public void onAdOpened() {
        Log.e("ADSTAG", "Banner onAdOpened()");
    }
}
