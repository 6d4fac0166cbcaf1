// Stand-in for the Google Mobile Ads SDK: g stands for AdSize, a banner's width and height in dp.
package c.f.b.a.a;

public class g {
    /** The invalid size. */
    public static final g i = new g(0, 0);

    public final int width;
    public final int height;
    /** Set by the app on the sizes it builds. */
    public boolean d;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
