// Stand-in for the Firebase Realtime Database's path validation SplashActivity calls before it
// builds a child path.
package c.f.d.n.r.x0;

import c.f.d.n.d_2;

public class k {
    /** Validates a child path of a non-root location. */
    public static void a(String path) {
        for (int index = 0; index < path.length(); index++) {
            char ch = path.charAt(index);
            if (".#$[]".indexOf(ch) >= 0 || ch < 0x20 || ch == 0x7f) {
                throw new d_2("Invalid Firebase Database path: " + path
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
    }

    /** Validates a child path of the root, where the special ".info" location may begin it. */
    public static void b(String path) {
        String rest = path.startsWith("/") ? path.substring(1) : path;
        a(rest.startsWith(".info") ? rest.substring(".info".length()) : rest);
    }
}
