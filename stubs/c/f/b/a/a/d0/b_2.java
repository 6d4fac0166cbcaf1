// Stand-in for the Google Mobile Ads SDK: d0.b_2 stands for NativeAd, with its loaded listener.
package c.f.b.a.a.d0;

public class b_2 {
    private final String adUnitId;

    public b_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        // Fixed text from the unit id; the SDK returns the served ad's own headline.
        return "Test ad: " + adUnitId;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(b_2 nativeAd);
    }
}
