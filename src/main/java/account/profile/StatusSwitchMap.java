package account.profile;

import progress.ProgressStatus;

/** Maps ProgressStatus ordinals to switch case indices. */
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$progress$ProgressStatus;

    static {
        // Sized by the enum's constant count. Constants not listed stay 0, which matches no switch
        // case.
        int[] ordinals = new int[ProgressStatus.values().length];
        // Each assignment has its own try, so a constant missing at runtime throws
        // NoSuchFieldError and only its entry stays 0.
        try {
            ordinals[ProgressStatus.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProgressStatus.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProgressStatus.IDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProgressStatus.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$progress$ProgressStatus = ordinals;
    }
}
