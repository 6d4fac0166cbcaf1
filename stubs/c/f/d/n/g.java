// Stand-in for the Firebase Realtime Database instance (FirebaseDatabase); SplashActivity creates
// its repo itself through c.f.d.n.r.w.
package c.f.d.n;

import c.f.d.n.r.DatabaseConfig;
import c.f.d.n.r.RepoInfo;
import c.f.d.n.r.m;

public class g {
    /** The repo's host and namespace. */
    public final RepoInfo a;
    /** Where the repo's content comes from. */
    public final DatabaseConfig b;
    /** The repo, created lazily by the caller. */
    public m c;

    public g(RepoInfo repoInfo, DatabaseConfig config) {
        this.a = repoInfo;
        this.b = config;
    }
}
