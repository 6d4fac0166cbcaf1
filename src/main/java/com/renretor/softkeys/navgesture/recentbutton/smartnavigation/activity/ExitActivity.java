/*
 * Full-screen exit prompt that shows a native ad above yes and no buttons. Yes ends the whole app,
 * and no starts StartActivity.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.facebook.ads.NativeAdLayout;

public class ExitActivity extends AppCompatActivity implements View.OnClickListener {
    public AdManager adHelper;
    public ImageView noButton,yesButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so that the layout is inflated without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);

        adHelper = new AdManager(this);
        //Loading Native Advance Ad...
        adHelper.loadNativeAd(this,(LinearLayout) findViewById(R.id.nativead_container),(NativeAdLayout) findViewById(R.id.native_fb_ad_container));


        noButton = findViewById(R.id.iv_no);
        yesButton = findViewById(R.id.iv_yes);
        noButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_yes:
                // finishAffinity closes this task's activities, and System.exit then ends the
                // process, so the break after it is never reached.
                finishAffinity();
                System.exit(0);
                break;
            case R.id.iv_no:
                // StartActivity is launched without finishing this screen, so the exit prompt
                // stays beneath it in the back stack.
                startActivity(new Intent(this, StartActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
