// Stand-in for the Google Mobile Ads SDK: l stands for FullScreenContentCallback, the events of a
// shown interstitial or app-open ad.
package c.f.b.a.a;

public abstract class l {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 adError) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
