/*
 * Stand-in for the host's activity with androidx's activity result API under its shrunk name J
 * (registerForActivityResult): a launcher starts the request's intent sender for a result, and the
 * result that the activity then receives for that request reaches the registered callback.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.util.ArrayList;
import java.util.List;

import e.StartIntentSenderForResult;

public class ComponentActivity extends Activity {
    /** A callback's request code is its index here. */
    private final List<ActivityResultCallback<ActivityResult>> callbacks = new ArrayList<>();

    public ActivityResultLauncher<IntentSenderRequest> J(StartIntentSenderForResult contract,
                                                          ActivityResultCallback<ActivityResult> callback) {
        int requestCode = callbacks.size();
        callbacks.add(callback);
        return request -> {
            try {
                startIntentSenderForResult(request.intentSender, requestCode, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < callbacks.size()) {
            callbacks.get(requestCode).a(new ActivityResult(resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
