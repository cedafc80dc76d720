/*
 * A single check that returns true or false for a non-null input string.
 */
package validation;

import org.jetbrains.annotations.NotNull;

public interface InputChecker {

    boolean check(@NotNull String field);
}
