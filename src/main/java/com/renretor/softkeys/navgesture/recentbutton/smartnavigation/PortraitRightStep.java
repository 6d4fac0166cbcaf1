/*
 * Applies one portrait slide position by writing x into the window params shared through
 * PortraitRightSlide and pushing them to navFrame on the service handler's thread.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation;

public class PortraitRightStep implements Runnable {
    final PortraitRightSlide slide;
    final int targetX;

    public PortraitRightStep(PortraitRightSlide slide, int targetX) {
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
