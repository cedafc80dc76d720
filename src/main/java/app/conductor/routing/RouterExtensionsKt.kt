package app.conductor.routing

import app.screen.BackPressHandler
import app.screen.isViewAlive
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction

val Router.topControllerTag: String?
    get() = backstack.lastOrNull()?.tag()

/**
 * @return `true` if an attempt was made to consume the back event.
 * This is useful to call before super.onBackPressed()
 */
fun Router.handleBackWithKeepRoot(): Boolean {
    // The empty check comes first so the later last() calls cannot throw.
    return when {
        backstack.isEmpty() -> {
            false
        }

        // The top controller's view must be alive before its handleBack() is asked; a true result
        // counts as consumed.
        backstack.last().controller().isViewAlive()
            && backstack.last().controller().handleBack() -> {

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
 * Tells if this [Router]'s backstack has any controller with the supplied tag
 *
 * @param tag The tag to search for
 * @return True if this [Router]'s backstack has any controller with the supplied tag
 */
fun Router.hasControllerWithTag(tag: String): Boolean =
    getControllerWithTag(tag) != null

/**
 * A null or absent tag falls back to popping to the root.
 */
fun Router.popToTagOrRoot(tag: String?) {
    if (tag != null && hasControllerWithTag(tag)) popToTag(tag) else popToRoot()
}

/**
 * Set new root if [Router] backstack does not have transaction with the same tag
 */
fun Router.setRootIfTagAbsent(transaction: RouterTransaction) {
    if (!hasControllerWithTag(transaction.tag().orEmpty())) {
        setRoot(transaction)
    }
}

/**
 * Only notifies the top controller if it is a BackPressHandler; it pops nothing and does nothing
 * on an empty backstack.
 */
fun Router.trackHardwareBackPressed() {
    backstack
        .lastOrNull()
        ?.controller()
        ?.let { it as? BackPressHandler }
        ?.onBackPressed()
}
