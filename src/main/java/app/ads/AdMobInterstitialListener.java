/*
 * Handles the shown AdMob interstitial for AdMobLoadCallbacks, reaching the manager through
 * handler.adManager. Each callback closes the loading dialog. a() then ends the flow with
 * onAdFinished. b() falls back to the fbInter interstitial only when adNetwork is admob and
 * otherwise ends the flow. c() only closes the dialog.
 */
package app.ads;

import c.f.b.a.a.l;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.SplashActivity;

public class AdMobInterstitialListener extends l {
    public final AdManager.AdMobLoadCallbacks handler;

    public AdMobInterstitialListener(AdManager.AdMobLoadCallbacks handler) {
        this.handler = handler;
    }

    @Override
    public void a() {
        handler.adManager.closeLoadingDialog();
        ((SplashActivity.AdFinishedCallback) handler.adManager.adFinishedListener).onAdFinished(handler.adManager.nextScreenName, handler.adManager.nextScreenCode);
    }
    @Override
    public void b(c.f.b.a.a.a_2 loadAdError) {
        handler.adManager.closeLoadingDialog();
        if (AdManager.adNetwork.equalsIgnoreCase("admob")) {
            handler.adManager.loadFbInterstitial();
        } else {
            ((SplashActivity.AdFinishedCallback) handler.adManager.adFinishedListener).onAdFinished(handler.adManager.nextScreenName, handler.adManager.nextScreenCode);
        }
    }

    @Override
    public void c() {
        handler.adManager.closeLoadingDialog();
    }
}
