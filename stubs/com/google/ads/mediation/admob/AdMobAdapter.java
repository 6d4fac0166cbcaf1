// Stand-in for the Google Mobile Ads SDK: AdMobAdapter stands for the AdMob mediation adapter; the
// app only names its class to key request extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
