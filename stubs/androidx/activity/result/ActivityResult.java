/*
 * Stand-in for androidx's activity result: the result code and the data Intent.
 */
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    private final int resultCode;
    private final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    /** The result's data. */
    public Intent c() {
        return data;
    }
}
