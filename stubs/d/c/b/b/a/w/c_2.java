// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// the listener told when setting up is done.
package d.c.b.b.a.w;

public interface c_2 {
    void a(b_2 status);
}
