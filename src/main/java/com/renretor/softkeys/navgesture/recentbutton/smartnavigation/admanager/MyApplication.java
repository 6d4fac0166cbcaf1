/*
 * Sets up SDKs in onCreate and then polls once per second until AdManager.adConfig is set, at
 * which point it creates an AppOpenManager.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.admanager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDex;

import app.ads.AdManager;
import c.f.b.a.a.o;
import c.f.b.a.a.z.b_2;
import c.f.b.a.a.z.c_2;
import c.g.f2;

public class MyApplication extends Application {
    public static int retryCount;
    public Handler handler;

    /**
     * Each run reschedules itself while the config is null, with no limit on attempts.
     */
    public final void waitForAdConfig() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AdManager.adConfig == null) {
                    waitForAdConfig();
                } else {
                    // The instance stays reachable through the callbacks it registers, so the
                    // reference need not be kept.
                    new AppOpenManager(MyApplication.this);
                    handler.removeCallbacks(this);
                }
            }
        }, 1000);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Any exception from this setup is printed and startup continues.
            o.n(this, new c_2() {
                @Override
                public void a(b_2 initializationStatus) {
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }

        f2.g config = f2.F(this);
        config.a(false);
        config.c(f2.n.Notification);
        config.e(true);
        config.b(true);
        config.d();

        MultiDex.install(this);


        // Must be created before waitForAdConfig, which posts to it.
        handler = new Handler();
        waitForAdConfig();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
