/*
 * Builds, once at class load, a table indexed by ResultState ordinal that holds a case number from
 * 1 to 4 for each listed constant; any slot not assigned stays 0.
 */
package account.profile;

import resultstate.ResultState;

/** Maps ResultState ordinals to switch case indices. */
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$progress$ProgressStatus;

    static {
        int[] ordinals = new int[ResultState.values().length];
        // Each assignment is guarded so that a constant missing from the ResultState enum at run
        // time leaves its slot at 0 instead of failing class initialisation.
        try {
            ordinals[ResultState.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResultState.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResultState.IDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResultState.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$progress$ProgressStatus = ordinals;
    }
}
