package app.filelogger;

import app.android.platform.PlatformSwitchingProvider;

public abstract class SharedLoggers {
    /**
     * Created once, when this class is first loaded, and shared by every reader.
     */
    public static final PlatformSwitchingProvider instance = new PlatformSwitchingProvider(18);
}
