package app.ui

import android.graphics.Rect
import android.view.View

/**
 * The part of this view visible on screen, in window coordinates; null when none of it is.
 */
val View.visibleRect: Rect?
    get() = Rect().takeIf { getGlobalVisibleRect(it) }
