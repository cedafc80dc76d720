/*
 * Router extension that pushes a new profile details screen, built from the source placement and
 * action, using default transaction settings and the screen's tag.
 */
package account.profile

import com.bluelinelabs.conductor.Router
import navargs.NavigationArgs
import app.screen.transactionWithDefaults

fun Router.openProfileDetailsScreen(sourcePlacement: String, sourceAction: String) {
    pushController(
        ProfileDetailsController(
            NavigationArgs.create(
                sourcePlacement,
                sourceAction
            )
        ).transactionWithDefaults(
            controllerTag = ProfileDetailsController.TAG
        )
    )
}
