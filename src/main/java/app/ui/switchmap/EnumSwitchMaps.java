/*
 * Lookup tables that turn enum ordinals into small case numbers for switches over Coil's
 * DataSource and Scale and Android's ImageView.ScaleType. Each table is sized and indexed by
 * ordinal at class load, so it stays right even if an enum's constant order differs.
 */
package app.ui.switchmap;

import coil.size.Scale;

import android.widget.ImageView;

/**
 * Ordinal lookup tables used by switches over enum constants.
 */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$dataSource;
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;
    public static final int[] $SwitchMap$scale;

    static {
        // Constants that are not listed keep 0, so a switch falls to its default; DISK, for
        // example, maps to 3.
        int[] dataSources = new int[coil.decode.DataSource.values().length];
        dataSources[coil.decode.DataSource.MEMORY_CACHE.ordinal()] = 1;
        dataSources[coil.decode.DataSource.MEMORY.ordinal()] = 2;
        dataSources[coil.decode.DataSource.DISK.ordinal()] = 3;
        dataSources[coil.decode.DataSource.NETWORK.ordinal()] = 4;
        $SwitchMap$dataSource = dataSources;
        int[] scaleTypes = new int[ImageView.ScaleType.values().length];
        scaleTypes[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        scaleTypes[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        scaleTypes[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        scaleTypes[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        $SwitchMap$android$widget$ImageView$ScaleType = scaleTypes;
        int[] scales = new int[Scale.values().length];
        scales[Scale.FILL.ordinal()] = 1;
        scales[Scale.FIT.ordinal()] = 2;
        $SwitchMap$scale = scales;
    }
}
