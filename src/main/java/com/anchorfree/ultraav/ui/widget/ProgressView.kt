/*
 * A FrameLayout that only inflates the progress layout into itself, with no state or behavior of
 * its own.
 */
package com.anchorfree.ultraav.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.anchorfree.ultraav.R

class ProgressView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    init {
        inflate(context, R.layout.layout_progress_view, this)
    }
}
