/*
 * Keeps AppOpenManager's state in step with its ad. a() clears the held ad and the static
 * isAdShowing flag, then asks for the next ad; c() sets the flag; b() changes nothing, leaving the
 * flag as it was.
 */
package app.ads;

import c.f.b.a.a.l;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.admanager.AppOpenManager;

public class AppOpenAdListener extends l {
    public final AppOpenManager appOpenManager;

    public AppOpenAdListener(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        appOpenManager.loadAd();
    }

    @Override
    public void b(c.f.b.a.a.a_2 adError) {
    }

    @Override
    public void c() {
        AppOpenManager.isAdShowing = true;
    }
}
