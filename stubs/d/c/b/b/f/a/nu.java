// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// a feature flag with its value.
package d.c.b.b.f.a;

public class nu<T> {
    public final T value;

    public nu(T value) {
        this.value = value;
    }
}
