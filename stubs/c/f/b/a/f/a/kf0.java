// Stand-in for the Google Mobile Ads SDK: kf0 stands for its utilities; b is a main-looper Handler.
package c.f.b.a.f.a;

import android.os.Handler;
import android.os.Looper;

public final class kf0 {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private kf0() {
    }
}
