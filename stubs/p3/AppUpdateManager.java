/*
 * Stand-in for Play Core's in-app update manager and the store's side of an update. The store offers
 * the version code in the system property update.versionCode (none when it is absent); the installed
 * version is the app's own until an update is completed. The update state belongs to the store and
 * the app, so every manager shares it. Answers and install states arrive on the main looper. The
 * update flow shows its sheet through the app's launcher, and the user is taken to accept it.
 */
package p3;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.List;

import r3.InstallStateUpdatedListener;

public class AppUpdateManager {
    private static long downloaded = -1;
    private static long installed = -1;

    private final Context context;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    AppUpdateManager(Context context) {
        this.context = context;
    }

    /** The update info: availability 1 none, 2 available, 3 in progress; install status 11 downloaded. */
    public Task<AppUpdateInfo> c() {
        long offered = Long.getLong("update.versionCode", -1);
        boolean newer = offered > installed();
        boolean waiting = newer && downloaded == offered;
        return new Task<>(new AppUpdateInfo(offered, !newer ? 1 : waiting ? 3 : 2, waiting ? 11 : 0), null);
    }

    public void d(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void a(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Shows the update's sheet, then downloads the offered update, or finds it downloaded, and tells the listeners. */
    public void e(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher, AppUpdateOptions options) {
        if (info.versionCode <= installed()) {
            return;
        }
        PendingIntent sheet = PendingIntent.getActivity(context, 0, new Intent("p3.UPDATE"), PendingIntent.FLAG_IMMUTABLE);
        launcher.a(new IntentSenderRequest.Builder(sheet).a());
        downloaded = info.versionCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
                listener.a(new InstallState(11));
            }
        });
    }

    /** Installs a downloaded update. */
    public void b() {
        if (downloaded > installed()) {
            installed = downloaded;
        }
    }

    private long installed() {
        if (installed >= 0) {
            return installed;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
