// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// the status that setting up reports.
package d.c.b.b.a.w;

public interface b_2 {
}
