// Stand-in for the Google Mobile Ads SDK: tr stands for the native ad loader builder.
package c.f.b.a.f.a;

import c.f.b.a.a.d0.b_2;
import c.f.b.a.a.o;

public class tr {
    private final String adUnitId;
    private x80 loadedListener;
    private rp adListener;

    tr(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the native-ad-loaded listener. */
    public void Y3(x80 listener) {
        this.loadedListener = listener;
    }

    /** Sets the AdListener that hears failures. */
    public void k1(rp listener) {
        this.adListener = listener;
    }

    /**
     * Builds the loader client: each request posts either a new native ad to the loaded listener
     * or the error to the AdListener's c(m).
     */
    public AdLoaderClient b() {
        final x80 loaded = loadedListener;
        final rp failed = adListener;
        return request -> o.deliverLoad(adUnitId, () -> {
            if (loaded != null) {
                loaded.listener.onNativeAdLoaded(new b_2(adUnitId));
            }
        }, error -> {
            if (failed != null) {
                failed.listener.c(error);
            }
        });
    }
}
