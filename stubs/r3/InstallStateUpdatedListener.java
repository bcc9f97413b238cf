/*
 * Stand-in for Play Core's install state listener.
 */
package r3;

import com.google.android.play.core.install.InstallState;

public interface InstallStateUpdatedListener {
    void a(InstallState state);
}
