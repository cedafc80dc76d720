/*
 * Credentials subtype that only redeclares email and password as non-null.
 */
package app.product;

import org.jetbrains.annotations.NotNull;

public interface LoginCredentials extends Credentials {
    @Override
    @NotNull
    String getEmail();

    @Override
    @NotNull
    String getPassword();
}
