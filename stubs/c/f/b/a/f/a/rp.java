// Stand-in for the Google Mobile Ads SDK: rp wraps an AdListener (c.f.b.a.a.c_2) for the loader.
package c.f.b.a.f.a;

import c.f.b.a.a.c_2;

public class rp {
    final c_2 listener;

    public rp(c_2 listener) {
        this.listener = listener;
    }
}
