/*
 * Extension shorthands for Selection's set and remove calls on a Spannable.
 */
package app.ui

import android.text.Selection
import android.text.Spannable

fun Spannable.removeSelection() = Selection.removeSelection(this)

fun Spannable.setSelection(start: Int, end: Int) = Selection.setSelection(this, start, end)
