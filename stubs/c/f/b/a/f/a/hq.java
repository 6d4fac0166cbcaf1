// Stand-in for the Google Mobile Ads SDK: hq stands for the app-open ad options (the orientation).
package c.f.b.a.f.a;

public class hq {
    public final int orientation;

    public hq(int orientation) {
        this.orientation = orientation;
    }
}
