/*
 * Holds the main options screen's follow-up for its admobInterstitial. a() clears the field, calls
 * loadInterstitial, then opens pendingTarget. b() clears the field and opens pendingTarget without
 * reloading, and c() is empty.
 */
package app.activity.click;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.MainOptionActivity;

public class MainOptionInterstitialCallback extends c.f.b.a.a.l {
    public final MainOptionActivity.AdMobLoadCallback outer;

    public MainOptionInterstitialCallback(MainOptionActivity.AdMobLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void a() {
        outer.activity.admobInterstitial = null;
        outer.activity.loadInterstitial();
        outer.activity.openScreen(outer.activity.pendingTarget);
    }

    @Override
    public void b(c.f.b.a.a.a_2 error) {
        // Failure still opens the pending screen.
        outer.activity.admobInterstitial = null;
        outer.activity.openScreen(outer.activity.pendingTarget);
    }

    @Override
    public void c() {
    }
}
