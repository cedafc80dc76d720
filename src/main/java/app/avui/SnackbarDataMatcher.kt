/*
 * Matches records that hold the given snackbar, compared with equals.
 */
package app.avui

import app.snackbar.Snackbar

class SnackbarDataMatcher(private val snackbar: Snackbar) : (SnackbarData) -> Boolean {

    override fun invoke(data: SnackbarData): Boolean = data.snackbar == snackbar

}
