/*
 * Email-bearing type that adds a password; both getters are declared non-null.
 */
package app.product;

import org.jetbrains.annotations.NotNull;

public interface Credentials extends HasEmail {
    @Override
    @NotNull
    String getEmail();

    @NotNull
    String getPassword();
}
