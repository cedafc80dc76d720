/*
 * Exposes AppsFlyerData.Companion's empty value through the instance getter getEMPTY and holds no
 * state itself.
 */
package app.appsflyer;

import com.anchorfree.appsflyertracking.AppsFlyerData;

import org.jetbrains.annotations.NotNull;

public final class EmptyAppsFlyerDataProvider {
    @NotNull
    public final AppsFlyerData getEMPTY() {
        return AppsFlyerData.Companion.getEmpty();
    }
}
