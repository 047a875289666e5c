// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// b is the main thread's handler.
package d.c.b.b.f.a;

import android.os.Handler;
import android.os.Looper;

public class ne0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
