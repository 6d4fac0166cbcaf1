// Stand-in for the Google Mobile Ads SDK: au stands for the placeholder loader client used when
// building a loader fails; it loads nothing.
package c.f.b.a.f.a;

public class au implements AdLoaderClient {
    public au(bu delegate) {
    }

    @Override
    public void f0(ot request) {
    }
}
