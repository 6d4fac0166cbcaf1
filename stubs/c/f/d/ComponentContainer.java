// Stand-in for the Firebase app's component container; its one component is the database
// component (c.f.d.n.h) that SplashActivity looks up.
package c.f.d;

import c.f.d.n.h;

public class ComponentContainer {
    private final h database = new h();

    /** Returns the component of the given class, or null when there is none. */
    public <T> T a(Class<T> type) {
        return type == h.class ? type.cast(database) : null;
    }
}
