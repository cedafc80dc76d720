package app.tracking.sqlite;

/**
 * Build constants of the tracking sink's module, as the Android build generates them. This is a
 * release build (app.activity.BuildFlags.isDebug()), so DEBUG is false.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
