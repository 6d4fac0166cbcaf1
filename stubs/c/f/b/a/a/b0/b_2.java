// Stand-in for the Google Mobile Ads SDK: b0.b_2 stands for InterstitialAdLoadCallback. The
// stand-in calls b(Object); subclasses override either b(Object) or b(a_2).
package c.f.b.a.a.b0;

import c.f.b.a.a.m;

public abstract class b_2 {
    /** The load failed. */
    public void a(m loadAdError) {
    }

    /** An ad loaded. */
    public void b(Object ad) {
        if (ad instanceof a_2) {
            b((a_2) ad);
        }
    }

    /** An ad loaded (typed form). */
    public void b(a_2 ad) {
    }
}
