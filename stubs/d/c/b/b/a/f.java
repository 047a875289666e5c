// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// the size of a banner, in dp.
package d.c.b.b.a;

public class f {
    public static final f i = new f(320, 50);
    public static final f q = new f(0, 0);

    public final int width;
    public final int height;
    public boolean d_5;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
