// Stand-in for the Firebase Realtime Database component: one database instance per database URL.
package c.f.d.n;

import c.f.d.n.r.DatabaseConfig;
import c.f.d.n.r.RepoInfo;

import java.util.HashMap;
import java.util.Map;

public class h {
    private final Map<String, g> instances = new HashMap<>();

    /** Returns the database for the given repo, created on first use. */
    public synchronized g a(RepoInfo repoInfo) {
        String key = repoInfo.toString();
        g database = instances.get(key);
        if (database == null) {
            database = new g(repoInfo, new DatabaseConfig());
            instances.put(key, database);
        }
        return database;
    }
}
