// Stand-in for the Google Mobile Ads SDK: v.a_2 stands for AppOpenAd; a_3 is its load callback.
package c.f.b.a.a.v;

import android.app.Activity;

import c.f.b.a.a.l;
import c.f.b.a.a.m;
import c.f.b.a.a.o;

public class a_2 {
    private l fullScreenCallback;

    /** Sets the full-screen content callback. */
    public void a(l callback) {
        this.fullScreenCallback = callback;
    }

    /** Shows the ad: posts shown then dismissed, or a show failure without an activity. */
    public void b(Activity activity) {
        o.showFullScreen(activity, () -> fullScreenCallback);
    }

    public abstract static class a_3 {
        /** The load failed. */
        public void a(m loadAdError) {
        }

        /** An ad loaded. */
        public void b(Object ad) {
        }
    }
}
