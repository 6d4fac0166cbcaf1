/*
 * Empty marker type; AdManager casts its instances to SplashActivity.AdFinishedCallback before
 * calling them.
 */
package app.ads;

public interface AdFinishedListener {
}
