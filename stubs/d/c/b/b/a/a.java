// Stand-in for Google Mobile Ads (an ad service, not rebuilt here), under the shortened name the app calls:
// the error given when a full-screen ad fails to show.
package d.c.b.b.a;

public class a {
}
