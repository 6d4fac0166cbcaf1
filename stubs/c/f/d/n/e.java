// Stand-in for the Firebase Realtime Database's DatabaseReference: a query at a path.
package c.f.d.n;

import c.f.d.n.r.k;
import c.f.d.n.r.m;

public class e extends l {
    public e(m repo, k path) {
        super(repo, path);
    }
}
