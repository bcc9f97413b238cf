/*
 * Stand-in for Google Identity Services' entry point.
 */
package r2;

import android.app.Activity;

public class Identity {
    /** The sign-in client for the activity. */
    public static SignInClient a(Activity activity) {
        return new SignInClient(activity);
    }
}
