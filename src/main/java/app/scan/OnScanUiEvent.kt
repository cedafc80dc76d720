package app.scan

/**
 * What the dashboard sends once a scan has ended (finished or failed): the presenter resets the
 * scanner to idle (ResetScanMapper), so the circle can start the next scan.
 */
val OnScanUiEvent: TrackableEvent
    get() = DisconnectedEvent.INSTANCE
