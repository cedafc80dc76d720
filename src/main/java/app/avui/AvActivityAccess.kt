package app.avui

import com.anchorfree.ultraav.ui.AvActivity
import com.bluelinelabs.conductor.Controller

/**
 * The host activity of [controller], as screens written against the facade call it; the same as
 * [Controller.avActivity] (throws if the activity is null or not an AvActivity).
 */
fun getAvActivity(controller: Controller): AvActivity = controller.avActivity
