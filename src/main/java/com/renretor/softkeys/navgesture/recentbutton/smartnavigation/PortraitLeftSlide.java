/*
 * Slides the bar to the left edge in portrait by stepping the window x down one pixel at a time,
 * from the release point's raw X to 0. Each step follows a sleep of about 1 ms and is posted as a
 * PortraitLeftStep to the service handler.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation;

import android.view.MotionEvent;
import android.view.WindowManager;

public class PortraitLeftSlide implements Runnable {
    final FloatingAccessibilityService service;
    final MotionEvent event;
    final WindowManager.LayoutParams params;

    public PortraitLeftSlide(FloatingAccessibilityService service, MotionEvent event, WindowManager.LayoutParams params) {
        this.service = service;
        this.event = event;
        this.params = params;
    }

    /**
     * @see Runnable#run()
     */
    public void run() {
        for (int i = ((int) event.getRawX()); i >= 0; i--) {
            try {
                Thread.sleep(1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            service.handler.post(new PortraitLeftStep(this, i));
        }
    }

}
