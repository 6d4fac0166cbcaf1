// Stand-in for the Firebase Realtime Database's ZombieEventManager: the registry of event
// registrations, each under its own query (and the default query of its path).
package c.f.d.n.r;

import java.util.HashMap;
import java.util.List;

public class u0 {
    /** The one registry. */
    public static final u0 b = new u0();

    /** Registrations by registration (the caller locks on the map). */
    public final HashMap<i, List<i>> a = new HashMap<>();
}
