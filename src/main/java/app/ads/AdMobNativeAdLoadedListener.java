package app.ads;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a native ad loaded from the AdMob unit in the container AdManager registered it for.
 */
public class AdMobNativeAdLoadedListener implements c.f.b.a.a.d0.b_2.OnNativeAdLoadedListener {
    public final AdManager adManager;
    public final LinearLayout adView;

    public AdMobNativeAdLoadedListener(AdManager adManager, LinearLayout adView) {
        this.adManager = adManager;
        this.adView = adView;
    }

    @Override
    public void onNativeAdLoaded(c.f.b.a.a.d0.b_2 nativeAd) {
        // The view is built on the activity held by AdManager.
        TextView headline = new TextView(adManager.activity);
        headline.setText(nativeAd.getHeadline());
        // Clearing first keeps a single headline when ads load more than once.
        adView.removeAllViews();
        adView.addView(headline);
    }
}
