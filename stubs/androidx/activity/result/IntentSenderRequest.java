/*
 * Stand-in for androidx's request to start an intent sender for a result.
 */
package androidx.activity.result;

import android.app.PendingIntent;
import android.content.IntentSender;

/**
 * Keeps only the sender; androidx's also keeps fill-in intent and flags.
 */
public final class IntentSenderRequest {
    public final IntentSender intentSender;

    private IntentSenderRequest(IntentSender intentSender) {
        this.intentSender = intentSender;
    }

    public static final class Builder {
        private final PendingIntent pendingIntent;

        public Builder(PendingIntent pendingIntent) {
            this.pendingIntent = pendingIntent;
        }

        public IntentSenderRequest a() {
            return new IntentSenderRequest(pendingIntent.getIntentSender());
        }
    }
}
