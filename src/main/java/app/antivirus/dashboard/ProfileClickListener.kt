/*
 * Handles profile button clicks. It first sends a ProfileClickUiEvent with the screen name into
 * the screen's event relay. It then calls AuthorizationGate.authorizeAndRun with the authDirector
 * and the requiredBeforeManipulation value from DashboardUiData. The profile screen is opened only
 * from inside the lambda passed to the gate.
 */
package app.antivirus.dashboard

import android.view.View
import app.profilemenu.AuthorizationGate
import app.profilemenu.openProfileScreen
import app.scan.DashboardUiData
import app.scan.ProfileClickUiEvent

internal class ProfileClickListener(private val viewController: DashboardScreen) : (View) -> Unit {
    override fun invoke(it: View) {
        viewController.eventRelay.accept(
            ProfileClickUiEvent(
                viewController.screenName,
                "btn_profile"
            )
        )
        AuthorizationGate.authorizeAndRun(
            viewController.authDirector,
            (viewController.data as DashboardUiData).requiredBeforeManipulation,
            "btn_profile"
        ) {
            viewController.router.openProfileScreen(
                viewController.screenName,
                "btn_profile"
            )
        }
    }
}
