// Stand-in for the Firebase Realtime Database's error handed to a listener's onCancelled.
package c.f.d.n;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
