// Stand-in for the Firebase Realtime Database's configuration. The stand-in keeps no connection:
// a repo serves the content of a JSON file in the Firebase console's export format, which the
// system property firebase.database.file names (default stubs/firebase-database.json, relative to
// the working directory).
package c.f.d.n.r;

import java.io.File;

public class DatabaseConfig {
    public static final String DATA_FILE_PROPERTY = "firebase.database.file";
    public static final String DEFAULT_DATA_FILE = "stubs/firebase-database.json";

    /** The file holding the database content; the property is read on each call. */
    public File dataFile() {
        return new File(System.getProperty(DATA_FILE_PROPERTY, DEFAULT_DATA_FILE));
    }
}
