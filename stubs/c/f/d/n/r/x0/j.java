// Stand-in for the Firebase Realtime Database's utilities SplashActivity calls: database URL
// parsing and the hard assert.
package c.f.d.n.r.x0;

import c.f.d.n.d_2;
import c.f.d.n.r.RepoInfo;

import java.net.URI;
import java.net.URISyntaxException;

public class j {
    /**
     * Parses a database URL (http or https) into its repo and path. The namespace is the URL's
     * "ns" query parameter, else the host's first label.
     */
    public static f c(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new d_2("Invalid Firebase Database url specified: " + url);
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !("https".equals(scheme) || "http".equals(scheme))) {
            throw new d_2("Invalid Firebase Database url specified: " + url);
        }
        String namespace = host.contains(".") ? host.substring(0, host.indexOf('.')) : host;
        if (uri.getQuery() != null) {
            for (String parameter : uri.getQuery().split("&")) {
                if (parameter.startsWith("ns=")) {
                    namespace = parameter.substring(3);
                }
            }
        }
        String hostAndPort = uri.getPort() == -1 ? host : host + ":" + uri.getPort();
        String path = uri.getPath() == null ? "" : uri.getPath();
        return new f(new RepoInfo(hostAndPort, namespace, "https".equals(scheme)),
                new c.f.d.n.r.k(path));
    }

    /** Throws when the condition is false. */
    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
