/*
 * Builds, at class load, a table mapping ThemeMode ordinals to case numbers: AUTO to 1, DARK to 2,
 * LIGHT to 3.
 */
package app.model2;

import app.prefs.ThemeMode;

public abstract class ThemeModeSwitchMap {

    // Maps ThemeMode ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$prefs$ThemeMode;

    static {
        int[] caseNumbers = new int[ThemeMode.values().length];
        try {
            // Each NoSuchFieldError is swallowed and leaves that slot at 0, as are the ordinals of
            // any other constants.
            caseNumbers[ThemeMode.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseNumbers[ThemeMode.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseNumbers[ThemeMode.LIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$prefs$ThemeMode = caseNumbers;
    }
}
