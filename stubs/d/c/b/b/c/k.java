// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// its log.
package d.c.b.b.c;

import android.util.Log;

public class k {
    public static void S2(String message) {
        Log.i("Ads", message);
    }

    public static void h3(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
