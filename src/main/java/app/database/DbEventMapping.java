/*
 * Builds a table once, at class load, that maps each DbEvent ordinal to a fixed case number a
 * switch can use.
 */
package app.database;

/**
 * Switch table from {@link DbEvent} ordinals to case numbers.
 */
public abstract class DbEventMapping {
    public static final int[] $SwitchMap$app$database$DbEvent;

    static {
        // Sized from values(), so every ordinal has a slot; a slot that is never assigned stays 0.
        int[] mapping = new int[DbEvent.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time leaves only its
        // own slot at 0. For example, ON_UPGRADE has ordinal 2 and maps to 3.
        try {
            mapping[DbEvent.ON_CONFIGURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DbEvent.ON_CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DbEvent.ON_UPGRADE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DbEvent.ON_DOWNGRADE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DbEvent.ON_OPEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$database$DbEvent = mapping;
    }
}
