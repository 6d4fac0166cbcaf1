// Stand-in for the Firebase Realtime Database's ValueEventListener. SplashActivity names only the
// type; the callbacks carry plain readable names.
package c.f.d.n;

public interface n {
    /** Receives the value stored at the listened path (an empty snapshot where nothing is). */
    void onDataChange(DataSnapshot snapshot);

    /** Receives the error when the database content can't be read. */
    void onCancelled(DatabaseError error);
}
