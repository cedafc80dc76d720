/*
 * Singleton that creates one PlaceholderServiceConfig at class load and returns that same instance
 * from every getEMPTY call.
 */
package app.product;

import org.jetbrains.annotations.NotNull;

public final class ServiceConfigCompanion {
    public static final ServiceConfigCompanion INSTANCE = new ServiceConfigCompanion();
    @NotNull
    private static final ServiceConfig EMPTY = new PlaceholderServiceConfig();

    @NotNull
    public final ServiceConfig getEMPTY() {
        return EMPTY;
    }
}
