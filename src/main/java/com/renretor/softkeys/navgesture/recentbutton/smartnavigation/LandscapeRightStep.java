/*
 * Applies one landscape slide position by writing x into the window params shared through
 * LandscapeRightSlide and pushing them to navFrame on the service handler's thread.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation;

public class LandscapeRightStep implements Runnable {
    final LandscapeRightSlide slide;
    final int targetX;

    public LandscapeRightStep(LandscapeRightSlide slide, int targetX) {
        this.slide = slide;
        this.targetX = targetX;
    }

    /**
     * @see Runnable#run()
     */
    public void run() {
        slide.params.x = targetX;
        slide.service.windowManager.updateViewLayout(slide.service.navFrame, slide.params);

    }

}
