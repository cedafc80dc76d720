/*
 * When a snackbar is dismissed, removes every record holding it from the presenter's
 * shownSnackbars.
 */
package app.avui

import app.snackbar.Snackbar
import app.snackbar.SnackbarCallback

class SnackbarDismissCallback(private val presenter: SnackbarPresenter) : SnackbarCallback() {

    override fun onDismissed(snackbar: Snackbar, event: Int) {
        presenter.shownSnackbars.removeAll(SnackbarDataMatcher(snackbar))
    }
}
