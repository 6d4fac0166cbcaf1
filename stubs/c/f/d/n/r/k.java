// Stand-in for the Firebase Realtime Database's Path: the segments between slashes.
package c.f.d.n.r;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class k {
    /** The empty path (the root). */
    public static final k o = new k("");

    private final List<String> segments;

    public k(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        this.segments = Collections.unmodifiableList(parts);
    }

    private k(List<String> segments) {
        this.segments = Collections.unmodifiableList(segments);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /** Returns this path joined with the child path. */
    public k g(k child) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(child.segments);
        return new k(joined);
    }

    public List<String> segments() {
        return segments;
    }

    /** The last segment; null for the empty path. */
    public String lastSegment() {
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k && segments.equals(((k) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
