/*
 * Stand-in for Google's one-tap sign-in result: the PendingIntent of the sign-in sheet.
 */
package r2;

import android.app.PendingIntent;

public final class BeginSignInResult {
    private final PendingIntent pendingIntent;

    BeginSignInResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent f() {
        return pendingIntent;
    }
}
