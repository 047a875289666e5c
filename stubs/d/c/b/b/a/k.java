// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// the callback of a full-screen ad: a() dismissed, b() failed to show, c() shown.
package d.c.b.b.a;

public abstract class k {
    public void a() {
    }

    public void b(a adError) {
    }

    public void c() {
    }
}
