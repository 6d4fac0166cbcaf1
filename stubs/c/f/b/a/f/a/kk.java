// Stand-in for the Google Mobile Ads SDK: kk wraps an app-open load callback for the loader.
package c.f.b.a.f.a;

import c.f.b.a.a.v.a_2;

public class kk {
    final a_2.a_3 callback;

    public kk(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }
}
