/*
 * Shared singleton FallbackEventBase whose tracking conversion is inherited unchanged.
 */
package app.events.fallback;

import org.jetbrains.annotations.NotNull;

public final class FallbackEvent extends FallbackEventBase {
    @NotNull
    public static final FallbackEvent INSTANCE = new FallbackEvent();
}
