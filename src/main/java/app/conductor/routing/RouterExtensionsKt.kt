package app.conductor.routing

import app.screen.BackPressHandler
import app.screen.RouterProvider
import com.bluelinelabs.conductor.v_2
import com.bluelinelabs.conductor.x_2

val v_2.topControllerTag: String?
    get() = backstack.lastOrNull()?.tag()

/**
 * @return `true` if an attempt was made to consume the back event.
 * This is useful to call before super.onBackPressed()
 */
fun v_2.handleBackWithKeepRoot(): Boolean {
    // The empty check comes first so the later last() calls cannot throw.
    return when {
        backstack.isEmpty() -> {
            false
        }

        // The top controller's view must be alive before its e() is asked; a true result counts as
        // consumed.
        backstack.last().controller().let(RouterProvider::isViewAlive)
            && backstack.last().controller().e() -> {

            true
        }

        // The root is never popped, so the back event can fall through to the caller.
        backstack.size == 1 -> {
            // this is a root controller so ignore it
            false
        }

        else -> {
            // A throwing pop is reported as not consumed rather than crashing.
            kotlin.runCatching { popCurrentController() }.getOrNull() ?: false
        }
    }
}

/**
 * Tells if this [v_2]'s backstack has any controller with the supplied tag
 *
 * @param tag The tag to search for
 * @return True if this [v_2]'s backstack has any controller with the supplied tag
 */
fun v_2.hasControllerWithTag(tag: String): Boolean =
    getControllerWithTag(tag) != null

/**
 * A null or absent tag falls back to popping to the root.
 */
fun v_2.popToTagOrRoot(tag: String?) {
    if (tag != null && hasControllerWithTag(tag)) popToTag(tag) else popToRoot()
}

/**
 * Set new root if [v_2] backstack does not have transaction with the same tag
 */
fun v_2.setRootIfTagAbsent(transaction: x_2) {
    if (!hasControllerWithTag(transaction.tag().orEmpty())) {
        setRoot(transaction)
    }
}

/**
 * Only notifies the top controller if it is a BackPressHandler; it pops nothing and does nothing
 * on an empty backstack.
 */
fun v_2.trackHardwareBackPressed() {
    backstack
        .lastOrNull()
        ?.controller()
        ?.let { it as? BackPressHandler }
        ?.onBackPressed()
}
