// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// the status of a finished setup.
package d.c.b.b.f.a;

import d.c.b.b.a.w.b_2;

public class jt implements b_2 {
    public final lt settings;

    public jt(lt settings) {
        this.settings = settings;
    }
}
