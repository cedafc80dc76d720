/*
 * An event carrying a name and the action it is tracked under.
 */
package app.events.tracking

interface TrackingEvent {
    val name: String

    val trackingAction: String
}
