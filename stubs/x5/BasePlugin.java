/*
 * Stand-in for the host plug-in framework's base class. The host hands a plug-in its activity and a
 * receiver for events with attach, then calls onCreate, the lifecycle methods and its own calls.
 */
package x5;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import java.util.function.BiConsumer;

import org.json.JSONObject;

import w5.Debug;

public abstract class BasePlugin {
    private ComponentActivity activity;
    private BiConsumer<String, JSONObject> events;

    public void attach(ComponentActivity activity, BiConsumer<String, JSONObject> events) {
        this.activity = activity;
        this.events = events;
    }

    public ComponentActivity getActivity() {
        return activity;
    }

    /** Hands the event to the host. */
    public void sendEvent(String name, JSONObject data) {
        events.accept(name, data);
    }

    /** Keeps a line for the host's log until Debug.flush writes it out. */
    public void log(String line) {
        Debug.write(getName() + ": " + line);
    }

    public abstract String getName();

    public abstract void onCreate();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    protected abstract void onRestart();

    protected abstract void onBackPressed();

    protected abstract void onLowMemory();

    protected abstract void onUserLeaveHint();

    public abstract void login(JSONObject params);

    public abstract void logout(JSONObject params);

    public abstract void setProductIds(JSONObject params);

    public abstract void buyStoreItem(JSONObject params);

    public abstract void consume(JSONObject params);

    public abstract void queryOwnedPurchases(JSONObject params);

    public abstract void registerUpdateListener();

    public abstract void completeUpdate();
}
