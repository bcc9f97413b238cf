/*
 * Stand-in for Play Core's in-app update manager factory.
 */
package p3;

import android.content.Context;

public class AppUpdateManagerFactory {
    public static AppUpdateManager a(Context context) {
        return new AppUpdateManager(context);
    }
}
