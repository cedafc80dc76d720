/*
 * Builds, once at class load, a lookup from UpdateType ordinal to a small case number that switch
 * statements over UpdateType can branch on.
 */
package app.update;

import app.product.UpdateType;

// Maps UpdateType constants to switch case indices.
public abstract class UpdateTypeMapping {
    public static final int[] $SwitchMap$app$product$UpdateType;

    static {
        // Sized to every UpdateType constant; any constant not set below keeps 0.
        int[] ordinals = new int[UpdateType.values().length];
        try {
            // Each assignment sits in its own try so that a constant missing at run time skips
            // only its slot; if SOFT_UPDATE's ordinal is 1, slot 1 holds 2.
            ordinals[UpdateType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UpdateType.SOFT_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UpdateType.FORCE_UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$product$UpdateType = ordinals;
    }
}
