/*
 * Hosts a screen with three option rows, a back control, a bottom banner and two interstitial
 * slots. onCreate loads the banner, reads the configured ad type once, starts loading that type's
 * interstitial, and then gives each row and the back control a listener object that holds this
 * activity. Each loader fills its own slot. When the configured type's load reaches callback a,
 * the loader sets useFallbackAd and loads the other slot. showAdThenOpen uses both slots, that
 * flag and the shared MyApplication.retryCount to decide whether to call d on a loaded slot or go
 * straight to openCustomNavBar, which starts CustomNavBarActivity with a which_frag code.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.click.CustomizeBackClickListener;
import app.activity.click.CustomizeBackgroundClickListener;
import app.activity.click.CustomizeButtonClickListener;
import app.activity.click.CustomizeGifClickListener;
import app.activity.click.CustomizeInterstitialCallback;
import app.activity.click.CustomizeFbInterstitialCallback;
import app.ads.AdManager;
import c.f.b.a.a.f;
import c.f.b.a.a.m;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.admanager.MyApplication;

public class CustomizeActivity extends AppCompatActivity {

    public ImageView backButton;
    public LinearLayout navButtonLayout, navBgLayout, navGifLayout;
    /**
     * showAdThenOpen writes this before taking any branch. Until the first call, readers see the
     * empty string.
     */
    public String pendingOption = "";
    /**
     * Each slot stays null until its loader's b callback stores an instance, and goes back to null
     * when that loader's a callback runs.
     */
    public c.f.b.a.a.b0.a_2 adMobInterstitial, fbInterstitial;
    public String adType;
    public LinearLayout bannerLayout;
    /**
     * Set to true only when the configured type's load reaches callback a, and never cleared in
     * this class. Once set, showAdThenOpen may use the other slot in place of the empty configured
     * one.
     */
    public boolean useFallbackAd =false;
    public AdManager adManager;

    /**
     * Load callbacks of the two interstitial slots; the full-screen callbacks reach the screen
     * through activity.
     */
    public abstract class AdMobLoadCallback extends c.f.b.a.a.b0.b_2 {
        public final CustomizeActivity activity = CustomizeActivity.this;
    }

    public abstract class FbLoadCallback extends c.f.b.a.a.b0.b_2 {
        public final CustomizeActivity activity = CustomizeActivity.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize);

        // adConfig.showAd is read once below, so a later change to the config is not seen by this
        // instance.
        adManager = new AdManager(this);
        //Load Banner Ad...
        bannerLayout = findViewById(R.id.bannerbottom);
        adManager.loadBannerAd(bannerLayout);

            //To get which one Ad to show ADMOB or FACEBOOK
            adType = AdManager.adConfig.showAd;
            //Load Interstitial Ad
            loadConfiguredAd();


        //Button layout
        navButtonLayout = (LinearLayout) findViewById(R.id.ll_navigation_button);
        navButtonLayout.setOnClickListener(new CustomizeButtonClickListener(this));

        //Background layout
        navBgLayout = (LinearLayout) findViewById(R.id.ll_navigation_bg);
        navBgLayout.setOnClickListener(new CustomizeBackgroundClickListener(this));

        //Gif layout
        navGifLayout = (LinearLayout) findViewById(R.id.ll_navigation_gif);
        navGifLayout.setOnClickListener(new CustomizeGifClickListener(this));

        //Back image button to close activity
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new CustomizeBackClickListener(this));
    }

    public final void openCustomNavBar(String whichFrag) {
        Intent intent;
        // whichFrag must be non-null, since it is the receiver of equalsIgnoreCase. Matching
        // ignores case, so "BG" maps to "2" in the same way as "bg".
        if (whichFrag.equalsIgnoreCase("button")) {
            intent = new Intent(this, CustomNavBarActivity.class);
            intent.putExtra("which_frag", "1");
        } else if (whichFrag.equalsIgnoreCase("bg")) {
            intent = new Intent(this, CustomNavBarActivity.class);
            intent.putExtra("which_frag", "2");
        } else if (whichFrag.equalsIgnoreCase("gif")) {
            intent = new Intent(this, CustomNavBarActivity.class);
            intent.putExtra("which_frag", "3");
        } else {
            // An unrecognised value returns without starting any activity.
            return;
        }
        startActivity(intent);
    }


    public final void loadConfiguredAd() {

        try {
            // A null adType throws here, and the empty catch swallows the exception, so nothing
            // loads. Any value other than "admob" or "facebook" also loads nothing.
            if (adType.equalsIgnoreCase("admob")) {
                loadAdMobInterstitial();
            } else if (adType.equalsIgnoreCase("facebook")) {
                loadFacebookInterstitial();
            }
        } catch (Exception e) {

        }

    }


    public final void loadFacebookInterstitial() {

        // A null or empty unit id leaves fbInterstitial null and sends no request.
        if (AdManager.adConfig.fbInter != null) {
            if (!AdManager.adConfig.fbInter.equals("")) {

                f adRequest = new f(new f.a_2());

                c.f.b.a.a.b0.a_2.a(this, AdManager.adConfig.fbInter, adRequest,
                        new FbLoadCallback() {
                            @Override
                            public void a(m loadAdError) {
                                // Fall back to the AdMob interstitial
                                fbInterstitial = null;
                                // The chain continues only when facebook is the configured type.
                                // Example: adType "admob" and the admob load reaches a, so this
                                // loader runs; if it also reaches a, adType is not "facebook", so
                                // the chain stops with both slots null instead of looping.
                                if (adType.equalsIgnoreCase("facebook")) {
                                    useFallbackAd = true;
                                    loadAdMobInterstitial();
                                }
                            }

                            @Override
                            public void b(c.f.b.a.a.b0.a_2 interstitialAd) {
                                fbInterstitial = interstitialAd;
                                // This callback object is passed to the full-screen callback,
                                // which reaches the screen through the inherited activity field.
                                fbInterstitial.b(new CustomizeFbInterstitialCallback(this));
                            }
                        });
            }
        }
    }

    public final void loadAdMobInterstitial() {

        if (AdManager.adConfig.adMobInter != null) {
            if (!AdManager.adConfig.adMobInter.equals("")) {

                f adRequest = new f(new f.a_2());

                c.f.b.a.a.b0.a_2.a(this, AdManager.adConfig.adMobInter, adRequest,
                        new AdMobLoadCallback() {
                            @Override
                            public void a(m loadAdError) {
                                // Fall back to the Facebook interstitial
                                adMobInterstitial = null;
                                // This mirrors the facebook loader. When this load was itself the
                                // fallback, adType is "facebook", so a second failure here ends
                                // the chain.
                                if (adType.equalsIgnoreCase("admob")) {
                                    useFallbackAd = true;
                                    loadFacebookInterstitial();
                                }
                            }

                            @Override
                            public void b(c.f.b.a.a.b0.a_2 interstitialAd) {
                                adMobInterstitial = interstitialAd;
                                adMobInterstitial.b(new CustomizeInterstitialCallback(this));
                            }
                        });
            }
        }
    }

    public final void showAdThenOpen(String option) {

        pendingOption = option;

        //Show the configured ad type on every other call... if it isn't loaded show the other AD...
        if (MyApplication.retryCount == 0) {
            try {
                    if ("admob".equalsIgnoreCase(adType)) {
                        // When the configured admob slot is empty, the facebook slot is used only
                        // if the fallback was triggered and has loaded. Otherwise the option opens
                        // without an ad.
                        if (adMobInterstitial == null) {
                            if (useFallbackAd) {
                                if (fbInterstitial != null) {
                                    fbInterstitial.d(this);
                                } else {
                                    openCustomNavBar(option);
                                }
                            } else {
                                openCustomNavBar(option);
                            }

                        } else {
                            adMobInterstitial.d(this);
                        }
                    } else if ("facebook".equalsIgnoreCase(adType)) {
                        if (fbInterstitial == null) {
                            if (useFallbackAd) {
                                if (adMobInterstitial != null) {
                                    adMobInterstitial.d(this);
                                } else {
                                    openCustomNavBar(option);
                                }
                            } else {
                                openCustomNavBar(option);
                            }
                        } else {
                            fbInterstitial.d(this);
                        }
                    } else {
                        // Any other adType ends here and opens directly, including null, because
                        // the literal is the receiver of equalsIgnoreCase.
                        openCustomNavBar(option);
                    }
            } catch (Exception e) {
            }

            // The counter is incremented even when an exception was swallowed above.
            MyApplication.retryCount = 1 + MyApplication.retryCount;

        } else {

            MyApplication.retryCount = 0;
            openCustomNavBar(option);
        }
    }


}
