/*
 * Home screen after the splash. It shows a native ad, loads one interstitial ahead of time, and
 * wires the share, privacy, start and rate buttons to listener classes that are given this
 * activity. The preferred network comes from AdManager.adConfig.showAd. If its interstitial fails
 * to load, the other network is tried once and preferredAdFailed is set. Starting the main feature
 * needs RECORD_AUDIO on Android 6.0 and later; it is requested with code 120 and completed in
 * onRequestPermissionsResult.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.activity.click.StartAdClickListener;
import app.activity.click.StartInterstitialCallback;
import app.activity.click.StartPrivacyClickListener;
import app.activity.click.StartRateClickListener;
import app.activity.click.StartFbInterstitialCallback;
import app.activity.click.StartShareClickListener;
import app.ads.AdManager;
import c.f.b.a.a.f;
import c.f.b.a.a.m;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.facebook.ads.NativeAdLayout;

public class StartActivity extends AppCompatActivity {

    /**
     * Load callbacks of the two interstitial slots; the full-screen callbacks reach the screen
     * through activity.
     */
    public abstract class AdMobLoadCallback extends c.f.b.a.a.b0.b_2 {
        public final StartActivity activity = StartActivity.this;
    }

    public abstract class FbLoadCallback extends c.f.b.a.a.b0.b_2 {
        public final StartActivity activity = StartActivity.this;
    }

    public ImageView shareView,startView,rateView, policyView;
    public AdManager nativeAdHelper;
    public String pendingAction = "";

    public c.f.b.a.a.b0.a_2 adMobInterstitial;

    public final void loadAdMobInterstitial() {

        // A null or empty unit id returns at once, with no request and therefore no fallback.
        if (AdManager.adConfig.adMobInter == null || AdManager.adConfig.adMobInter.equals(""))
            return;

        f.a_2 builder = new f.a_2();
        f request = new f(builder);
        c.f.b.a.a.b0.a_2.a(this, AdManager.adConfig.adMobInter, request, new AdMobLoadCallback() {
            @Override
            public void b(Object loadedAd) {
                adMobInterstitial = (c.f.b.a.a.b0.a_2) loadedAd;
                // b keeps the object it receives and attaches a StartInterstitialCallback built
                // from this load callback, which gives that callback the activity.
                adMobInterstitial.b(new StartInterstitialCallback(this));
            }

            @Override
            public void a(m loadAdError) {
                adMobInterstitial = null;
                // If AdMob is the preferred network and fails, Facebook is tried once.
                // preferredAdFailed records that the fallback was tried.
                if (showAdType.equalsIgnoreCase("admob")) {
                    preferredAdFailed = true;
                    loadFbInterstitial();
                }
            }
        });
    }

    public c.f.b.a.a.b0.a_2 fbInterstitial;

    /**
     * Uses the same loading call as loadAdMobInterstitial, but with the fbInter id. The fallback
     * guard is symmetric. With showAd "admob", an AdMob failure calls this method, and a failure
     * here then finds showAdType is not "facebook" and stops, so at most two loads run.
     */
    public final void loadFbInterstitial() {

        if (AdManager.adConfig.fbInter == null || AdManager.adConfig.fbInter.equals(""))
            return;

        f.a_2 builder = new f.a_2();
        f request = new f(builder);

        c.f.b.a.a.b0.a_2.a(this, AdManager.adConfig.fbInter, request, new FbLoadCallback() {
            @Override
            public void b(Object loadedAd) {
                fbInterstitial = (c.f.b.a.a.b0.a_2) loadedAd;
                fbInterstitial.b(new StartFbInterstitialCallback(this));
            }

            @Override
            public void a(m loadAdError) {
                fbInterstitial = null;
                if (showAdType.equalsIgnoreCase("facebook")) {
                    preferredAdFailed = true;
                    loadAdMobInterstitial();
                }
            }
        });
    }


    /**
     * Only the text "start" does anything, compared ignoring case. Below Android 6.0 there are no
     * runtime permissions, so MainActivity opens at once. From 6.0 it opens at once only when
     * RECORD_AUDIO is already granted; otherwise a request goes out and onRequestPermissionsResult
     * opens it.
     */
    public final void handleStartAction(String text) {
        if (text.equalsIgnoreCase("start")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                startActivity(intent);
            } else {
                if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO")
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 120);
                } else {
                    Intent intent = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(intent);
                }

            }
        }
    }

    /**
     * Set when the preferred network's load fails and the other network is tried; nothing in this
     * class clears it.
     */
    public boolean preferredAdFailed = false;
    public String showAdType;

    /**
     * Starts the chain with the preferred network, and any other showAd value loads nothing. A
     * null showAdType throws from equalsIgnoreCase; the catch swallows it, and no interstitial is
     * loaded.
     */
    public final void loadInterstitial(){
        try {
            if (showAdType.equalsIgnoreCase("admob")) {
                loadAdMobInterstitial();
            } else if(showAdType.equalsIgnoreCase("facebook")){
                loadFbInterstitial();
            }
        }catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent=new Intent(StartActivity.this, ExitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        nativeAdHelper = new AdManager(this);
        nativeAdHelper.loadNativeAd(this, (LinearLayout) findViewById(R.id.nativead_container),
                (NativeAdLayout) findViewById(R.id.native_fb_ad_container));
        // Must be read before loadInterstitial, which picks the network from it.
        showAdType = AdManager.adConfig.showAd;

        loadInterstitial();

        policyView                      =  findViewById(R.id.ivPolicy);
        rateView                        =  findViewById(R.id.ivRate);
        startView                       =  findViewById(R.id.ivStart);
        shareView                       =  findViewById(R.id.ivShare);

        shareView.setOnClickListener(new StartShareClickListener(this));
        policyView.setOnClickListener(new StartPrivacyClickListener(this));
        startView.setOnClickListener(new StartAdClickListener(this));
        rateView.setOnClickListener(new StartRateClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case 120:
                // Only code 120 is handled. An empty grantResults, which happens when the request
                // is interrupted, or a denial leaves the user here; pressing start again asks
                // again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
