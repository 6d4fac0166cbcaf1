/*
 * Runs the whole start-up chain in one test method. It creates the manifest's content providers,
 * then follows each activity to the next one it starts inside the app for at most ten screens,
 * then enables and connects the accessibility service by hand. screenshot draws each reached
 * activity's decor view into a PNG file.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric the way Android starts it: the manifest's content providers, then
 * its launcher activity, then every screen the app opens by itself, then the accessibility service
 * as the system connects it once enabled. Prints each activity reached and saves a screenshot of
 * it under target/screens. Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Creates each provider by reflection from its class name, in the order the package info
        // lists them. A listed class that cannot be loaded throws ClassNotFoundException and ends
        // the test.
        for (ProviderInfo provider : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // Starts from the launcher intent. If the package has none, the loop body never runs.
        Intent next = pm.getLaunchIntentForPackage(app.getPackageName());
        // The cap of 10 stops a chain in which screens keep opening one another.
        for (int screens = 0; next != null && screens < 10; screens++) {
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Activity: " + activity.getClass().getSimpleName());
            // Polls up to 20 times, advancing the main looper 500 ms each time, so each screen
            // gets up to 10 s of looper time to start the next. Delayed work such as a timed
            // splash fires during idleFor, and the assignment keeps the first intent found.
            for (int i = 0; i < 20 && (next = shadowOf(app).getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            // The screenshot is taken after the wait, so it shows the screen after its delayed
            // work has run.
            screenshot(activity);
            // An intent with no component, or with a component in another package, ends the chain
            // because only the app's own activity classes can be built here.
            if (next != null && !app.getPackageName().equals(next.getComponent() == null ? null : next.getComponent().getPackageName())) {
                next = null;
            }
        }
        // Resolves FloatingAccessibilityService from the manifest and lists it as the only enabled
        // accessibility service, as if the user had switched it on, before the service is created
        // and connected.
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        ResolveInfo resolveInfo = pm.resolveService(new Intent().setComponent(new ComponentName(app, FloatingAccessibilityService.class)), 0);
        info.setResolveInfo(resolveInfo);
        shadowOf((AccessibilityManager) app.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(Collections.singletonList(info));
        FloatingAccessibilityService service = Robolectric.buildService(FloatingAccessibilityService.class).create().get();
        service.onServiceConnected();
        shadowOf(Looper.getMainLooper()).idle();
        // The service's navFrame being null is reported as the bar being off.
        System.out.println("Service connected: " + service.getClass().getSimpleName() + (service.navFrame != null ? ", bar shown" : ", bar off"));
    }

    private static void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Width and height are at least 1 because Bitmap.createBitmap throws for a zero size,
        // which a decor view that was never laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
