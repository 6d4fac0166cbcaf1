/*
 * Holds the customize activity's follow-up for its fbInterstitial. Both a() and b() drop the
 * activity's reference to that interstitial and open the option saved in pendingOption. Only a()
 * calls loadConfiguredAd first, and c() does nothing.
 */
package app.activity.click;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.CustomizeActivity;

public class CustomizeFbInterstitialCallback extends c.f.b.a.a.l {
    public final CustomizeActivity.FbLoadCallback outer;

    public CustomizeFbInterstitialCallback(CustomizeActivity.FbLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void a() {
        outer.activity.fbInterstitial = null;
        outer.activity.loadConfiguredAd();
        outer.activity.openCustomNavBar(outer.activity.pendingOption);
    }

    @Override
    public void b(c.f.b.a.a.a_2 error) {
        // As in the AdMob callback, failure here still opens the pending option.
        outer.activity.fbInterstitial = null;
        outer.activity.openCustomNavBar(outer.activity.pendingOption);
    }

    @Override
    public void c() {
    }
}
