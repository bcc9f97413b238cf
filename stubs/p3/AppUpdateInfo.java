/*
 * Stand-in for Play Core's update info: the offered version, its availability and install status.
 */
package p3;

public final class AppUpdateInfo {
    final long versionCode;
    private final int availability;
    private final int installStatus;

    AppUpdateInfo(long versionCode, int availability, int installStatus) {
        this.versionCode = versionCode;
        this.availability = availability;
        this.installStatus = installStatus;
    }

    public int d() {
        return availability;
    }

    /** Whether an update of the type may start: the store allows both types of an available update. */
    public boolean b(int updateType) {
        return availability == 2;
    }

    public int a() {
        return installStatus;
    }
}
