// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// d.c reads a feature flag's value.
package d.c.b.b.f.a;

public class uq {
    public static final uq d = new uq();

    public final Flags c = new Flags();

    public static class Flags {
        public <T> T a(nu<T> flag) {
            return flag.value;
        }
    }
}
