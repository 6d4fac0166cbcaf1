/*
 * Shows a cached full-screen ad each time the whole process comes back to the foreground, and
 * requests a new one when none can be shown. The constructor registers the instance for both
 * per-activity callbacks and process lifecycle events. The activity callbacks keep currentActivity
 * pointing at the latest started or resumed activity, and onStart passes it as the target when
 * showing. loadAd fills appOpenAd through loadCallback and onStart reads it, while starting
 * MainActivity or StartActivity clears it.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.admanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdManager;
import app.ads.AppOpenAdListener;
import c.f.b.a.a.m;
import c.f.b.a.a.o;
import c.f.b.a.a.v.a_2;
import c.f.b.a.c.k;
import c.f.b.a.f.a.aq;
import c.f.b.a.f.a.ar;
import c.f.b.a.f.a.bq;
import c.f.b.a.f.a.cr;
import c.f.b.a.f.a.hq;
import c.f.b.a.f.a.kk;
import c.f.b.a.f.a.nt;
import c.f.b.a.f.a.ot;
import c.f.b.a.f.a.q50;
import c.f.b.a.f.a.qq;
import c.f.b.a.f.a.xr;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.MainActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.StartActivity;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so it is shared by every instance, and this class only reads it: while it is true,
     * onStart skips showing and requests a load instead.
     */
    public static boolean isAdShowing = false;

    /**
     * Null means no ad is cached, which lets loadAd proceed and sends onStart down the load path.
     */
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    /**
     * Set to null whenever any activity is destroyed, even if another activity is still on screen.
     */
    public Activity currentActivity;

    public final Application application;

    public AppOpenManager(Application aContext) {
        this.application = aContext;
        // Registration happens here, so creating an instance is enough to start tracking;
        // MyApplication creates one only after the ad config exists.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Keeps an already cached ad rather than replacing it on every onStart.
        if (appOpenAd != null) {
            return;
        }
        loadCallback = new a_2.a_3() {
            @Override
            public void b(Object ad) {
                // The loaded result is stored for the next onStart; the empty failure callback
                // leaves appOpenAd null, so a later onStart tries again.
                appOpenAd = (a_2) ad;
            }

            @Override
            public void a(m e) {

            }
        };
        nt requestBuilder = new nt();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ot request = new ot(requestBuilder);
        // AdManager.adConfig must already be non-null here, which MyApplication ensures before it
        // constructs this class.
        String adUnitId = AdManager.adConfig.adOpen;
        o.j(application, "Context cannot be null.");
        o.j(adUnitId, "adUnitId cannot be null.");
        q50 adapterCreator = new q50();
        aq requestFactory = aq.a;
        try {
            bq adSize = bq.K();
            ar clientFactory = cr.f.b;
            xr adLoader = new qq(clientFactory, application, adSize, adUnitId, adapterCreator).d(application, false);
            hq options = new hq(1);
            // If no loader is returned, nothing is requested and appOpenAd stays null.
            if (adLoader != null) {
                adLoader.u1(options);
                adLoader.T1(new kk(loadCallback, adUnitId));
                adLoader.f0(requestFactory.a(application, request));
            }
        } catch (RemoteException e) {
            // A failed remote call is only logged, leaving no ad cached.
            k.b4("#007 Could not call remote method.", e);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Both branches that cannot show log the same message and start a load for the next
        // foreground.
        if (!isAdShowing) {
            if (appOpenAd != null) {
                appOpenAd.a(new AppOpenAdListener(this));
                appOpenAd.b(currentActivity);
            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        if (activity instanceof MainActivity || activity instanceof StartActivity) {
            // Clearing the cache means no ad is shown on the next foreground until a fresh one has
            // loaded.
            appOpenAd = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
