/*
 * Maps each DeepLinkResult.Status ordinal to a small case number for switch statements: FOUND
 * gives 1, NOT_FOUND 2, ERROR 3, and any other status stays 0.
 */
package app.appsflyer;

import com.appsflyer.deeplink.DeepLinkResult;

/**
 * Switch table for AppsFlyer's deep link result status.
 */
public abstract class DeepLinkStatusMap {

    public static final int[] $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status;

    static {
        int[] statusMap = new int[DeepLinkResult.Status.values().length];
        // Each assignment has its own guard, so a status missing from the loaded library leaves
        // its slot 0 without stopping the rest.
        try {
            statusMap[DeepLinkResult.Status.FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMap[DeepLinkResult.Status.NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMap[DeepLinkResult.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status = statusMap;
    }
}
