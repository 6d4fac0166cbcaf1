/*
 * Runs an accessibility service that draws a movable floating navigation bar with back, home and
 * recent buttons in an overlay window; the home button performs the global home action itself. All
 * settings come from one private preferences file. onServiceConnected registers settingsReceiver,
 * which re-reads those preferences on each "styling_navbar" broadcast and restyles, rebuilds,
 * shows or removes the bar. createNavBar must run before showOverlay, because showOverlay reuses
 * the window type it picks, and onTouch needs both windows, since it measures drags against the
 * overlay's screen position. When a drag ends, a slide runnable moves the bar to an edge from a
 * worker thread by posting step runnables to the service handler.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation;

import android.accessibilityservice.AccessibilityService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.service.click.BackButtonClickListener;
import app.service.click.BackButtonLongClickListener;
import app.service.click.RecentButtonClickListener;
import app.service.click.RecentButtonLongClickListener;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.CameraActivity;

import pl.droidsonroids.gif.GifImageView;

import java.io.InputStream;

public class FloatingAccessibilityService extends AccessibilityService implements View.OnTouchListener {

    /**
     * Obtained in onServiceConnected before anything is built; the slide step runnables also use
     * it to move navFrame.
     */
    public WindowManager windowManager;
    /**
     * Drawable ids for animated backgrounds, indexed by the gif_pos preference, so valid positions
     * are 0 to 12.
     */
    public int[] gifResId = {R.drawable.g1, R.drawable.g10, R.drawable.g8, R.drawable.g7, R.drawable.g2, R.drawable.g3, R.drawable.g4, R.drawable.g6, R.drawable.g9, R.drawable.g11, R.drawable.g12, R.drawable.g13, R.drawable.gif_new};
    /**
     * Registered with LocalBroadcastManager in onServiceConnected and unregistered in onDestroy.
     */
    public BroadcastReceiver placeholderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Takes no data from the intent. The sender must first store its choice in prefs under which
     * plus setting_sub or theme_sub, and this receiver re-reads those keys. Styling changes apply
     * only while isCheckedMain is true.
     */
    public BroadcastReceiver settingsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (prefs.getBoolean("isCheckedMain", false)) {

                // The which key selects the group: Setting or Theme here, or Main, which is
                // handled after this block.
                if (!prefs.getString("which", "").equals("") && prefs.getString("which", "").equals("Setting")) {

                    // height_progress sets the bar's length and width_progress sets its thickness.
                    // In vertical mode the length is the window height; otherwise it is the width.
                    if (!prefs.getString("setting_sub", "").equals("") && prefs.getString("setting_sub", "").equals("Appearance_height")) {

                        if (prefs.getBoolean("isCheckedVertical", false)) {

                            // Changes the attached window's own params and pushes them with
                            // updateViewLayout; editing the params alone would not resize the
                            // window.
                            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) navFrame.getLayoutParams();
                            lp.height = prefs.getInt("height_progress", 0);
                            windowManager.updateViewLayout(navFrame, lp);
                        } else {

                            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) navFrame.getLayoutParams();
                            lp.width = prefs.getInt("height_progress", 0);
                            windowManager.updateViewLayout(navFrame, lp);
                        }

                    } else if (!prefs.getString("setting_sub", "").equals("") && prefs.getString("setting_sub", "").equals("Appearance_width")) {

                        if (prefs.getBoolean("isCheckedVertical", false)) {

                            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) navFrame.getLayoutParams();
                            lp.width = prefs.getInt("width_progress", 0);
                            windowManager.updateViewLayout(navFrame, lp);

                        } else {

                            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) navFrame.getLayoutParams();
                            lp.height = prefs.getInt("width_progress", 0);
                            windowManager.updateViewLayout(navFrame, lp);
                        }

                    } else if (!prefs.getString("setting_sub", "").equals("") && prefs.getString("setting_sub", "").equals("Appearance_navbar_color")) {

                        Log.e("DEFAULT","onReceive:===// "+prefs.getInt("colornavbar_navv",defaultColor) );
                        // Sets the colour and clears the foreground image, so an earlier image,
                        // GIF or gradient no longer covers the colour.
                        backgroundImage.setBackgroundColor(prefs.getInt("colornavbar_navv", 0x85000000));
                        backgroundImage.setImageResource(0);

                    } else if (!prefs.getString("setting_sub", "").equals("") && prefs.getString("setting_sub", "").equals("Appearance_icon_color")) {

                        // Tints each of the three icons with the stored colour, falling back to
                        // defaultColor when none is stored.
                        backIcon.setColorFilter(prefs.getInt("colornavbar_button", defaultColor));
                        homeIcon.setColorFilter(prefs.getInt("colornavbar_button", defaultColor));
                        taskIcon.setColorFilter(prefs.getInt("colornavbar_button", defaultColor));


                    } else if (!prefs.getString("setting_sub", "").equals("") && prefs.getString("setting_sub", "").equals("Option_vibration")) {

                        // The vibration setting is read on each button press.

                    } else if ((!prefs.getString("setting_sub", "").equals("") && prefs.getString("setting_sub", "").equals("Option_swipe")) ||
                            (!prefs.getString("setting_sub", "").equals("") && prefs.getString("setting_sub", "").equals("Option_vertical"))) {

                        // Button order and orientation are fixed when the views are built, so the
                        // bar is removed and built again from the current prefs.
                        rebuildNavBar();
                    } else if (!prefs.getString("setting_sub", "").equals("") && prefs.getString("setting_sub", "").equals("HideOption_opacity")) {

                        // Maps the stored 0..255 value to alpha 0..1; for example, 128 gives about
                        // 0.50. onTouch sets alpha to 1 while pressed and restores this value 1.5
                        // s after release.
                        navFrame.setAlpha(prefs.getInt("opacity_progress", 0) / 255f);

                    } else if (!prefs.getString("setting_sub", "").equals("") && prefs.getString("setting_sub", "").equals("Option_notification")) {

                        // Visibility changes only when noty holds "noty". If hide is true the bar
                        // becomes GONE, and onTouch then refuses drags; otherwise it becomes
                        // VISIBLE.
                        if (prefs.getString("noty", "").equals("noty")) {

                            if (prefs.getBoolean("hide", false)) {

                                navFrame.setVisibility(View.GONE);
                            } else {

                                navFrame.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                } else if (!prefs.getString("which", "").equals("") && prefs.getString("which", "").equals("Theme")) {

                    if (!prefs.getString("theme_sub", "").equals("") && prefs.getString("theme_sub", "").equals("Bg_Image")) {

                        if (prefs.getBoolean("isCheckedImage", false)) {

                            try {
                                // image_pos indexes the file names that loadNavbarImages listed
                                // from the navbar_images asset folder. A missing list or an
                                // out-of-range position throws, is caught below, and leaves the
                                // current image unchanged.
                                InputStream image = assetManager.open("navbar_images/" + imageNames[prefs.getInt("image_pos", 0)]);
                                backgroundImage.setImageBitmap(BitmapFactory.decodeStream(image));
                                image.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.v("imageformservice", "imageformservice," + prefs.getInt("image_pos", 0));
                        } else if (prefs.getBoolean("isCheckedGif", false)) {

                            // gif_pos indexes gifResId directly and is not inside a try, so it
                            // must be between 0 and 12.
                            backgroundImage.setImageResource(gifResId[prefs.getInt("gif_pos", 0)]);

                        } else {

                            // When neither an image nor a GIF is chosen, clearing the image leaves
                            // only the background colour visible.
                            backgroundImage.setImageResource(0);
                        }


                    } else if (!prefs.getString("theme_sub", "").equals("") && prefs.getString("theme_sub", "").equals("Bg_Gradient")) {

                        if (prefs.getBoolean("isCheckedGradient", false)) {

                            gradientColorOne = prefs.getInt("colorone", 0);
                            gradientColorTwo = prefs.getInt("colortwo", 0);
                            gradientColorThree = prefs.getInt("colorthree", 0);
                            gradientShape = prefs.getInt("shapetype", 0);

                            // A new drawable is built each time, with the colours in order one,
                            // two, three. shapetype is passed as the gradient type, and the 300 px
                            // radius affects only the radial type.
                            gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColors(new int[]{gradientColorOne, gradientColorTwo, gradientColorThree});
                            gradientDrawable.setGradientType(gradientShape);
                            gradientDrawable.setGradientRadius(300f);
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            backgroundImage.setImageDrawable(gradientDrawable);
                        } else {

                            backgroundImage.setImageResource(0);

                        }

                    } else if (!prefs.getString("theme_sub", "").equals("") && prefs.getString("theme_sub", "").equals("Bg_Icon")) {


                        // The icon prefs hold drawable resource ids; the defaults are the first
                        // icon set.
                        backIcon.setImageResource(prefs.getInt("icon_back",R.drawable.ic_back_1));

                        homeIcon.setImageResource(prefs.getInt("icon_home",R.drawable.ic_home_1));

                        taskIcon.setImageResource(prefs.getInt("icon_task",R.drawable.ic_task_1));
                    }
                }
            }




            // This runs after the styling block, so turning the bar on builds it and its overlay
            // anchor; turning it off removes the bar window and the anchor, each only if attached.
            if (!prefs.getString("which", "").equals("") && (prefs.getString("which", "").equals("Main"))) {

                if (prefs.getBoolean("isCheckedMain", false)) {

                    createNavBar();
                    showOverlay();
                } else {

                    if (navFrame != null) {
                        if (navFrame.getWindowToken() != null) {
                            windowManager.removeView(navFrame);
                        }
                    }
                    if (overlayView != null && overlayView.getWindowToken() != null) {
                        windowManager.removeView(overlayView);
                    }
                }


            }

        }
    };
    public SharedPreferences prefs;
    /**
     * Display size in pixels, read in createNavBar. screenWidth sets the default length and start
     * position, and both values feed the edge choice and the slide bounds after a drag.
     */
    public int screenWidth;
    public LinearLayout navBar;
    /**
     * Created in createNavBar and bound to that thread's looper, so step runnables posted here by
     * the slide threads update the window on that thread.
     */
    public Handler handler;
    /**
     * The outer window view, with backgroundImage behind and navBar above. Every resize, drag and
     * slide step updates its window params.
     */
    public FrameLayout navFrame;
    public Vibrator vibrator;
    public int gradientShape;
    public GifImageView backgroundImage;
    public int windowType;
    public int gradientColorTwo;
    public int gradientColorThree;
    public int screenHeight;
    /**
     * startX and startY hold navBar's screen position at touch down. dragOffsetX and dragOffsetY
     * hold that position minus the touch point, so adding the current raw touch keeps the grab
     * point under the finger.
     */
    public int startX;
    public float dragOffsetX;
    public float dragOffsetY;
    public int gradientColorOne;
    public GradientDrawable gradientDrawable;
    /**
     * An empty window at layout origin 0,0, added by showOverlay. Its on-screen position converts
     * screen coordinates to window layout coordinates during a drag.
     */
    public View overlayView;
    /**
     * Raw down position, used only to measure how far the finger has travelled for the tap test.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Set once the bar has moved in the current gesture; on release it selects edge sliding and
     * consumes the event.
     */
    public boolean dragging;
    public int startY;
    public LinearLayout backLayout;
    public LinearLayout homeLayout;
    public LinearLayout recentLayout;
    public ImageView backIcon;
    public ImageView homeIcon;
    public ImageView taskIcon;
    public AssetManager assetManager;
    public String[] imageNames;
    public int defaultColor=0xffffff;
    /**
     * Millisecond time of the last down; the press length measured from it decides between click,
     * long click or neither.
     */
    public long touchDownTime;
    // Touch-down time in tenths of a second
    public int touchDownTicks = 0;
    // Length of the last touch in tenths of a second
    public int touchDuration = 0;
    /**
     * Stays true until the finger moves more than 15 dp from the down point; clicks fire on
     * release only while it holds.
     */
    public boolean tapCandidate;
    /**
     * navBar's own params, MATCH_PARENT in both directions; the right-side slides read its width
     * as part of their end bound.
     */
    public LinearLayout.LayoutParams navBarParams;

    /**
     * Events are ignored; the service is used to hold the overlay windows and to perform global
     * actions.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public void onInterrupt() {

    }

    /**
     * Runs when the system connects the service. It gets the window manager and prefs before
     * anything reads them, registers both receivers, and builds the bar and overlay only if
     * isCheckedMain is set.
     */
    @Override
    public void onServiceConnected() {
        super.onServiceConnected();

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        Log.v("servicestartedhere", "servicestartedhere");
        // Every setting read below and in settingsReceiver comes from this file.
        prefs = getSharedPreferences("Shared Pref FloatingNavBar", Context.MODE_PRIVATE);

        IntentFilter filter = new IntentFilter();
        filter.addAction("styling_navbar");
        // Registered on the service context rather than locally, so a broadcast with action
        // styling_navbar reaches settingsReceiver; onDestroy unregisters it.
        registerReceiver(settingsReceiver, filter);


        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        BroadcastReceiver receiver = placeholderReceiver;
        String action = "comtochange.exampletochange.floatingnavigationbartochange.ACCESSIBILITY_ACTION";
        IntentFilter filter1 = new IntentFilter(action);
        manager.registerReceiver(receiver, filter1);


        if (prefs.getBoolean("isCheckedMain", false)) {

            createNavBar();
            showOverlay();
        }
    }

    /**
     * Builds navFrame and its children from prefs, adds it as an overlay window, and then applies
     * the stored size, colours, icons, background and opacity. Any exception is printed and
     * building stops at that point, which may be after the window was already added.
     */
    public void createNavBar() {

        try {

            // Runs first because the image background below indexes the names it loads.
            loadNavbarImages();

            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

            screenWidth = getResources().getDisplayMetrics().widthPixels;
            screenHeight = getResources().getDisplayMetrics().heightPixels;

            handler = new Handler();

            navFrame = new FrameLayout(this);

            navBar = new LinearLayout(this);

            // With a weight sum of 3 and each button given weight 1 below, each button takes a
            // third of the bar.
            navBar.setWeightSum(3f);

            backgroundImage = new GifImageView(this);
            backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            FrameLayout.LayoutParams layoutParams = null;

            LinearLayout.LayoutParams params = null;

            // Vertical mode makes the frame navdimen wide and screenWidth tall with the buttons
            // stacked. Horizontal mode makes it full width and navdimen tall with the buttons in a
            // row. The window size is replaced from prefs after the window is added.
            if (prefs.getBoolean("isCheckedVertical", false)) {

                navBar.setOrientation(LinearLayout.VERTICAL);

                layoutParams = new FrameLayout.LayoutParams((int) (getResources().getDimension(R.dimen.navdimen)), (screenWidth));

                navBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.weightdimen)));
            } else {

                navBar.setOrientation(LinearLayout.HORIZONTAL);

                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.navdimen)));

                navBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                params = new LinearLayout.LayoutParams((int) (getResources().getDimension(R.dimen.weightdimen)), LinearLayout.LayoutParams.MATCH_PARENT);
            }

            params.gravity = Gravity.CENTER;

            navFrame.setLayoutParams(layoutParams);
            navBar.setLayoutParams(navBarParams);

            backLayout = new LinearLayout(this);
            homeLayout = new LinearLayout(this);
            recentLayout = new LinearLayout(this);

            backLayout.setPadding((int) getResources().getDimension(R.dimen._10sdp), (int) getResources().getDimension(R.dimen._10sdp), (int) getResources().getDimension(R.dimen._10sdp), (int) getResources().getDimension(R.dimen._10sdp));
            homeLayout.setPadding((int) getResources().getDimension(R.dimen._10sdp), (int) getResources().getDimension(R.dimen._10sdp), (int) getResources().getDimension(R.dimen._10sdp), (int) getResources().getDimension(R.dimen._10sdp));
            recentLayout.setPadding((int) getResources().getDimension(R.dimen._10sdp), (int) getResources().getDimension(R.dimen._10sdp), (int) getResources().getDimension(R.dimen._10sdp), (int) getResources().getDimension(R.dimen._10sdp));

            TypedValue outValue = new TypedValue();
            // Resolves the theme's selectable background so each button shows standard press
            // feedback; setForeground on a LinearLayout needs API 23, which is why the version
            // check follows.
            getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                backLayout.setForeground(getDrawable(outValue.resourceId));
                homeLayout.setForeground(getDrawable(outValue.resourceId));
                recentLayout.setForeground(getDrawable(outValue.resourceId));

            }
            // One params object is shared by all three buttons, so weight and gravity are set
            // before it is assigned to them.
            params.weight = 1.0f;

            backLayout.setLayoutParams(params);
            homeLayout.setLayoutParams(params);
            recentLayout.setLayoutParams(params);


            backIcon = new ImageView(this);
            backIcon.setImageResource(R.drawable.ic_back_1);

            // Back and recent actions come from listener classes that receive the service. The
            // touch listener is the service itself, so onTouch decides when those click and
            // long-click listeners fire.
            backLayout.setOnClickListener(new BackButtonClickListener(this));
            backLayout.setOnLongClickListener(new BackButtonLongClickListener(this));
            backLayout.setOnTouchListener(this);

            // Needs homeLayout, created above; it creates homeIcon, which is added to homeLayout
            // below.
            setupHomeButton();

            taskIcon = new ImageView(this);

            taskIcon.setImageResource(R.drawable.ic_list);

            recentLayout.setOnClickListener(new RecentButtonClickListener(this));
            recentLayout.setOnLongClickListener(new RecentButtonLongClickListener(this));
            recentLayout.setOnTouchListener(this);




            backLayout.addView(backIcon);
            homeLayout.addView(homeIcon);

            recentLayout.addView(taskIcon);

            // isCheckedSwipe reverses the order to recent, home, back; otherwise the order is
            // back, home, recent, running left to right or top to bottom.
            if (prefs.getBoolean("isCheckedSwipe", false)) {

                navFrame.addView(backgroundImage);
                navBar.addView(recentLayout);
                navBar.addView(homeLayout);
                navBar.addView(backLayout);

            } else {

                navFrame.addView(backgroundImage);
                navBar.addView(backLayout);
                navBar.addView(homeLayout);
                navBar.addView(recentLayout);
            }

            // TYPE_APPLICATION_OVERLAY is required from Android 8.0, and older versions use
            // TYPE_PHONE. showOverlay reuses this stored value.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                windowType = WindowManager.LayoutParams.TYPE_PHONE;
            }

            WindowManager.LayoutParams windowParams = null;

            if (prefs.getBoolean("isCheckedVertical", false)) {

                // Not focusable and not touch-modal, so key input and touches outside the bar
                // still reach the app underneath.
                windowParams = new WindowManager.LayoutParams((int) (getResources().getDimension(R.dimen.navdimen)), screenWidth, windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
            } else {

                windowParams = new WindowManager.LayoutParams(screenWidth, (int) (getResources().getDimension(R.dimen.navdimen)), windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
            }

            // With START|TOP gravity, x and y are offsets from the top-left corner, so the bar's
            // corner starts at the screen centre; for example, 540, 1170 on a 1080 by 2340
            // display.
            windowParams.gravity = Gravity.START | Gravity.TOP;
            windowParams.x = screenWidth / 2;
            windowParams.y = windowManager.getDefaultDisplay().getHeight() / 2;

            // navBar is added after backgroundImage so that it draws on top of it.
            navFrame.addView(navBar);
            windowManager.addView(navFrame, windowParams);

            // Length comes from height_progress and defaults to half the screen width, for example
            // 540 px on a 1080 px screen. It is the window height when vertical and the width
            // otherwise.
            if (prefs.getBoolean("isCheckedVertical", false)) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) navFrame.getLayoutParams();
                lp.height = prefs.getInt("height_progress",+(int)(screenWidth/2));
                windowManager.updateViewLayout(navFrame, lp);
            } else {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) navFrame.getLayoutParams();
                lp.width = prefs.getInt("height_progress",(int)((screenWidth/2)));
                windowManager.updateViewLayout(navFrame, lp);
            }

            // Thickness comes from width_progress and defaults to navdimen; it is the width when
            // vertical and the height otherwise.
            if (prefs.getBoolean("isCheckedVertical", false)) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) navFrame.getLayoutParams();
                lp.width = prefs.getInt("width_progress",(int)getResources().getDimension(R.dimen.navdimen));
                windowManager.updateViewLayout(navFrame, lp);
            } else {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) navFrame.getLayoutParams();
                lp.height = prefs.getInt("width_progress",(int)getResources().getDimension(R.dimen.navdimen));
                windowManager.updateViewLayout(navFrame, lp);
            }

            backgroundImage.setBackgroundColor(prefs.getInt("colornavbar_navv",0x85000000));

            backIcon.setColorFilter(prefs.getInt("colornavbar_button", defaultColor));
            homeIcon.setColorFilter(prefs.getInt("colornavbar_button", defaultColor));
            taskIcon.setColorFilter(prefs.getInt("colornavbar_button", defaultColor));

            // The stored icon ids replace the defaults set during construction.
            backIcon.setImageResource(prefs.getInt("icon_back",R.drawable.ic_back_1));
            homeIcon.setImageResource(prefs.getInt("icon_home",R.drawable.ic_home_1));
            taskIcon.setImageResource(prefs.getInt("icon_task",R.drawable.ic_task_1));

            // Background layers are applied in the order image, GIF, gradient. Each one sets the
            // foreground image, so if several flags are true the last one applied wins.
            if (prefs.getBoolean("isCheckedImage", false)) {

                try {
                    InputStream image = assetManager.open("navbar_images/" + imageNames[prefs.getInt("image_pos", 0)]);
                    backgroundImage.setImageBitmap(BitmapFactory.decodeStream(image));
                    image.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.v("imageformservice", "imageformservice," + prefs.getInt("image_pos", 0));
            }

            if (prefs.getBoolean("isCheckedGif", false)) {

                backgroundImage.setImageResource(gifResId[prefs.getInt("gif_pos", 0)]);
            }

            if (prefs.getBoolean("isCheckedGradient", false)) {

                gradientColorOne = prefs.getInt("colorone", 0);
                gradientColorTwo = prefs.getInt("colortwo", 0);
                gradientColorThree = prefs.getInt("colorthree", 0);
                gradientShape = prefs.getInt("shapetype", 0);
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setColors(new int[]{gradientColorOne, gradientColorTwo, gradientColorThree});
                gradientDrawable.setGradientType(gradientShape);
                gradientDrawable.setGradientRadius(300f);
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                backgroundImage.setImageDrawable(gradientDrawable);
            }
            // The default of 255 makes the bar fully opaque when no opacity is stored.
            navFrame.setAlpha(prefs.getInt("opacity_progress", 255) / 255f);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates homeIcon and wires homeLayout. A tap goes home, a long press runs the action chosen
     * by home_pos, and touches go through onTouch.
     */
    public final void setupHomeButton() {

        homeIcon = new ImageView(this);
        homeIcon.setImageResource(R.drawable.ic_home_1);

        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Lollipop the whole tap, including vibration, does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Gives a 200 ms buzz when isCheckedVibrate is set. VibrationEffect needs API
                    // 26; older versions use the millisecond overload.
                    if (prefs.getBoolean("isCheckedVibrate", false)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            vibrator.vibrate(200);
                        }
                    }

                    performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);
                }
            }
        });

        homeLayout.setOnTouchListener(this);

        homeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // home_pos 0 does nothing. Values 1, 3, 4, 8 and 9 build an intent that is started
                // at the end. Values 2, 5, 6, 7 and 10 act directly and return. Value 11 and any
                // other value do nothing.
                if (prefs.getInt("home_pos", 0) != 0) {

                    Intent i = null;

                    if (prefs.getInt("home_pos", 0) == 1) {

                        i = new Intent(Settings.ACTION_SETTINGS);
                    } else if (prefs.getInt("home_pos", 0) == 2) {

                        openCamera();
                        return true;
                    } else if (prefs.getInt("home_pos", 0) == 3) {

                        i = new Intent(Intent.ACTION_WEB_SEARCH);
                    } else if (prefs.getInt("home_pos", 0) == 4) {

                        i = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                    } else if (prefs.getInt("home_pos", 0) == 5) {

                        performGlobalAction(AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS);
                        return true;
                    } else if (prefs.getInt("home_pos", 0) == 6) {

                        performGlobalAction(AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);

                        return true;
                    } else if (prefs.getInt("home_pos", 0) == 7) {

                        // If no activity handles the voice command, the exception is caught and a
                        // toast is shown.
                        Intent intent = new Intent(Intent.ACTION_VOICE_COMMAND);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(FloatingAccessibilityService.this, "You don't have this service", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    } else if (prefs.getInt("home_pos", 0) == 8) {

                        i = new Intent(Intent.ACTION_DIAL);
                    } else if (prefs.getInt("home_pos", 0) == 9) {

                        i = new Intent(Intent.ACTION_QUICK_CLOCK);
                    } else if (prefs.getInt("home_pos", 0) == 10) {

                        performGlobalAction(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);
                        return true;
                    } else if (prefs.getInt("home_pos", 0) == 11) {

                        return true;
                    } else {

                        prefs.getInt("home_pos", 0);
                        return true;
                    }

                    // NEW_TASK is needed to start an activity from a service context;
                    // MULTIPLE_TASK allows a new task even when a matching one exists.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    startActivity(i);
                }
                return true;
            }
        });

        homeLayout.setOnTouchListener(this);
    }

    /**
     * Starts the app's camera activity, with NEW_TASK because the context is a service.
     */
    public void openCamera() {
        Intent intent = new Intent(getApplicationContext(), CameraActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Unregisters both receivers that onServiceConnected registered; a failure, such as a receiver
     * that was never registered, is caught and printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(settingsReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(placeholderReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the asset manager and the file names in navbar_images; image_pos positions refer to
     * the order of this list. On failure imageNames keeps its previous value, which is null at
     * first.
     */
    public final void loadNavbarImages() {
        this.assetManager = getAssets();
        try {
            imageNames = this.assetManager.list("navbar_images");
            for (String str : imageNames) {
                Log.v("images", str + "/n");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Adds an empty wrap-content window at 0,0 with top-left gravity; onTouch reads its screen
     * position as the origin offset for drags. It uses windowType from createNavBar, so it must
     * run after that. The flags request hidden status and navigation bars in immersive mode.
     */
    public void showOverlay() {
        overlayView = new FrameLayout(this);
        overlayView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        WindowManager.LayoutParams overlayParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, this.windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        overlayParams.gravity = Gravity.TOP | Gravity.LEFT;
        overlayParams.x = 0;
        overlayParams.y = 0;
        this.windowManager.addView(overlayView, overlayParams);
    }

    /**
     * Removes the current bar window only if it is attached, then builds a new one; the overlay is
     * left in place.
     */
    public void rebuildNavBar() {
        if (this.navFrame != null && this.navFrame.getWindowToken() != null) {
            this.windowManager.removeView(this.navFrame);
        }
        createNavBar();
    }


    /**
     * Handles touches on the three buttons. Down records the time, position and drag offsets and
     * makes the bar opaque. Move drags the window once it would shift by a pixel. Up or cancel
     * fires a click or long click for short, nearly still presses, restores opacity later, and
     * slides a dragged bar to an edge.
     */
    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchDownTime = System.currentTimeMillis();
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                tapCandidate = true;


                touchDownTicks = (int)(System.currentTimeMillis() / 100);

                // The test is always true here, so the pressed button is marked selected; the move
                // branch clears the selection with the same test.
                view.setSelected(event.getAction() == MotionEvent.ACTION_DOWN);

                navFrame.setAlpha(1f);

                float touchX = event.getRawX();
                float touchY = event.getRawY();

                Log.v("onDown", "touch here");
                dragging = false;

                int[] location = new int[2];
                // navBar's screen position at down is the base the drag offset is measured from.
                navBar.getLocationOnScreen(location);
                startX = location[0];
                startY = location[1];

                // Example: with the bar at 100 and the touch at 160, the offset is -60; a later
                // touch at 200 puts the bar at 140, keeping the grab point under the finger.
                dragOffsetX = startX - touchX;
                dragOffsetY = startY - touchY;


                Log.v("motionEventDown","hre");
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                if (tapCandidate) {
                    float dx = touchDownX - event.getRawX();
                    float dy = touchDownY - event.getRawY();
                    float distance = (float) Math.sqrt(dx * dx + dy * dy);
                    // This is the distance moved, converted to dp; for
                    // example 45 px at density 3 is 15 dp.
                    float distanceDp = distance / getResources().getDisplayMetrics().density;
                    // Once cleared, this flag stays false for the rest of the gesture, so the
                    // release fires no click.
                    if (distanceDp > 15f) tapCandidate = false;

                }
                // Clears the selected state on every move.
                view.setSelected(event.getAction() == MotionEvent.ACTION_DOWN);

                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) navFrame.getLayoutParams();


                // A hidden bar is not dragged, and the move is left unconsumed.
                if (navFrame.getVisibility() != View.VISIBLE) {

                    return false;
                }
                int[] overlayLocation = new int[2];
                // Needs overlayView from showOverlay; if it is null this throws, and the catch
                // below absorbs it.
                overlayView.getLocationOnScreen(overlayLocation);

                float touchX = event.getRawX();
                float touchY = event.getRawY();

                int x = (int) (dragOffsetX + touchX);
                int y = (int) (dragOffsetY + touchY);

                // Until the computed position differs from the start by at least 1 px, no drag
                // begins and the move is left unconsumed; once dragging has started, every move
                // updates the window.
                if (Math.abs(x - startX) < 1 && Math.abs(y - startY) < 1 && !dragging) {

                    return false;

                }


                // Converts screen coordinates to layout coordinates by subtracting the overlay's
                // screen origin; for example, with the overlay at 0,80 a screen y of 500 becomes
                // 420.
                lp.x = x - overlayLocation[0];
                lp.y = y - overlayLocation[1];

                windowManager.updateViewLayout(navFrame, lp);
                dragging = true;

                Log.v("heretouch", "" + dragging);

            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                long pressDuration = System.currentTimeMillis() - touchDownTime;
                // Example: a 150 ms still press clicks and an 800 ms one long-clicks. A press of
                // 1500 ms or more, or any press that moved more than 15 dp, fires neither.
                if (pressDuration < 200 && tapCandidate) {

                    view.performClick();
                } else if (pressDuration < 1500 && tapCandidate) {

                    view.performLongClick();
                }

                touchDuration = (int) (System.currentTimeMillis() / 100) - touchDownTicks;
                Log.v("FetchedData", ","+touchDuration+",dX="+dragOffsetX+",dY="+dragOffsetY+",event.getRawX()="+event.getRawX()+",event.getRawY()="+event.getRawY()+",event.getX()="+event.getX()+",event.getY()="+event.getY()+",((int) (dX + event.getRawX()))="+((int) (dragOffsetX + event.getRawX()))+",(int) (dY + event.getRawY())="+(int) (dragOffsetY + event.getRawY())+",System.currentTimeMillis() ="+System.currentTimeMillis());

                // Restores the stored opacity 1.5 s after release, undoing the full opacity set on
                // down.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                       navFrame.setAlpha(prefs.getInt("opacity_progress", 255) / 255f);
                        Log.v("opacityhere", "opacity change,");

                    }
                }, 1500);


                Log.v("heretouchUP", dragging + "," + pressDuration);

                // A drag consumes the release. Edge sliding happens only if the option for the
                // current orientation is enabled.
                if (dragging) {
                    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) navFrame.getLayoutParams();

                    // Slide the dragged bar to the nearer screen edge
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && prefs.getBoolean("isCheckedPortrait", false)) {

                        // A release at or left of half the screen width slides left to x 0,
                        // otherwise right; for example, on a 1080 px screen a release at 400
                        // slides left.
                        if ((int) (screenWidth / 2) >= (int) (event.getRawX())) {

                            // Runs on its own thread, which posts its steps back to the handler;
                            // lp is the window's own params, which those steps change.
                            Thread th = new Thread(new PortraitLeftSlide(FloatingAccessibilityService.this, event, lp));
                            th.start();

                        } else {

                            Thread th = new Thread(new PortraitRightSlide(FloatingAccessibilityService.this, event, lp));
                            th.start();

                        }
                    }
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && prefs.getBoolean("isCheckedLandscape", false)) {

                        // In landscape the midpoint is half of screenHeight as measured when the
                        // bar was built.
                        if ((int) (screenHeight / 2) >= (int) (event.getRawX())) {

                            Thread th = new Thread(new LandscapeLeftSlide(FloatingAccessibilityService.this, event, lp));
                            th.start();

                        } else {

                            Thread th = new Thread(new LandscapeRightSlide(FloatingAccessibilityService.this, event, lp));
                            th.start();

                        }
                    }

                    return true;
                }
                // A release without a drag returns false; any click was already performed above.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Consumed from the down event on, so the button's own click and long-press detection
        // never fire a second time on top of the handling above.
        return true;
    }


    /**
     * Only logs the new orientation; the bar's size and screen dimensions are not recomputed here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.v("MainService", "onConfigurationChanged");

        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.v("MainService", "Orientation is: landscape");
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.v("MainService", "Orientation is: portrait");
        } else {
            Log.v("MainService", "Orientation is: unknown");
        }
    }


}
