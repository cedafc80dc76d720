package app.profilemenu

import app.transition.ScreenTransitionChangeHandler
import com.bluelinelabs.conductor.Router
import navargs.NavigationArgs

/**
 * The same transition is used for push and pop. The TAG lets the router find this controller by
 * tag.
 */
fun Router.openProfileScreen(
    sourcePlacement: String,
    sourceAction: String
) = pushController(
    ProfileController(
        NavigationArgs.create(
            sourcePlacement = sourcePlacement,
            action = sourceAction
        )
    ).transaction(
        ScreenTransitionChangeHandler(3),
        ScreenTransitionChangeHandler(3),
        ProfileController.TAG
    )
)
