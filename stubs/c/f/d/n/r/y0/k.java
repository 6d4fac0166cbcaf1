// Stand-in for the Firebase Realtime Database's QuerySpec: a path and its query parameters.
package c.f.d.n.r.y0;

public class k {
    /** The path. */
    public final c.f.d.n.r.k a;
    private final QueryParams params;

    public k(c.f.d.n.r.k path, QueryParams params) {
        this.a = path;
        this.params = params;
    }

    /** The default query of a path. */
    public static k a(c.f.d.n.r.k path) {
        return new k(path, QueryParams.DEFAULT);
    }

    /** Whether the query is the default one. */
    public boolean b() {
        return params.isDefault();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k && a.equals(((k) other).a) && params == ((k) other).params;
    }

    @Override
    public int hashCode() {
        return 31 * a.hashCode() + params.hashCode();
    }
}
