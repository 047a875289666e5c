// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// the error given when an ad fails to load; b is its message.
package d.c.b.b.a;

public class l {
    public String b;
}
