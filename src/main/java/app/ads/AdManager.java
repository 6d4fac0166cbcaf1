/*
 * Loads native, banner and interstitial ads for one activity. The loader is chosen by the static
 * adNetwork string, and unit ids come from the static adConfig, so both must be set before any
 * load call. Each network's loader installs a failure callback that starts the other network's
 * loader only while adNetwork still names the first one. A failed primary load therefore gets a
 * single fallback attempt, and a failure of that fallback stops there. Interstitial loads show
 * loadingDialog first; the load callbacks and the full-screen listeners close it before they
 * either start the fallback or call onAdFinished with nextScreenName and nextScreenCode.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;

import c.f.b.a.a.m;
import c.f.b.a.a.o;
import c.f.b.a.c.k;
import c.f.b.a.f.a.aq;
import c.f.b.a.f.a.ar;
import c.f.b.a.f.a.au;
import c.f.b.a.f.a.bu;
import c.f.b.a.f.a.cr;
import c.f.b.a.f.a.nt;
import c.f.b.a.f.a.ot;
import c.f.b.a.f.a.q50;
import c.f.b.a.f.a.rp;
import c.f.b.a.f.a.tr;
import c.f.b.a.f.a.uq;
import c.f.b.a.f.a.x80;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.SplashActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.model.AdModel;
import com.facebook.ads.NativeAdLayout;
import com.google.ads.mediation.admob.AdMobAdapter;

public class AdManager {
    /**
     * Compared case-insensitively with admob and facebook, both when a load starts and again
     * inside each failure callback, so changing it during a load changes whether the fallback
     * runs. A value matching neither makes the dispatchers load nothing, and null throws on the
     * first dispatch.
     */
    public static String adNetwork;
    /**
     * Shared by every instance; each load method reads its unit id from here at call time.
     */
    public static AdModel adConfig;
    public Activity activity;

    /**
     * Passed unchanged to onAdFinished when an interstitial flow ends, so set it before starting
     * an interstitial load.
     */
    public int nextScreenCode;
    public String nextScreenName;
    /**
     * Left null by the one-argument constructor. The interstitial paths cast it to
     * SplashActivity.AdFinishedCallback, so they need the two-argument constructor with an
     * instance of that type.
     */
    public AdFinishedListener adFinishedListener;

    public c.f.b.a.a.d0.b_2 adLoader;
    /**
     * Created once per manager; each show() on it builds a fresh Dialog, which a later complete()
     * dismisses.
     */
    public LoadingDialogHolder.LoadingDialog loadingDialog;


    public AdManager(Activity activity) {
        this.activity = activity;
        this.loadingDialog = new LoadingDialogHolder.LoadingDialog(activity);
    }
    public AdManager(Activity activity, AdFinishedListener adFinishedListener) {
        this.activity = activity;
        this.adFinishedListener = adFinishedListener;
        this.loadingDialog = new LoadingDialogHolder.LoadingDialog(activity);
    }

    /**
     * Computes an anchored banner size in dp. Width is screen pixels over density. Height scales
     * from 728x90, 468x60 or 320x50 depending on the width band, with fixed values 81 and 68
     * between bands. It is then capped at the smaller of 90 and 15% of screen height, and floored
     * at 50. Example: 1080 px at density 2.625 gives width 411, which falls in the lowest band, so
     * height is round(411 / 320 * 50) = 64. A 2160 px tall screen is 823 dp, giving a cap of
     * min(90, 123) = 90, so the result is 411 by 64.
     */
    public final c.f.b.a.a.g getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates, so 411.43 dp becomes 411.
        int adWidth = (int) (widthPixels / density);

        // Anchored adaptive banner size for the current orientation
        Resources resources;
        DisplayMetrics displayMetrics;
        Configuration configuration;
        int screenHeight;
        // Prefers the application context's resources over the activity's; a null anywhere along
        // this chain sets the marker in the else branch.
        if (activity != null && (resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                .getResources()) != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && (configuration = resources.getConfiguration()) != null) {
            int orientation = configuration.orientation;
            // Pixels divided by density, rounded, give the screen height in dp that feeds the 15%
            // cap.
            screenHeight = Math.round((configuration.orientation == orientation ? displayMetrics.heightPixels : displayMetrics.widthPixels)
                    / displayMetrics.density);
        } else {
            // Marks that no resources were available; the invalid size is then returned below.
            screenHeight = -1;
        }
        c.f.b.a.a.g adSize;
        if (screenHeight == -1) {
            // This early return skips the d assignment that the computed size gets below.
            return c.f.b.a.a.g.i;
        } else {
            // For example, a 400 dp tall screen gives min(90, 60) = 60.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int height;
            // Bands: above 655 scales 728x90, 633 to 655 uses 81, 527 to 632 scales 468x60, 433 to
            // 526 uses 68, anything lower scales 320x50. Width 700, for example, gives round(700 /
            // 728 * 90) = 87.
            if (adWidth > 655) {
                height = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round((adWidth / 320.0F) * 50.0F);
            }
            // The cap is applied before the floor, so the floor wins when the cap is lower: a 300
            // dp tall screen caps at 45 but still gets 50.
            adSize = new c.f.b.a.a.g(adWidth, Math.max(Math.min(height, maxHeight), 50));
        }
        adSize.d = true;
        return adSize;
    }

    /**
     * The context and container are not used by the loaders themselves; they are carried through
     * only so a failure callback can pass them to the other network's loader.
     */
    public void loadNativeAd(Context context, LinearLayout adView, NativeAdLayout container) {
        if (adNetwork.equalsIgnoreCase("admob")) {
            loadAdMobNative(context, adView, container);
        } else if (adNetwork.equalsIgnoreCase("facebook")) {
            loadFbNative(context, adView, container);
        }
    }

    /**
     * Registers AdMobNativeAdLoadedListener (given this manager and adView) and a failure listener
     * on the builder before b() builds the loader, then sends one request for
     * adConfig.adMobNative.
     */
    public final void loadAdMobNative(Context context, LinearLayout adView, NativeAdLayout container) {
        String adUnitId = adConfig.adMobNative;
        o.j(activity, "context cannot be null");
        ar clientFactory = cr.f.b;
        q50 adapterCreator = new q50();
        // The builder is bound to activity, not to the context parameter.
        tr adLoaderBuilder = new uq(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
        AdMobNativeAdLoadedListener nativeAdLoadedListener = new AdMobNativeAdLoadedListener(this, adView);
        try {
            // keeps the checked RemoteException catchable
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.Y3(new x80(nativeAdLoadedListener));
        } catch (RemoteException e) {
            k.S3("Failed to add google native ad listener", e);
        }
        c.f.b.a.a.c_2 adListener = new c.f.b.a.a.c_2() {
            @Override
            public void c(m loadAdError) {
                // Handle the failure by logging, altering the UI, and so on.
                Log.e("print", "onAdFailedToLoad: " + loadAdError.b);
                // When adNetwork is admob this is the primary leg and falls back to loadFbNative.
                // That loader's own failure callback checks for facebook instead, so the chain
                // ends there.
                if (AdManager.adNetwork.equalsIgnoreCase("admob")) {
                    loadFbNative(context, adView, container);
                }
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.k1(new rp(adListener));
        } catch (RemoteException e) {
            k.S3("Failed to set AdListener.", e);
        }
        c.f.b.a.a.e nativeAdLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If building throws, the catch wraps a placeholder au so nativeAdLoader is still
            // non-null for the request step below.
            nativeAdLoader = new c.f.b.a.a.e(activity, adLoaderBuilder.b(), aq.a);
        } catch (RemoteException e) {
            k.C3("Failed to build AdLoader.", e);
            nativeAdLoader = new c.f.b.a.a.e(activity, new au(new bu()), aq.a);
        }
        // Request with the test device registered
        nt requestBuilder = new nt();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ot adRequest = new ot(requestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // A RemoteException here is only logged; the catch does not start the other network's
            // loader.
            nativeAdLoader.c_4.f0(nativeAdLoader.a.a(nativeAdLoader.b, adRequest));
        } catch (RemoteException e) {
            k.C3("Failed to load ad.", e);
        }
    }

    /**
     * Mirrors loadAdMobNative, but uses adConfig.fbNative and FbNativeAdLoadedListener, and falls
     * back to loadAdMobNative only when adNetwork is facebook.
     */
    public final void loadFbNative(Context context, LinearLayout adView, NativeAdLayout container) {
        String adUnitId = adConfig.fbNative;
        o.j(activity, "context cannot be null");
        ar clientFactory = cr.f.b;
        q50 adapterCreator = new q50();
        tr adLoaderBuilder = new uq(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
        FbNativeAdLoadedListener nativeAdLoadedListener = new FbNativeAdLoadedListener(this, adView);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.Y3(new x80(nativeAdLoadedListener));
        } catch (RemoteException e) {
            k.S3("Failed to add google native ad listener", e);
        }
        c.f.b.a.a.c_2 adListener = new c.f.b.a.a.c_2() {
            @Override
            public void c(m loadAdError) {
                // Handle the failure by logging, altering the UI, and so on.
                Log.e("print", "onAdFailedToLoad: " + loadAdError.b);
                // With adNetwork set to admob this is already the fallback leg, so a failure here
                // ends the attempt.
                if (AdManager.adNetwork.equalsIgnoreCase("facebook")) {
                    loadAdMobNative(context, adView, container);
                }
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.k1(new rp(adListener));
        } catch (RemoteException e) {
            k.S3("Failed to set AdListener.", e);
        }
        c.f.b.a.a.e nativeAdLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            nativeAdLoader = new c.f.b.a.a.e(activity, adLoaderBuilder.b(), aq.a);
        } catch (RemoteException e) {
            k.C3("Failed to build AdLoader.", e);
            nativeAdLoader = new c.f.b.a.a.e(activity, new au(new bu()), aq.a);
        }
        nt requestBuilder = new nt();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ot adRequest = new ot(requestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            nativeAdLoader.c_4.f0(nativeAdLoader.a.a(nativeAdLoader.b, adRequest));
        } catch (RemoteException e) {
            k.C3("Failed to load ad.", e);
        }
    }

    /**
     * Any adNetwork other than admob or facebook leaves adContainer untouched.
     */
    public void loadBannerAd(LinearLayout adContainer) {
        if (adNetwork.equalsIgnoreCase("admob")) {
            loadAdMobBanner(adContainer);
        } else if (adNetwork.equalsIgnoreCase("facebook")) {
            loadFbBanner(adContainer);
        }
    }

    /**
     * Creates a new banner view on each call for adConfig.adMobBanner and sizes it with getAdSize.
     * It requests with a plain request, without the npa extra the interstitials add.
     */
    public final void loadAdMobBanner(LinearLayout adContainer) {
        c.f.b.a.a.k mAdView = new c.f.b.a.a.i(activity);
        mAdView.setAdUnitId(adConfig.adMobBanner);
        // Clearing first means a fallback call replaces the failed banner in adContainer instead
        // of adding a second view beside it.
        adContainer.removeAllViews();
        adContainer.addView(mAdView);
        c.f.b.a.a.g adSize = getAdSize();
        mAdView.setAdSize(adSize);
        mAdView.setAdListener(new c.f.b.a.a.c_2() {
            @Override
            public void c(m loadAdError) {
                // Only the primary admob leg falls back; loadFbBanner's callback checks for
                // facebook, so the two cannot bounce back and forth.
                if (AdManager.adNetwork.equalsIgnoreCase("admob")) {
                    loadFbBanner(adContainer);
                }
            }

            // The remaining callbacks are overridden as no-ops.
            @Override
            public void b() {}

            @Override
            public void d() {}

            @Override
            public void e() {}

            @Override
            public void g() {}

            @Override
            public void r() {}
        });
        c.f.b.a.a.f.a_2 requestBuilder = new c.f.b.a.a.f.a_2();
        c.f.b.a.a.f adRequest = new c.f.b.a.a.f(requestBuilder);
        mAdView.a(adRequest);
    }

    /**
     * Same as loadAdMobBanner, but uses adConfig.fbBanner and falls back to loadAdMobBanner only
     * when adNetwork is facebook.
     */
    public final void loadFbBanner(LinearLayout adContainer) {
        c.f.b.a.a.k mAdView = new c.f.b.a.a.i(activity);
        mAdView.setAdUnitId(adConfig.fbBanner);
        adContainer.removeAllViews();
        adContainer.addView(mAdView);
        c.f.b.a.a.g adSize = getAdSize();
        mAdView.setAdSize(adSize);
        mAdView.setAdListener(new c.f.b.a.a.c_2() {
            @Override
            public void c(m loadAdError) {
                if (AdManager.adNetwork.equalsIgnoreCase("facebook")) {
                    loadAdMobBanner(adContainer);
                }
            }

            @Override
            public void b() {}

            @Override
            public void d() {}

            @Override
            public void e() {}

            @Override
            public void g() {}

            @Override
            public void r() {}
        });
        c.f.b.a.a.f.a_2 requestBuilder = new c.f.b.a.a.f.a_2();
        c.f.b.a.a.f adRequest = new c.f.b.a.a.f(requestBuilder);
        mAdView.a(adRequest);
    }

    /**
     * Starts the interstitial flow for adConfig.adMobInter. A null or empty id ends the flow at
     * once with onAdFinished and shows no dialog. Otherwise the dialog is shown before the load,
     * so it covers the wait, and AdMobLoadCallbacks handles the result.
     */
    public final void loadAdMobInterstitial() {
        Bundle extras = new Bundle();
        // The npa extra set to 1 on the AdMob adapter asks for non-personalized ads.
        extras.putString("npa", "1");
        c.f.b.a.a.f.a_2 requestBuilder = new c.f.b.a.a.f.a_2();
        requestBuilder.a(AdMobAdapter.class, extras);
        c.f.b.a.a.f adRequest = new c.f.b.a.a.f(requestBuilder);
        if (adConfig.adMobInter == null || adConfig.adMobInter.equals("")) {
            ((SplashActivity.AdFinishedCallback) adFinishedListener).onAdFinished(nextScreenName, nextScreenCode);
            return;
        }
        if (loadingDialog != null) loadingDialog.show();
        AdMobLoadCallbacks adMobLoadCallbacks = new AdMobLoadCallbacks();
        c.f.b.a.a.b0.a_2.a(activity, adConfig.adMobInter, adRequest, adMobLoadCallbacks);
    }

    /**
     * Mirrors loadAdMobInterstitial with adConfig.fbInter and FbLoadCallbacks.
     */
    public final void loadFbInterstitial() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        c.f.b.a.a.f.a_2 requestBuilder = new c.f.b.a.a.f.a_2();
        requestBuilder.a(AdMobAdapter.class, extras);
        c.f.b.a.a.f adRequest = new c.f.b.a.a.f(requestBuilder);
        if (adConfig.fbInter == null || adConfig.fbInter.equals("")) {
            ((SplashActivity.AdFinishedCallback) adFinishedListener).onAdFinished(nextScreenName, nextScreenCode);
            return;
        }
        if (loadingDialog != null) loadingDialog.show();
        FbLoadCallbacks fbLoadCallbacks = new FbLoadCallbacks();
        c.f.b.a.a.b0.a_2.a(activity, adConfig.fbInter, adRequest, fbLoadCallbacks);
    }

    /**
     * Receives the result of the AdMob interstitial load. adManager exposes the outer instance so
     * AdMobInterstitialListener can reach its dialog, listener and next-screen fields.
     */
    class AdMobLoadCallbacks extends c.f.b.a.a.b0.b_2 {
        final AdManager adManager = AdManager.this;

        /**
         * The dialog is closed first because loadFbInterstitial shows a new one. If adNetwork is
         * not admob, this load was already the fallback, so the flow ends with onAdFinished.
         */
        @Override
        public void a(m loadAdError) {
            Log.e("print", loadAdError.b);
            closeLoadingDialog();
            if (AdManager.adNetwork.equalsIgnoreCase("admob")) {
                loadFbInterstitial();
            } else {
                ((SplashActivity.AdFinishedCallback) adFinishedListener).onAdFinished(nextScreenName, nextScreenCode);
            }
        }

        /**
         * The dialog stays open here; each callback of the attached AdMobInterstitialListener
         * closes it.
         */
        @Override
        public void b(Object ad) {
            c.f.b.a.a.b0.a_2 interstitialAd = (c.f.b.a.a.b0.a_2) ad;
            interstitialAd.d(activity);
            c.f.b.a.a.l fullScreenContentCallback = new AdMobInterstitialListener(this);
            interstitialAd.b(fullScreenContentCallback);
        }
    }

    /**
     * Counterpart of AdMobLoadCallbacks for the fbInter load, handing the loaded ad to
     * FbInterstitialListener.
     */
    class FbLoadCallbacks extends c.f.b.a.a.b0.b_2 {
        final AdManager adManager = AdManager.this;

        /**
         * Falls back to loadAdMobInterstitial only when adNetwork is facebook; otherwise this was
         * the fallback and the flow ends.
         */
        @Override
        public void a(m loadAdError) {
            Log.e("print", loadAdError.b);
            closeLoadingDialog();
            if (AdManager.adNetwork.equalsIgnoreCase("facebook")) {
                loadAdMobInterstitial();
            } else {
                ((SplashActivity.AdFinishedCallback) adFinishedListener).onAdFinished(nextScreenName, nextScreenCode);
            }
        }

        @Override
        public void b(Object ad) {
            c.f.b.a.a.b0.a_2 interstitialAd = (c.f.b.a.a.b0.a_2) ad;
            interstitialAd.d(activity);
            c.f.b.a.a.l fullScreenContentCallback = new FbInterstitialListener(this);
            interstitialAd.b(fullScreenContentCallback);
        }
    }

    /**
     * show() must have run first, because complete() reads the dialog and title view that show()
     * creates.
     */
    void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.complete();
        }
    }
}
