// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// the banner view that the app creates.
package d.c.b.b.a;

import android.content.Context;

public class h extends j {
    public h(Context context) {
        super(context);
    }
}
