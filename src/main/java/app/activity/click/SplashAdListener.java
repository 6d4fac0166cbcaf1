package app.activity.click;

import app.ads.AdManager;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.SplashActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.model.AdModel;

/**
 * Holds the splash activity for the remote-config callback.
 */
public class SplashAdListener implements c.f.d.n.n {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the ad settings from the "user" data, then runs the splash interstitial of the network
     * they name, or hands over at once when they name none.
     */
    @Override
    public void onDataChange(c.f.d.n.DataSnapshot snapshot) {
        AdModel adModel = snapshot.getValue(AdModel.class);
        if (adModel != null) {
            activity.adModel = adModel;
        }
        AdManager.adConfig = activity.adModel;
        AdManager.adNetwork = activity.adModel.showAd;
        activity.adHelper.nextScreenName = "splash";
        if (AdManager.adNetwork.equalsIgnoreCase("admob")) {
            activity.adHelper.loadAdMobInterstitial();
        } else if (AdManager.adNetwork.equalsIgnoreCase("facebook")) {
            activity.adHelper.loadFbInterstitial();
        } else {
            ((SplashActivity.AdFinishedCallback) activity.adListener).onAdFinished("splash", 0);
        }
    }

    @Override
    public void onCancelled(c.f.d.n.DatabaseError error) {
    }
}
