package app.delete;

import app.android.platform.PlatformSwitchingProvider;

public abstract class SharedInstances {
    /**
     * Created once, when this class is first loaded, and shared by every reader of instance.
     */
    public static final PlatformSwitchingProvider instance = new PlatformSwitchingProvider(4);
}
