/*
 * A stateless singleton, exposed as ImageEventListener.Companion.
 */
package app.imageload.events;

public final class EventListenerCompanion {

    /**
     * Shared instance, created when the class initializes.
     */
    public static final EventListenerCompanion INSTANCE = new EventListenerCompanion();
}
