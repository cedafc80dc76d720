package app.avui

import com.androidadvance.topsnackbar.TSnackbar

/**
 * isError lets dismissErrors pick out only the error snackbars.
 */
data class SnackbarData(val snackbar: TSnackbar, val isError: Boolean, val text: String)
