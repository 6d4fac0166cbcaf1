/*
 * Slides the bar toward the right edge in landscape. A worker thread steps x up one pixel at a
 * time from the release point's raw X, sleeping about 1 ms per step and posting each value as a
 * LandscapeRightStep to the service handler.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation;

import android.view.MotionEvent;
import android.view.WindowManager;

public class LandscapeRightSlide implements Runnable {
    final FloatingAccessibilityService service;
    final MotionEvent event;
    final WindowManager.LayoutParams params;

    public LandscapeRightSlide(FloatingAccessibilityService service, MotionEvent event, WindowManager.LayoutParams params) {
        this.service = service;
        this.event = event;
        this.params = params;
    }

    /**
     * @see Runnable#run()
     */
    public void run() {
        // The bound uses screenHeight read at build time; navBarParams.width is MATCH_PARENT
        // (-1), so the loop ends at screenHeight + 1.
        for (int i = ((int) event.getRawX()); i <= service.screenHeight - service.navBarParams.width; i++) {
            // Pacing example: a release at 700 with screenHeight 1080 posts 382 steps, taking
            // about 0.4 s or longer.
            try {
                Thread.sleep(1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            service.handler.post(new LandscapeRightStep(this, i));
        }
    }

}
