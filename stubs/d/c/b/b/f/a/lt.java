// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// the settings that set the SDK up. b is the lock, d_5 "setting up", e "set up", a_4 the
// listeners waiting, c the service that does the setting up, g the status.
package d.c.b.b.f.a;

import android.content.Context;

import java.util.ArrayList;

import d.c.b.b.a.w.b_2;
import d.c.b.b.a.w.c_2;

public class lt {
    public static lt instance;

    public final Object b = new Object();
    public boolean d_5;
    public boolean e;
    public final ArrayList<c_2> a_4 = new ArrayList<c_2>();
    public Service c;
    public b_2 g;

    public static lt a() {
        if (instance == null) {
            instance = new lt();
        }
        return instance;
    }

    public b_2 c() {
        return g;
    }

    public void d(Context context) {
        if (c == null) {
            c = new Service();
        }
    }

    public String b() {
        return "1.0.1";
    }

    /**
     * The service that sets up: b() runs the setup and tells the callback given to j2 that it is
     * done.
     */
    public static class Service {
        public kt callback;

        public void j2(kt callback) {
            this.callback = callback;
        }

        public void A3(b50 adapterCreator) {
        }

        public void b() {
            callback.a();
        }

        public void W1(String appId, d.c.b.b.d.b_2<Object> wrapper) {
        }
    }
}
