/*
 * Predicate that accepts a view only when it is focusable.
 */
package app.ui

import android.view.View

object FocusableViewPredicate : (View) -> Boolean {
    override fun invoke(it: View): Boolean {
        return it.isFocusable
    }
}
