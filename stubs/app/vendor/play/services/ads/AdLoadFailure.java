// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// why a banner failed to load.
package app.vendor.play.services.ads;

public class AdLoadFailure {
    public int code;
}
