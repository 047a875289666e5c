// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// the callback that ends setting up: each waiting listener is told once.
package d.c.b.b.f.a;

import java.util.ArrayList;

import d.c.b.b.a.w.c_2;

public class kt {
    public final lt settings;

    public kt(lt settings) {
        this.settings = settings;
    }

    public void a() {
        ArrayList<c_2> listeners;
        synchronized (settings.b) {
            settings.d_5 = false;
            settings.e = true;
            settings.g = new jt(settings);
            listeners = new ArrayList<c_2>(settings.a_4);
            settings.a_4.clear();
        }
        for (c_2 listener : listeners) {
            listener.a(settings.g);
        }
    }
}
