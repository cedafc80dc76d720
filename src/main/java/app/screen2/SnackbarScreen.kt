package app.screen2

import android.os.Bundle
import android.view.View
import app.screen.BaseView
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.extensions.LayoutContainer
import navargs.NavigationArgs

/**
 * Both constructors forward to BaseView; containerView is the current view, so it is null whenever
 * no view exists.
 */
abstract class SnackbarScreen : BaseView, LayoutContainer {
    override val containerView: View?
        get() = view

    var snackbar: Snackbar? = null

    constructor(extras: NavigationArgs) : super(extras)
    constructor(bundle: Bundle) : super(bundle)
}
