/*
 * Holds process-wide static provider constants. There are four SwitchingProvider instances from
 * the platform package, with indices 26 to 29, and eight SingletonProvider keys numbered 0 to 7.
 * All are created once when the class initializes and are shared by every user.
 */
package app.inject;

import app.android.platform.SwitchingProvider;

/**
 * Abstract and holding only static fields, so it is not instantiated directly.
 */
public abstract class ProviderConstants {
    public static final SwitchingProvider FIRST_FACTORY = new SwitchingProvider(26);
    public static final SwitchingProvider SECOND_FACTORY = new SwitchingProvider(27);
    public static final SwitchingProvider THIRD_FACTORY = new SwitchingProvider(28);
    public static final SwitchingProvider FOURTH_FACTORY = new SwitchingProvider(29);
    public static final SingletonProvider FIRST_KEY = new SingletonProvider(0);
    public static final SingletonProvider SECOND_KEY = new SingletonProvider(1);
    public static final SingletonProvider THIRD_KEY = new SingletonProvider(2);
    public static final SingletonProvider FOURTH_KEY = new SingletonProvider(3);
    public static final SingletonProvider FIFTH_KEY = new SingletonProvider(4);
    public static final SingletonProvider SIXTH_KEY = new SingletonProvider(5);
    public static final SingletonProvider SEVENTH_KEY = new SingletonProvider(6);
    public static final SingletonProvider EIGHTH_KEY = new SingletonProvider(7);
}
