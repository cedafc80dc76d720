/*
 * Touch handler for TextView text that tracks the PressableSpan under the finger. A press marks
 * the span pressed and selects its text, and moving onto a different span cancels the press. Any
 * other action clears the state and passes the event to LinkMovementMethod only if a span was
 * still pressed. pressedSpan is the only state carried from one event to the next.
 */
package app.ui

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class SpanTouchMovementMethod : LinkMovementMethod() {

    private var pressedSpan: PressableSpan? = null

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = findTouchedSpan(textView, spannable, event)

                pressedSpan?.let {
                    it.pressed = true
                    spannable.setSelection(
                        spannable.getSpanStart(pressedSpan),
                        spannable.getSpanEnd(pressedSpan)
                    )
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val touchedSpan = findTouchedSpan(textView, spannable, event)
                // Moving over plain text keeps the press; only a different span cancels it.
                if (touchedSpan != null && touchedSpan != pressedSpan && pressedSpan != null) {
                    pressedSpan?.pressed = false
                    pressedSpan = null
                    spannable.removeSelection()
                }
            }
            else -> {
                pressedSpan?.let {
                    it.pressed = false
                    // The base class sees the event only while a span is still pressed.
                    super.onTouchEvent(textView, spannable, event)
                }
                pressedSpan = null
                spannable.removeSelection()
            }
        }
        // Every event is reported as consumed.
        return true
    }

    companion object {

        private fun findTouchedSpan(
            view: TextView,
            text: Spannable,
            event: MotionEvent
        ): PressableSpan? {

            var x = event.x
            var y = event.y

            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll; x=50 with 16 padding and no scroll gives 34.
            x -= view.totalPaddingLeft.toFloat()
            y -= view.totalPaddingTop.toFloat()

            x += view.scrollX.toFloat()
            y += view.scrollY.toFloat()

            val layout = view.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)

            val link = text.getSpans(off, off, PressableSpan::class.java)
            if (link.isNotEmpty()) {
                val it = link[0]
                val start = text.getSpanStart(it)
                val end = text.getSpanEnd(it)
                // getSpans can return a span that merely touches off, and this inclusive check
                // still accepts one ending exactly at off.
                if ((off in start..end)) {
                    return link[0]
                }
            }

            return null
        }
    }
}
