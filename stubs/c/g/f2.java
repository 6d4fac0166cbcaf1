// Stand-in for the OneSignal SDK's entry point and its init builder, under the names
// MyApplication calls. Nothing is started and nothing is sent.
package c.g;

import android.content.Context;

public class f2 {
    /** Starts the init builder. */
    public static g F(Context context) {
        return new g();
    }

    /** The init builder; each setting returns the builder, and init does nothing. */
    public static class g {
        public g a(boolean value) {
            return this;
        }

        public g c(n displayOption) {
            return this;
        }

        public g e(boolean value) {
            return this;
        }

        public g b(boolean value) {
            return this;
        }

        /** Initialises the SDK; a no-op here. */
        public void d() {
        }
    }

    /** How a notification is displayed while the app is in focus. */
    public enum n {
        Notification
    }
}
