// Stand-in for the Firebase Realtime Database's DatabaseException.
package c.f.d.n;

public class d_2 extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public d_2(String message) {
        super(message);
    }
}
