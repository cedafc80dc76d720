/*
 * Shared singleton DefaultEventBase whose tracking conversion is inherited unchanged.
 */
package app.events.core;

import org.jetbrains.annotations.NotNull;

public final class DefaultEvent extends DefaultEventBase {
    @NotNull
    public static final DefaultEvent INSTANCE = new DefaultEvent();
}
