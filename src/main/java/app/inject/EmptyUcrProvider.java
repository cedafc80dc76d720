/*
 * Supplies the empty UCR event listener from UcrEventListener's companion through one shared,
 * stateless INSTANCE.
 */
package app.inject;

import tracking.source.UcrEventListener;

import org.jetbrains.annotations.NotNull;

public final class EmptyUcrProvider {

    @NotNull
    public final UcrEventListener ucrAnalyticsEventListener() {
        return UcrEventListener.Companion.getEMPTY();
    }

    @NotNull
    public static final EmptyUcrProvider INSTANCE = new EmptyUcrProvider();
}
