package app.ui

import androidx.appcompat.widget.Toolbar

/**
 * [Toolbar.enableBackButton] in the call form some screens use: `enableBackButton(toolbar)`.
 */
fun enableBackButton(toolbar: Toolbar) = toolbar.enableBackButton()
