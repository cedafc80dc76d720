/*
 * Lookup table from ResultStatus ordinals to the switch case numbers 1 and 2; statuses not listed
 * keep 0.
 */
package app.dispatch;

import result.ResultStatus;

public abstract class ResultStateMap {
    public static final int[] $SwitchMap$result$ResultStatus;

    static {
        int[] map = new int[ResultStatus.values().length];
        // Each assignment catches NoSuchFieldError on its own, so a constant missing at runtime
        // leaves its slot at zero instead of failing class initialization.
        try {
            map[ResultStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResultStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$result$ResultStatus = map;
    }
}
