// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// what a banner tells its listener.
package app.vendor.play.services.ads;

public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdLoadFailure error) {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
