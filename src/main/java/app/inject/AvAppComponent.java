/*
 * Declares the single method that injects dependencies into an AvApp instance.
 */
package app.inject;

import com.anchorfree.ultraav.AvApp;

import org.jetbrains.annotations.NotNull;

public interface AvAppComponent {
    void inject(@NotNull AvApp avApp);
}
