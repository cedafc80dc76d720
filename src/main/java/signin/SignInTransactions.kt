package signin

import app.screen.BaseView
import app.screen.transactionWithDefaults
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction

/**
 * The default transaction of [controller] with the given change handlers, as the sign-in
 * navigation asks BaseView for it.
 */
fun BaseView.Companion.transactionWithDefaults(
  controller: Controller,
  pushChangeHandler: ControllerChangeHandler,
  popChangeHandler: ControllerChangeHandler
): RouterTransaction = controller.transactionWithDefaults(pushChangeHandler, popChangeHandler)
