// Stand-in for the Google Mobile Ads SDK: c_2 stands for AdListener, the events of a banner or
// native ad load. The stand-in calls e() when an ad loaded and c(m) when a load failed; the
// others are never called.
package c.f.b.a.a;

public abstract class c_2 {
    public void b() {
    }

    /** The load failed. */
    public void c(m loadAdError) {
    }

    public void d() {
    }

    /** An ad loaded. */
    public void e() {
    }

    public void g() {
    }

    public void r() {
    }
}
