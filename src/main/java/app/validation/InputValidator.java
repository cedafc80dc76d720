/*
 * Validates a non-null string and returns a ValidationResult.
 */
package app.validation;

import org.jetbrains.annotations.NotNull;

public interface InputValidator {
    @NotNull
    ValidationResult validate(@NotNull String string);
}
