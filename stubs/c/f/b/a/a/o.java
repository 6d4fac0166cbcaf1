// Stand-in for the Google Mobile Ads SDK: o stands for MobileAds (start-up, argument checks),
// and holds the stand-in's one test switch and its shared load/show delivery.
package c.f.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.function.Supplier;

import c.f.b.a.a.z.b_2;
import c.f.b.a.a.z.c_2;

public final class o {
    /** Test switch: when true every ad load (interstitial, banner, native, app-open) fails with no fill. */
    public static boolean noFill;

    private o() {
    }

    /** Starts the SDK: reports the initialization status to the listener at once. */
    public static void n(Context context, c_2 listener) {
        listener.a(new b_2());
    }

    /** Returns the object, or throws NullPointerException with the message when it is null. */
    public static <T> T j(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * Posts the outcome of one ad load to the main looper: a failure for a null or empty unit id
     * (code 1) or while noFill is set (code 3), else the loaded action.
     */
    public static void deliverLoad(String adUnitId, Runnable loaded, Consumer<m> failed) {
        final m error;
        if (adUnitId == null || adUnitId.isEmpty()) {
            error = new m(1, "Invalid ad unit id");
        } else if (noFill) {
            error = new m(3, "No fill.");
        } else {
            error = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                loaded.run();
            } else {
                failed.accept(error);
            }
        });
    }

    /**
     * Shows a full-screen ad: posts "shown" then "dismissed" to the callback, or "failed to show"
     * without an activity. The callback is read when each posted step runs, since callers attach
     * it after calling show.
     */
    public static void showFullScreen(Activity activity, Supplier<l> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (activity == null) {
            main.post(() -> {
                l target = callback.get();
                if (target != null) {
                    target.b(new a_2(0, "The ad can't be shown without an activity."));
                }
            });
            return;
        }
        main.post(() -> {
            l target = callback.get();
            if (target != null) {
                target.c();
            }
        });
        // Dismissed follows shown at once here; in the SDK it comes only when the user closes the
        // ad.
        main.post(() -> {
            l target = callback.get();
            if (target != null) {
                target.a();
            }
        });
    }
}
