/*
 * Vote states, each tied to an int: 1 for up, -1 for down, 0 for none. Companion converts an int
 * back to a VoteType.
 */
package app.product;

import org.jetbrains.annotations.NotNull;

public enum VoteType {
    NONE(0),
    UP_VOTE(1),
    DOWN_VOTE(-1);
    
    @NotNull
    public static final VoteCompanion Companion = new VoteCompanion();
    private final int value;

    VoteType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
