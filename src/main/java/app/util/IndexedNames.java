package app.util;

public final class IndexedNames {
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
