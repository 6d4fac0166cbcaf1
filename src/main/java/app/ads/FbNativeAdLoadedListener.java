package app.ads;

import android.widget.LinearLayout;

/**
 * Shows a native ad loaded from the Facebook unit in the container AdManager registered it for.
 */
public class FbNativeAdLoadedListener extends AdMobNativeAdLoadedListener {
    /**
     * Adds no behaviour; both sources render the same headline view.
     */
    public FbNativeAdLoadedListener(AdManager adManager, LinearLayout adView) {
        super(adManager, adView);
    }
}
