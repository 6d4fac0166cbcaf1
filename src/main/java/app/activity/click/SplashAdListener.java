package app.activity.click;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.SplashActivity;

/**
 * Holds the splash activity for the remote-config callback.
 */
public class SplashAdListener implements c.f.d.n.n {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }
}
