/*
 * Validates a non-null string field and returns a non-null ValidationResult rather than a boolean.
 */
package validation;

import org.jetbrains.annotations.NotNull;

public interface Validator {

    @NotNull
    ValidationResult validate(@NotNull String field);
}
