// Stand-in for the Firebase Realtime Database's RepoManager: creates the repo of a database.
package c.f.d.n.r;

import c.f.d.n.g;

public class w {
    /** Creates the repo; with no connection to make, only the config matters. */
    public static m a(DatabaseConfig config, RepoInfo repoInfo, g database) {
        return new m(config);
    }
}
