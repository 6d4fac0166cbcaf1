// Stand-in for the Firebase Realtime Database's Repo. It keeps no connection: it serves the
// content of the JSON file its config names (the Firebase console's export format) and hands a
// registration the value stored at its path.
package c.f.d.n.r;

import android.os.Handler;
import android.os.Looper;

import c.f.d.n.DataSnapshot;
import c.f.d.n.DatabaseError;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class m {
    private final DatabaseConfig config;

    public m(DatabaseConfig config) {
        this.config = config;
    }

    /** Schedules the task on the main looper. */
    public void l(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Hands the registration the value stored at its path, or its listener the error when the
     * content file can't be read or parsed.
     */
    public void addEventRegistration(i registration) {
        // The file is read and the value raised once, per registration; the real Repo raises it
        // again on every later change.
        k path = registration.e().a;
        File file = config.dataFile();
        Object stored;
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            stored = new JSONObject(new JSONTokener(text));
        } catch (IOException | JSONException e) {
            registration.raiseCancel(new DatabaseError(
                    "Can't read the database content from " + file + ": " + e));
            return;
        }
        for (String segment : path.segments()) {
            stored = stored instanceof JSONObject ? ((JSONObject) stored).opt(segment) : null;
        }
        registration.raiseValue(new DataSnapshot(path.lastSegment(), stored));
    }
}
