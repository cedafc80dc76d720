package app.deeplink2

import android.content.Intent
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler

/**
 * Supplies intent and placement to DeeplinkSource. Each configuration gets its own VerticalChangeHandler push and
 * pop handler unless others are passed.
 */
data class DeeplinkConfiguration(
  override val intent: Intent,
  val router: Router,
  override val placement: String,
  val isDuringAuthorization: Boolean = false,
  val isOptinShown: Boolean = false,
  val pushChangeHandler: ControllerChangeHandler = VerticalChangeHandler(),
  val popChangeHandler: ControllerChangeHandler = VerticalChangeHandler()
) : DeeplinkSource()
