package app.launcher.badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Applies a number badge to a launcher icon and reports which launcher packages it handles.
 */
public interface BadgeProvider {
    /**
     * Called when a badge needs to be applied to an app/activity
     * @param context the app context
     * @param componentName target icon component
     * @param iconBadgeNumber number to put on the badge
     * @throws BadgeException on error
     */
    void applyBadge(Context context, ComponentName componentName, int iconBadgeNumber) throws BadgeException;

    /**
     * @return list of packages supported by this badge provider
     */
    List<String> getPackages();
}
