// Stand-in for the Google Mobile Ads SDK: xr stands for the app-open ad loader.
package c.f.b.a.f.a;

import android.os.RemoteException;

import c.f.b.a.a.o;
import c.f.b.a.a.v.a_2;

public class xr {
    private final String adUnitId;
    private kk loadCallback;

    xr(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Takes the ad options; the stand-in does not use them. */
    public void u1(hq options) {
    }

    /** Sets the load callback. */
    public void T1(kk callback) {
        this.loadCallback = callback;
    }

    /** Loads an app-open ad: the callback hears b(ad) or a(error) on the main looper. */
    public void f0(ot request) throws RemoteException {
        final kk target = loadCallback;
        if (target == null) {
            return;
        }
        o.deliverLoad(adUnitId, () -> target.callback.b(new a_2()), target.callback::a);
    }
}
