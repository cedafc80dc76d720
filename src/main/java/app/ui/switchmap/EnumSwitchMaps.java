package app.ui.switchmap;

import app.ui.layout.f_2;

import android.widget.ImageView;

/**
 * Ordinal lookup tables used by switches over enum constants.
 */
public abstract class EnumSwitchMaps {
    /**
     * Each table maps an enum constant's ordinal to a case label starting at 1. Constants not
     * listed keep 0, so a switch sends them to its default branch.
     */
    public static final int[] $SwitchMap$dataSource;
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;
    public static final int[] $SwitchMap$scale;

    static {
        int[] dataSources = new int[s4.a_2.values().length];
        dataSources[s4.a_2.MEMORY_CACHE.ordinal()] = 1;
        dataSources[s4.a_2.MEMORY.ordinal()] = 2;
        dataSources[s4.a_2.DISK.ordinal()] = 3;
        dataSources[s4.a_2.NETWORK.ordinal()] = 4;
        $SwitchMap$dataSource = dataSources;
        // Only four scale types get a label; every other ImageView.ScaleType stays 0.
        int[] scaleTypes = new int[ImageView.ScaleType.values().length];
        scaleTypes[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        scaleTypes[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        scaleTypes[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        scaleTypes[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        $SwitchMap$android$widget$ImageView$ScaleType = scaleTypes;
        int[] scales = new int[f_2.values().length];
        scales[f_2.FILL.ordinal()] = 1;
        scales[f_2.FIT.ordinal()] = 2;
        $SwitchMap$scale = scales;
    }
}
