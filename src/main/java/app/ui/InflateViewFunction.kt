/*
 * Passes a layout id, together with the stored parent and attachToRoot flag, to inflate and
 * returns the resulting View.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

class InflateViewFunction(val parent: ViewGroup, val attachToRoot: Boolean) : (Int) -> View {
    override fun invoke(layout: Int): View {
        return inflate(layout, parent, attachToRoot)
    }

}
