// Stand-in for the Google Mobile Ads SDK: c.k stands for its client-side logger.
package c.f.b.a.c;

import android.util.Log;

public final class k {
    private static final String TAG = "Ads";

    private k() {
    }

    public static void S3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void C3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void b4(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
