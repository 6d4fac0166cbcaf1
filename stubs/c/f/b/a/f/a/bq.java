// Stand-in for the Google Mobile Ads SDK: bq stands for the ad size parcel; K() gives the app-open
// size.
package c.f.b.a.f.a;

public class bq {
    public static bq K() {
        return new bq();
    }
}
