/*
 * Opens the profile screen by pushing a ProfileController onto a Conductor router. The navigation
 * args carry the source placement and action. The push and pop transitions use the same handler
 * type. The transaction is tagged with the controller's TAG. ProfileNavigator lets callers pass
 * the router as an argument.
 */
package app.profilemenu

import app.transition.ScreenTransitionChangeHandler
import com.bluelinelabs.conductor.Router
import navargs.NavigationArgs

fun Router.openProfileScreen(
    sourcePlacement: String,
    sourceAction: String
) = pushController(
    ProfileController(
        NavigationArgs.create(
            sourcePlacement = sourcePlacement,
            sourceAction = sourceAction
        )
    ).transaction(
        ScreenTransitionChangeHandler(3),
        ScreenTransitionChangeHandler(3),
        ProfileController.TAG
    )
)

/**
 * The profile screen opened on a given router, for callers that name the navigator.
 */
object ProfileNavigator {
    // Delegates to the Router extension above with the same arguments.
    fun openProfileScreen(router: Router, sourcePlacement: String, sourceAction: String) =
        router.openProfileScreen(sourcePlacement, sourceAction)
}
