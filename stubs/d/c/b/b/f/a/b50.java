// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// the creator of mediation adapters, of which this stand-in has none.
package d.c.b.b.f.a;

public class b50 {
}
