/*
 * Casts a controller's host activity to AvActivity; throws when it is null or another type.
 */
package app.avui

import com.anchorfree.ultraav.ui.AvActivity
import com.bluelinelabs.conductor.Controller

val Controller.avActivity: AvActivity get() = activity as AvActivity
