/*
 * Tests a non-null string and answers with a plain boolean.
 */
package app.validation;

import org.jetbrains.annotations.NotNull;

public interface StringChecker {
    boolean check(@NotNull String string);
}
