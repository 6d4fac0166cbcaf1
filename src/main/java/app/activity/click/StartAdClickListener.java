/*
 * Handles the start button. On alternating clicks it passes the activity to a ready interstitial
 * from the network named in showAdType. It falls back to the other network's interstitial only
 * when preferredAdFailed is set, and otherwise goes straight to handleStartAction("start").
 */
package app.activity.click;

import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.StartActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.admanager.MyApplication;

public final class StartAdClickListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override
    public final void onClick(View view) {
        // Saved first so the Start interstitial callbacks can resume this same action through
        // pendingAction.
        activity.pendingAction = "start";
        // The shared retryCount alternates. At 0 an ad is tried and the count becomes 1; at 1 the
        // count is reset to 0 and the action runs with no ad. Successive clicks therefore go ad,
        // no ad, ad.
        if (MyApplication.retryCount == 0) {
            try {
                if ("admob".equalsIgnoreCase(activity.showAdType)) {
                    c.f.b.a.a.b0.a_2 interstitial = activity.adMobInterstitial;
                    if (interstitial == null) {
                        if (!activity.preferredAdFailed) {
                            activity.handleStartAction("start");
                        } else {
                            interstitial = activity.fbInterstitial;
                            if (interstitial == null) {
                                activity.handleStartAction("start");
                            } else {
                                interstitial.d(activity);
                            }
                        }
                    } else {
                        interstitial.d(activity);
                    }
                } else if ("facebook".equalsIgnoreCase(activity.showAdType)) {
                    c.f.b.a.a.b0.a_2 interstitial = activity.fbInterstitial;
                    if (interstitial == null) {
                        if (!activity.preferredAdFailed) {
                            activity.handleStartAction("start");
                        } else {
                            interstitial = activity.adMobInterstitial;
                            if (interstitial == null) {
                                activity.handleStartAction("start");
                            } else {
                                interstitial.d(activity);
                            }
                        }
                    } else {
                        interstitial.d(activity);
                    }
                } else {
                    // An unknown or null showAdType skips ads, and the constant-first
                    // equalsIgnoreCase calls cannot throw on null.
                    activity.handleStartAction("start");
                }
            } catch (Exception e) {
            }

            // Reached even when an exception was swallowed above, so the next click still takes
            // the no-ad branch.
            MyApplication.retryCount++;
        } else {
            MyApplication.retryCount = 0;
            activity.handleStartAction("start");
        }
    }

    public StartAdClickListener(StartActivity activity) {
        this.activity = activity;
    }
}
