package app.product;

public final class SdkVersionCheck {
    public SdkVersionCheck() {
    }

    /**
     * Always returns true, whatever the device's API level.
     */
    public final boolean isAtLeastN() {
        return true;
    }
}
