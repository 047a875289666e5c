// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// the callback of an interstitial load: b() loaded, a() failed.
package d.c.b.b.a.y;

import d.c.b.b.a.l;

public abstract class b_2 {
    public abstract void b(Object loadedAd);

    public abstract void a(l loadAdError);
}
