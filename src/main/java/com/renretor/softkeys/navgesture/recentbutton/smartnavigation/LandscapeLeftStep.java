/*
 * Applies one landscape slide position by writing x into the window params shared through
 * LandscapeLeftSlide and pushing them to navFrame on the service handler's thread.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation;

public class LandscapeLeftStep implements Runnable {
    final LandscapeLeftSlide slide;
    final int targetX;

    public LandscapeLeftStep(LandscapeLeftSlide slide, int targetX) {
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
