// Stand-in for the Google Mobile Ads SDK: qq stands for the task that creates an app-open ad
// loader (xr) for one unit id.
package c.f.b.a.f.a;

import android.content.Context;

public class qq {
    private final String adUnitId;

    public qq(ar clientFactory, Context context, bq adSize, String adUnitId, q50 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public xr d(Context context, boolean remote) {
        return new xr(adUnitId);
    }
}
