// Stand-in for the Google Mobile Ads SDK: x80 wraps the native-ad-loaded listener for the loader.
package c.f.b.a.f.a;

import c.f.b.a.a.d0.b_2;

public class x80 {
    final b_2.OnNativeAdLoadedListener listener;

    public x80(b_2.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
