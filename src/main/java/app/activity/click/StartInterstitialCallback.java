/*
 * Holds the start screen's follow-up for its adMobInterstitial. Both a() and b() drop the
 * reference and resume handleStartAction with pendingAction. Only a() calls loadInterstitial
 * first, and c() is empty.
 */
package app.activity.click;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.StartActivity;

public class StartInterstitialCallback extends c.f.b.a.a.l {
    public final StartActivity.AdMobLoadCallback outer;

    public StartInterstitialCallback(StartActivity.AdMobLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void a() {
        outer.activity.adMobInterstitial = null;
        outer.activity.loadInterstitial();
        outer.activity.handleStartAction(outer.activity.pendingAction);
    }

    @Override
    public void b(c.f.b.a.a.a_2 error) {
        // Failure also resumes the pending action.
        outer.activity.adMobInterstitial = null;
        outer.activity.handleStartAction(outer.activity.pendingAction);
    }

    @Override
    public void c() {
    }
}
