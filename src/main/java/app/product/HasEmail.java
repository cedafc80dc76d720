/*
 * Common supertype for any type that exposes a non-null email string.
 */
package app.product;

import org.jetbrains.annotations.NotNull;

public interface HasEmail {
    @NotNull
    String getEmail();
}
