/*
 * Turns an int back into its VoteType by scanning all constants for a matching value. For example,
 * 1 gives UP_VOTE; an unmatched int throws NoSuchElementException.
 */
package app.product;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class VoteCompanion {
    public VoteCompanion() {
    }

    @NotNull
    public final VoteType byValue(final int i) {
        for (VoteType voteType : VoteType.values()) {
            if (voteType.getValue() == i) {
                return voteType;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
