// Stand-in for the Google Mobile Ads SDK: cr stands for the SDK's client registry; cr.f.b is the
// ads client factory.
package c.f.b.a.f.a;

public final class cr {
    public static final cr f = new cr();

    public final ar b = new ar();

    private cr() {
    }
}
