// Stand-in for the Google Mobile Ads SDK: m stands for LoadAdError, the error of a failed ad load
// (its message is the inherited field b).
package c.f.b.a.a;

public class m extends a_2 {
    public m(int code, String message) {
        super(code, message);
    }
}
