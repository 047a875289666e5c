// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// a part that is set up with the app's context.
package d.c.b.b.f.a;

import android.content.Context;

public class x40 {
    public static x40 b;

    public void a(Context context, String appId) {
    }
}
