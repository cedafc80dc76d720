package app.screen

class ViewVisibilityDetectorFactory(private val view: BaseView) : () -> VisibilityTracker {

    override fun invoke(): VisibilityTracker {
        // The view's tracker and the view itself both receive visibility callbacks.
        return VisibilityTracker(
            hostedView = view,
            listeners = listOf(view.viewTrackerBehavior, view)
        )
    }
}
