/*
 * Touch listener whose behaviour is chosen by an integer kind. Kind 0 underlines a TextView except
 * while it is pressed, kind 1 closes a ListPopupWindow if it is showing, and any other kind does
 * nothing.
 */
package app.ui

import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.ListPopupWindow

class ActionTouchListener(val target: Any, val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when(kind) {
            0 -> {
                val textView = target as TextView
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Setting paintFlags to 0 clears every flag, not just the underline, and
                        // ACTION_UP or ACTION_CANCEL then set only the underline back.
                        textView.paintFlags = 0
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        textView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    }
                }

            }


            1 -> {
                val popup = target as ListPopupWindow
                if (popup.isShowing()) popup.dismiss()
            }
            // kind 2 drove material's dropdown end-icon delegate through members the library keeps
            // private; nothing creates that kind.
            else -> Unit
        }
        // Returning false leaves the event unconsumed, so the view still gets its normal click
        // handling.
        return false;
    }
}
