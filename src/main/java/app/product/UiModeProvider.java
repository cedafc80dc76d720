/*
 * Supplies the current device form factor as a non-null DeviceType.
 */
package app.product;

import org.jetbrains.annotations.NotNull;

public interface UiModeProvider {
    @NotNull
    DeviceType getUiModeType();
}
