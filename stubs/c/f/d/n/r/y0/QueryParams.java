// Stand-in for the Firebase Realtime Database's query parameters (ordering, limits). The app's
// queries set none, so only the default parameters exist.
package c.f.d.n.r.y0;

public final class QueryParams {
    public static final QueryParams DEFAULT = new QueryParams();

    private QueryParams() {
    }

    public boolean isDefault() {
        return this == DEFAULT;
    }
}
