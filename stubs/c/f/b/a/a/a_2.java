// Stand-in for the Google Mobile Ads SDK: a_2 stands for AdError (a code and a message).
package c.f.b.a.a;

public class a_2 {
    public final int code;
    /** The message. */
    public final String b;

    public a_2(int code, String message) {
        this.code = code;
        this.b = message;
    }
}
