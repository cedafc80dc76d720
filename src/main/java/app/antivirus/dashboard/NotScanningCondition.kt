/*
 * A predicate that returns true while the given DashboardScreen is not in scanning mode.
 */
package app.antivirus.dashboard

internal class NotScanningCondition(private val viewController: DashboardScreen) : (() -> Boolean) {
    override fun invoke(): Boolean =
        !viewController.isInScanningMode
}
