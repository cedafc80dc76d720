package app.avui

import com.androidadvance.topsnackbar.TSnackbar

/**
 * Matches entries by snackbar equality, so every entry for one snackbar matches.
 */
class SnackbarDataMatcher(private val snackbar: TSnackbar) : (SnackbarData) -> Boolean {

    override fun invoke(data: SnackbarData): Boolean = data.snackbar == snackbar

}
