// Stand-in for the Google Mobile Ads SDK: ot stands for the ad request built from nt.
package c.f.b.a.f.a;

public class ot {
    public ot(nt builder) {
    }
}
