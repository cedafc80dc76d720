/*
 * Holds a Drawable together with a Boolean visible flag as one value.
 */
package drawable

import android.graphics.drawable.Drawable

data class DrawableWrapper(val drawable: Drawable, val visible:Boolean)
