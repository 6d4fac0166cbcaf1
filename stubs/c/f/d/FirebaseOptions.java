// Stand-in for the Firebase app's options: the two values SplashActivity reads, taken from the
// string resources the google-services plugin would generate.
package c.f.d;

import android.content.Context;

public class FirebaseOptions {
    /** The database URL, or null when the resources name none. */
    public final String c_4;
    /** The project id, or null when the resources name none. */
    public final String g_3;

    public FirebaseOptions(String databaseUrl, String projectId) {
        this.c_4 = databaseUrl;
        this.g_3 = projectId;
    }

    static FirebaseOptions fromResources(Context context) {
        // Never null; Firebase gives null when google_app_id is missing.
        return new FirebaseOptions(readString(context, "firebase_database_url"),
                readString(context, "project_id"));
    }

    private static String readString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
