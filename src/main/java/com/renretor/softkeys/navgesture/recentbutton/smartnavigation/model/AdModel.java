/*
 * Serializable bag of ad and app configuration strings; AppOpenManager reads adOpen as the ad unit
 * id. Every field starts as an empty string except appNext, which starts null.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.model;

import java.io.Serializable;

public class AdModel implements Serializable {
    public String adMobAppID = "";
    public String adMobBanner = "";
    public String adMobInter = "";
    public String adMobNative = "";
    public String adOpen = "";
    public String rewardad = "";
    public String fbNative = "";
    public String fbInter = "";
    public String fbBanner = "";
    public String fbNativeBanner = "";
    public String startappID = "";
    public String showAd = "";
    public String moreapps = "";
    public String privacy = "";
    public String appNext;
    public String isAppnext = "";
    public String isStartApp = "";
}
