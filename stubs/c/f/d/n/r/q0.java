// Stand-in for the Firebase Realtime Database's ValueEventRegistration: a value listener
// registered for a query.
package c.f.d.n.r;

import c.f.d.n.DataSnapshot;
import c.f.d.n.DatabaseError;
import c.f.d.n.n;

public class q0 extends i {
    private final m repo;
    private final n listener;
    private final c.f.d.n.r.y0.k spec;

    public q0(m repo, n listener, c.f.d.n.r.y0.k spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    @Override
    public c.f.d.n.r.y0.k e() {
        return spec;
    }

    @Override
    public i a(c.f.d.n.r.y0.k otherSpec) {
        return new q0(repo, listener, otherSpec);
    }

    @Override
    public void raiseValue(DataSnapshot snapshot) {
        listener.onDataChange(snapshot);
    }

    @Override
    public void raiseCancel(DatabaseError error) {
        listener.onCancelled(error);
    }

    /** Registrations are equal when they register the same listener for the same query. */
    @Override
    public boolean equals(Object other) {
        // Unlike Firebase's registration, the repo is not compared.
        return other instanceof q0 && listener.equals(((q0) other).listener)
                && spec.equals(((q0) other).spec);
    }

    @Override
    public int hashCode() {
        return 31 * listener.hashCode() + spec.hashCode();
    }
}
