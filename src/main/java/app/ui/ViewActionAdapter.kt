package app.ui

import android.view.View

/** A helper class to simplify code that expects a block or function of type `(View) -> Unit` */
internal class ViewActionAdapter(private val callback: () -> Unit) : (View) -> Unit {

    /**
     * The clicked view is ignored.
     */
    override fun invoke(v: View) {
        callback()
    }
}
