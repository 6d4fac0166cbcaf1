// Stand-in for the Google Mobile Ads SDK: uq stands for the task that creates a native ad loader
// builder (tr) for one unit id.
package c.f.b.a.f.a;

import android.content.Context;

public class uq {
    private final String adUnitId;

    public uq(ar clientFactory, Context context, String adUnitId, q50 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public tr d(Context context, boolean remote) {
        return new tr(adUnitId);
    }
}
