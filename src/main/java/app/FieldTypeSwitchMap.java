/*
 * Maps each FieldType ordinal to a small case number, TEXT to 1 and CHECKBOX to 2, with every
 * other constant left at 0.
 */
package app;

import app.model.FieldType;

public abstract class FieldTypeSwitchMap {
    public static final int[] FIELD_TYPE_SWITCH_MAP;

    static {
        int[] fieldTypeMap = new int[FieldType.values().length];
        // If a listed constant is absent at run time, NoSuchFieldError is swallowed and its entry
        // simply stays 0.
        try {
            fieldTypeMap[FieldType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeMap[FieldType.CHECKBOX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        FIELD_TYPE_SWITCH_MAP = fieldTypeMap;
    }
}
