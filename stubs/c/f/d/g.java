// Stand-in for the Firebase app (FirebaseApp), under the names SplashActivity calls. It reads its
// options from the string resources the google-services plugin would generate; nothing is sent.
package c.f.d;

import android.content.Context;

public class g {
    private static g defaultApp;

    private final Context context;
    /** The app's options. */
    public final FirebaseOptions c_4;
    /** The app's components (the database component). */
    public final ComponentContainer d = new ComponentContainer();

    private g(Context context) {
        this.context = context;
        this.c_4 = FirebaseOptions.fromResources(context);
    }

    /**
     * Initialises the default app. A new Application (a new process; under Robolectric, a new
     * test) gets a new default app, so its options come from its own resources.
     */
    public static synchronized g e(Context context) {
        Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        // Replaces the default app on a new context; Firebase keeps the first one.
        if (defaultApp == null || defaultApp.context != appContext) {
            defaultApp = new g(appContext);
        }
        return defaultApp;
    }

    /** Returns the default app. */
    public static synchronized g b() {
        if (defaultApp == null) {
            throw new IllegalStateException(
                    "Default FirebaseApp is not initialized in this process. Call e(Context) first.");
        }
        return defaultApp;
    }

    /** Checks that the app is not deleted; this stand-in's apps are never deleted. */
    public void a() {
    }
}
