// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// a banner view. A load reports loaded to its listener on the main thread, as the service would.
package d.c.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

import app.vendor.play.services.ads.AdEventListener;
import d.c.b.b.f.a.ne0;

public class j extends FrameLayout {
    public String adUnitId;
    public f adSize;
    public AdEventListener adListener;

    public j(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public void a(e_2 request) {
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        ne0.b.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
