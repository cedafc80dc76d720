package app.datastore3;

import app.datastore2.p_2;

// Ordinal lookup table used when switching over the stored value kinds.
public abstract class PreferenceTypeMap {
    public static final int[] $SwitchMap$x2$p_2;

    static {
        // Sized from values() so every constant has a slot; any constant not listed below keeps 0,
        // distinct from cases 1 to 8.
        int[] table = new int[p_2.values().length];
        table[p_2.BOOLEAN.ordinal()] = 1;
        table[p_2.FLOAT.ordinal()] = 2;
        table[p_2.DOUBLE.ordinal()] = 3;
        table[p_2.INTEGER.ordinal()] = 4;
        table[p_2.LONG.ordinal()] = 5;
        table[p_2.STRING.ordinal()] = 6;
        table[p_2.STRING_SET.ordinal()] = 7;
        table[p_2.VALUE_NOT_SET.ordinal()] = 8;
        $SwitchMap$x2$p_2 = table;
    }
}
