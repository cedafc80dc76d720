/*
 * Records one shown snackbar with its error flag and message text.
 */
package app.avui

import app.snackbar.Snackbar

data class SnackbarData(val snackbar: Snackbar, val isError: Boolean, val text: String)
