/*
 * Singleton whose only field besides INSTANCE is a private manufacturer name string.
 */
package app.product;

import org.jetbrains.annotations.NotNull;

public final class ManufacturerConstants {
    @NotNull
    private static final String XIAOMI = "xiaomi";
    @NotNull
    public static final ManufacturerConstants INSTANCE = new ManufacturerConstants();
}
