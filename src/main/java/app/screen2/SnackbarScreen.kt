/*
 * Screen base built on BaseView that exposes the current view as containerView and holds a
 * nullable Snackbar reference; both constructors forward to BaseView unchanged.
 */
package app.screen2

import android.os.Bundle
import android.view.View
import app.screen.BaseView
import com.google.android.material.snackbar.Snackbar
import navargs.NavigationArgs
import resultstate.SerializableModel
import resultstate.Trackable

abstract class SnackbarScreen<E : Trackable, D : SerializableModel, X : NavigationArgs> : BaseView<E, D, X> {
    val containerView: View?
        get() = view

    var snackbar: Snackbar? = null

    constructor(extras: NavigationArgs) : super(extras)
    constructor(bundle: Bundle) : super(bundle)
}
