/*
 * Handles the shown fbInter interstitial for FbLoadCallbacks, reaching the manager through
 * handler.adManager. Each callback closes the loading dialog. a() then ends the flow with
 * onAdFinished. b() falls back to the AdMob interstitial only when adNetwork is facebook and
 * otherwise ends the flow. c() only closes the dialog.
 */
package app.ads;

import c.f.b.a.a.l;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.SplashActivity;

public class FbInterstitialListener extends l {
    public final AdManager.FbLoadCallbacks handler;

    public FbInterstitialListener(AdManager.FbLoadCallbacks handler) {
        this.handler = handler;
    }

    @Override
    public void a() {
        handler.adManager.closeLoadingDialog();
        ((SplashActivity.AdFinishedCallback) handler.adManager.adFinishedListener).onAdFinished(handler.adManager.nextScreenName, handler.adManager.nextScreenCode);
    }
    @Override
    public void b(c.f.b.a.a.a_2 adError) {
        handler.adManager.closeLoadingDialog();
        if (AdManager.adNetwork.equalsIgnoreCase("facebook")) {
            handler.adManager.loadAdMobInterstitial();
        } else {
            ((SplashActivity.AdFinishedCallback) handler.adManager.adFinishedListener).onAdFinished(handler.adManager.nextScreenName, handler.adManager.nextScreenCode);
        }
    }

    @Override
    public void c() {
        handler.adManager.closeLoadingDialog();
    }
}
