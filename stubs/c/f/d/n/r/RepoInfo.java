// Stand-in for the Firebase Realtime Database's repo info: the host and namespace a database URL
// names.
package c.f.d.n.r;

public class RepoInfo {
    public final String host;
    public final String namespace;
    public final boolean secure;

    public RepoInfo(String host, String namespace, boolean secure) {
        this.host = host;
        this.namespace = namespace;
        this.secure = secure;
    }

    @Override
    public String toString() {
        return (secure ? "https://" : "http://") + host + "?ns=" + namespace;
    }
}
