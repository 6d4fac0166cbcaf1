/*
 * Holds the customize activity's follow-up for its adMobInterstitial. a() clears the reference,
 * asks loadConfiguredAd for a new ad, then opens pendingOption. b() only clears the reference and
 * opens pendingOption, and c() does nothing.
 */
package app.activity.click;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.CustomizeActivity;

public class CustomizeInterstitialCallback extends c.f.b.a.a.l {
    public final CustomizeActivity.AdMobLoadCallback outer;

    public CustomizeInterstitialCallback(CustomizeActivity.AdMobLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void a() {
        outer.activity.adMobInterstitial = null;
        outer.activity.loadConfiguredAd();
        outer.activity.openCustomNavBar(outer.activity.pendingOption);
    }

    @Override
    public void b(c.f.b.a.a.a_2 error) {
        // Failure still opens the pending option.
        outer.activity.adMobInterstitial = null;
        outer.activity.openCustomNavBar(outer.activity.pendingOption);
    }

    @Override
    public void c() {
    }
}
