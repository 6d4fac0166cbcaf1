// Stand-in for the Google Mobile Ads SDK: k stands for BaseAdView, the view a banner is shown in.
package c.f.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class k extends FrameLayout {
    private String adUnitId;
    private g adSize;
    private c_2 adListener;

    public k(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads a banner: the listener hears e() (loaded) or c(m) (failed) on the main looper. */
    public void a(f request) {
        // No size check; the SDK throws when it is unset.
        o.deliverLoad(adUnitId, () -> {
            if (adListener != null) {
                adListener.e();
            }
        }, error -> {
            if (adListener != null) {
                adListener.c(error);
            }
        });
    }
}
