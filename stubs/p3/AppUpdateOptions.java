/*
 * Stand-in for Play Core's update options. The stand-in's store treats every update type alike.
 */
package p3;

public final class AppUpdateOptions {
    public static Builder d(int updateType) {
        return new Builder();
    }

    public static final class Builder {
        public AppUpdateOptions a() {
            return new AppUpdateOptions();
        }
    }
}
