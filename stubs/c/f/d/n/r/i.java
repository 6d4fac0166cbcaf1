// Stand-in for the Firebase Realtime Database's EventRegistration: a listener registered for a
// query.
package c.f.d.n.r;

import c.f.d.n.DataSnapshot;
import c.f.d.n.DatabaseError;

public abstract class i {
    /** Set by the caller once the registration is recorded in the zombie registry. */
    public boolean c_4;
    /** The zombie registry the registration joined. */
    public u0 b;

    /** The registration's query. */
    public abstract c.f.d.n.r.y0.k e();

    /** The same listener registered for another query. */
    public abstract i a(c.f.d.n.r.y0.k spec);

    /** Whether the registration was removed; this stand-in never removes one. */
    public boolean g() {
        return false;
    }

    /** Hands the listener the value stored at the query's path. */
    public abstract void raiseValue(DataSnapshot snapshot);

    /** Hands the listener the error. */
    public abstract void raiseCancel(DatabaseError error);
}
