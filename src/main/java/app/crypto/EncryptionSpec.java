/*
 * Describes encryption settings, exposing the mode name as a non-null string.
 */
package app.crypto;

import org.jetbrains.annotations.NotNull;

public interface EncryptionSpec {
    @NotNull
    String getEncryptionMode();
}
