package com.renretor.softkeys.navgesture.recentbutton.smartnavigation;

import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * Background loop that moves the bar toward the right edge one pixel per millisecond or longer.
 */
public class PortraitRightSlide implements Runnable {
    final FloatingAccessibilityService service;
    final MotionEvent event;
    final WindowManager.LayoutParams params;

    public PortraitRightSlide(FloatingAccessibilityService service, MotionEvent event, WindowManager.LayoutParams params) {
        this.service = service;
        this.event = event;
        this.params = params;
    }

    /**
     * @see Runnable#run()
     */
    public void run() {
        // navBarParams.width holds MATCH_PARENT, which is -1, so the loop ends at
        // screenWidth + 1 rather than inset by the bar width.
        for (int i = ((int) event.getRawX()); i <= service.screenWidth - service.navBarParams.width; i++) {
            try {
                Thread.sleep(1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Window updates are posted to the handler rather than made from this background
            // thread.
            service.handler.post(new PortraitRightStep(this, i));
        }
    }

}
