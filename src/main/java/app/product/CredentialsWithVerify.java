/*
 * Credentials plus a non-null getPasswordVerify value, alongside the non-null email and password.
 */
package app.product;

import org.jetbrains.annotations.NotNull;

public interface CredentialsWithVerify extends Credentials {
    @Override
    @NotNull
    String getEmail();

    @Override
    @NotNull
    String getPassword();

    @NotNull
    String getPasswordVerify();
}
