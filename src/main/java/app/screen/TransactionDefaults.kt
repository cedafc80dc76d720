package app.screen

import app.screen2.BaseScreen
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

/**
 * A transaction for this controller with the app's default change handlers (a fade each way),
 * tagged with [controllerTag] or else the screen's name; screens build it through their own
 * transaction(), which some of them override.
 */
fun Controller.transactionWithDefaults(
    pushChangeHandler: ControllerChangeHandler? = FadeChangeHandler(),
    popChangeHandler: ControllerChangeHandler? = FadeChangeHandler(),
    tag: String? = null,
    controllerTag: String? = tag,
): RouterTransaction {
    val screenTag = controllerTag ?: (this as? ScreenNamed)?.screenName
    return when (this) {
        is BaseView<*, *, *> -> transaction(pushChangeHandler, popChangeHandler, screenTag)
        is BaseScreen -> transaction(pushChangeHandler, popChangeHandler, screenTag)
        else -> buildTransaction(pushChangeHandler, popChangeHandler, screenTag)
    }
}

fun Controller.asTransaction(): RouterTransaction = transactionWithDefaults()

fun Controller.withDefaults(): RouterTransaction = transactionWithDefaults()

fun Controller.newTransactionWithDefaults(): RouterTransaction = transactionWithDefaults()
