/*
 * Builds a table once, at class load, that maps each ValueCase ordinal to a case number from 1 to
 * 8. Code can then switch over stored DataStore value kinds using plain ints; any ordinal not set
 * here stays 0.
 */
package app.datastore3;

import androidx.datastore.preferences.PreferencesProto.Value.ValueCase;

// Ordinal lookup table used when switching over the stored value kinds.
public abstract class PreferenceTypeMap {
    public static final int[] $SwitchMap$x2$ValueCase;

    static {
        // Sizing by values().length keeps every ordinal index in range.
        int[] table = new int[ValueCase.values().length];
        table[ValueCase.BOOLEAN.ordinal()] = 1;
        table[ValueCase.FLOAT.ordinal()] = 2;
        table[ValueCase.DOUBLE.ordinal()] = 3;
        table[ValueCase.INTEGER.ordinal()] = 4;
        table[ValueCase.LONG.ordinal()] = 5;
        table[ValueCase.STRING.ordinal()] = 6;
        table[ValueCase.STRING_SET.ordinal()] = 7;
        table[ValueCase.VALUE_NOT_SET.ordinal()] = 8;
        $SwitchMap$x2$ValueCase = table;
    }
}
