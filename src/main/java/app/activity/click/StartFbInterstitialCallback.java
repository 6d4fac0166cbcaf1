/*
 * Holds the start screen's follow-up for its fbInterstitial. a() nulls the field, calls
 * loadInterstitial, then resumes handleStartAction with the saved pendingAction. b() nulls the
 * field and resumes without reloading, and c() does nothing.
 */
package app.activity.click;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.StartActivity;

public class StartFbInterstitialCallback extends c.f.b.a.a.l {
    public final StartActivity.FbLoadCallback outer;

    public StartFbInterstitialCallback(StartActivity.FbLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void a() {
        outer.activity.fbInterstitial = null;
        outer.activity.loadInterstitial();
        outer.activity.handleStartAction(outer.activity.pendingAction);
    }

    @Override
    public void b(c.f.b.a.a.a_2 error) {
        // Failure also resumes the pending action, as in the AdMob callback.
        outer.activity.fbInterstitial = null;
        outer.activity.handleStartAction(outer.activity.pendingAction);
    }

    @Override
    public void c() {
    }
}
