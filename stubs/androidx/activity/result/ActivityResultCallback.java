/*
 * Stand-in for androidx's activity result callback.
 */
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void a(O result);
}
