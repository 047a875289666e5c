// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// an ad request and its builder.
package d.c.b.b.a;

public class e_2 {
    public e_2(a builder) {
    }

    public static class a {
    }
}
