package app.screen

class ViewTrackerFactory(private val view: BaseView) : () -> ViewTracker {
    override fun invoke(): ViewTracker {
        // ucr is lateinit, so this must run only after ucr has been assigned.
        return ViewTracker(trackingCallback = view::onTrackUiViewEvent, controller = view, ucr = view.ucr)
    }
}
