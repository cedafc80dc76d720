/*
 * Maps each StoreType ordinal to a case number, AMAZON 1 and GOOGLE 2; any other store, or one
 * missing at run time, stays 0.
 */
package app;

import billing.StoreType;

public abstract class StoreSwitchMap {
    public static final int[] STORE_SWITCH_MAP;

    static {
        int[] storeMap = new int[StoreType.values().length];
        try {
            storeMap[StoreType.AMAZON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            storeMap[StoreType.GOOGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        STORE_SWITCH_MAP = storeMap;
    }
}
