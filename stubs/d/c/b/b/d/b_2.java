// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// a wrapper that hands an object on.
package d.c.b.b.d;

public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
