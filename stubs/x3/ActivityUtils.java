/*
 * Stand-in for the host framework's activity helper: it remembers the activity that plug-ins run in.
 */
package x3;

import android.app.Activity;

public class ActivityUtils {
    private static Activity activity;

    public static void init(Activity activity) {
        ActivityUtils.activity = activity;
    }
}
