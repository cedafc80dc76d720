/*
 * Declares a source of two non-null property objects, one static and one dynamic.
 */
package app.di2;

import org.jetbrains.annotations.NotNull;

public interface AppPropertiesProvider {

    @NotNull StaticProperties getStaticProperties();
    @NotNull DynamicProperties getDynamicProperties();
}
