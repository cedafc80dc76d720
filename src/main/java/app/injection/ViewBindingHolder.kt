/*
 * Wraps any existing View as a ViewBinding whose root is that view.
 */
package app.injection

import android.view.View
import androidx.viewbinding.ViewBinding

class ViewBindingHolder(private val view: View) : ViewBinding {

    override fun getRoot() = view
}
