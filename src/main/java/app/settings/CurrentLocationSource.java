/*
 * Supplies the current ServerLocation synchronously, annotated as never null.
 */
package app.settings;

import com.anchorfree.architecture.data.ServerLocation;

import org.jetbrains.annotations.NotNull;

public interface CurrentLocationSource {
    @NotNull
    ServerLocation getCurrentLocation();
}
