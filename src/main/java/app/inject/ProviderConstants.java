package app.inject;

import app.android.platform.PlatformSwitchingProvider;

/**
 * Shared constant providers, created once when the class is initialized. The class is abstract, so
 * it cannot be instantiated directly.
 */
public abstract class ProviderConstants {
    public static final PlatformSwitchingProvider FIRST_FACTORY = new PlatformSwitchingProvider(26);
    public static final PlatformSwitchingProvider SECOND_FACTORY = new PlatformSwitchingProvider(27);
    public static final PlatformSwitchingProvider THIRD_FACTORY = new PlatformSwitchingProvider(28);
    public static final PlatformSwitchingProvider FOURTH_FACTORY = new PlatformSwitchingProvider(29);
    public static final SingletonProvider FIRST_KEY = new SingletonProvider(0);
    public static final SingletonProvider SECOND_KEY = new SingletonProvider(1);
    public static final SingletonProvider THIRD_KEY = new SingletonProvider(2);
    public static final SingletonProvider FOURTH_KEY = new SingletonProvider(3);
    public static final SingletonProvider FIFTH_KEY = new SingletonProvider(4);
    public static final SingletonProvider SIXTH_KEY = new SingletonProvider(5);
    public static final SingletonProvider SEVENTH_KEY = new SingletonProvider(6);
    public static final SingletonProvider EIGHTH_KEY = new SingletonProvider(7);
}
