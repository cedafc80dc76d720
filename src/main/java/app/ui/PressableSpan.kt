package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable span that [SpanTouchMovementMethod] marks as pressed while a finger holds it; the
 * underline follows [shouldUnderline].
 */
abstract class PressableSpan(private val shouldUnderline: Boolean) : ClickableSpan() {

    var pressed: Boolean = false

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = shouldUnderline
    }
}
