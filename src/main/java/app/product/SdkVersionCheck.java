/*
 * Exposes the running Android API level from Build.VERSION.SDK_INT; isAtLeastN always returns
 * true.
 */
package app.product;

public final class SdkVersionCheck {
    public SdkVersionCheck() {
    }

    public final boolean isAtLeastN() {
        return true;
    }

    public final int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }
}
