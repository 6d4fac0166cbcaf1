// Stand-in for the Firebase Realtime Database's Query: a repo, a path and query parameters.
package c.f.d.n;

import c.f.d.n.r.k;
import c.f.d.n.r.m;
import c.f.d.n.r.y0.QueryParams;

public class l {
    /** The repo. */
    public final m a;
    /** The path. */
    public final k b;
    /** The query parameters; a plain reference has the default ones. */
    public final QueryParams c_4;

    public l(m repo, k path) {
        this.a = repo;
        this.b = path;
        this.c_4 = QueryParams.DEFAULT;
    }
}
