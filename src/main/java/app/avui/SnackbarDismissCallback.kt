package app.avui

import com.androidadvance.topsnackbar.TSnackbar
import app.snackbar.SnackbarCallback

class SnackbarDismissCallback(private val presenter: SnackbarPresenter) : SnackbarCallback() {

    /**
     * Keeps shownSnackbars in step by dropping a snackbar's entries once it is dismissed.
     */
    override fun onDismissed(snackbar: TSnackbar, event: Int) {
        presenter.shownSnackbars.removeAll(SnackbarDataMatcher(snackbar))
    }
}
