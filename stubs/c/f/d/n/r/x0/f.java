// Stand-in for the Firebase Realtime Database's parsed URL: the repo a database URL names and the
// path it includes.
package c.f.d.n.r.x0;

import c.f.d.n.r.RepoInfo;

public class f {
    /** The repo's host and namespace. */
    public final RepoInfo a;
    /** The path the URL includes (empty for the database root). */
    public final c.f.d.n.r.k b;

    public f(RepoInfo repoInfo, c.f.d.n.r.k path) {
        this.a = repoInfo;
        this.b = path;
    }
}
