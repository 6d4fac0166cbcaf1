package app.util;

/**
 * Set once the splash has handed over to the start screen; MainActivity waits for it before its
 * overlay and service checks.
 */
public final class LaunchState {
    /**
     * Static, so it resets only when the process starts again.
     */
    public static boolean ready;
}
