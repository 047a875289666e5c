// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// tells one listener the status on the main thread.
package d.c.b.b.f.a;

import d.c.b.b.a.w.c_2;

public class it implements Runnable {
    public final lt settings;
    public final c_2 listener;

    public it(lt settings, c_2 listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(settings.g);
    }
}
