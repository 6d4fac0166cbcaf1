/*
 * Holds the main options screen's follow-up for its facebookInterstitial. Both a() and b() null
 * that field and open the screen saved in pendingTarget. Only a() calls loadInterstitial before
 * opening, and c() is empty.
 */
package app.activity.click;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.MainOptionActivity;

public class MainOptionFbInterstitialCallback extends c.f.b.a.a.l {
    public final MainOptionActivity.FbLoadCallback outer;

    public MainOptionFbInterstitialCallback(MainOptionActivity.FbLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void a() {
        outer.activity.facebookInterstitial = null;
        outer.activity.loadInterstitial();
        outer.activity.openScreen(outer.activity.pendingTarget);
    }

    @Override
    public void b(c.f.b.a.a.a_2 error) {
        // Failure still opens the pending screen, as in the AdMob variant.
        outer.activity.facebookInterstitial = null;
        outer.activity.openScreen(outer.activity.pendingTarget);
    }

    @Override
    public void c() {
    }
}
