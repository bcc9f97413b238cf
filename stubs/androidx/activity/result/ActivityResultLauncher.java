/*
 * Stand-in for androidx's activity result launcher: a(input) launches.
 */
package androidx.activity.result;

public interface ActivityResultLauncher<I> {
    void a(I input);
}
