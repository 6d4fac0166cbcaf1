// Stand-in for the Google Mobile Ads SDK: b0.a_2 stands for InterstitialAd.
package c.f.b.a.a.b0;

import android.app.Activity;
import android.content.Context;

import c.f.b.a.a.f;
import c.f.b.a.a.l;
import c.f.b.a.a.o;

public class a_2 {
    private l fullScreenCallback;

    a_2() {
    }

    /** Loads an interstitial: the callback hears b(ad) or a(error) on the main looper. */
    public static void a(Context context, String adUnitId, f request, b_2 callback) {
        // No null checks; the SDK throws NullPointerException.
        o.deliverLoad(adUnitId, () -> callback.b((Object) new a_2()), callback::a);
    }

    /** Sets the full-screen content callback. */
    public void b(l callback) {
        this.fullScreenCallback = callback;
    }

    /** Shows the ad: posts shown then dismissed, or a show failure without an activity. */
    public void d(Activity activity) {
        o.showFullScreen(activity, () -> fullScreenCallback);
    }
}
