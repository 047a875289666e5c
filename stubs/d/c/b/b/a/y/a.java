// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// an interstitial ad. A load hands a new ad to its callback on the main thread; show reports
// shown, then dismissed.
package d.c.b.b.a.y;

import android.app.Activity;
import android.content.Context;

import d.c.b.b.a.e_2;
import d.c.b.b.a.k;
import d.c.b.b.f.a.ne0;

public class a {
    public k callback;

    public static void a(Context context, String adUnitId, e_2 request, final b_2 loadCallback) {
        ne0.b.post(new Runnable() {
            @Override
            public void run() {
                loadCallback.b(new a());
            }
        });
    }

    public void b(k callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        callback.c();
        ne0.b.post(new Runnable() {
            @Override
            public void run() {
                callback.a();
            }
        });
    }
}
