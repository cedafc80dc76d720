package app.scan

/** The dashboard's click and ad-load events, tracked as UI events. */
abstract class DashboardUiEvent : TrackableEvent()
