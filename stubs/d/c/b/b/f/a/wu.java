// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// the feature flags; j3 turns setting up on.
package d.c.b.b.f.a;

import android.content.Context;

public class wu {
    public static final nu<Boolean> j3 = new nu<Boolean>(true);

    public static void a(Context context) {
    }
}
