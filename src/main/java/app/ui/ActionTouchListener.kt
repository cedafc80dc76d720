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
                        // Replaces all paint flags, so the underline disappears while the view is
                        // pressed.
                        textView.paintFlags = 0
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        textView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    }
                }

            }


            1 -> {
                val popup = target as ListPopupWindow
                // On kind 1, any touch event closes the popup if it is showing.
                if (popup.isShowing()) popup.dismiss()
            }
            else -> {
                val delegate = target as com.google.android.material.textfield.DropdownMenuEndIconDelegate
                if (event.action == MotionEvent.ACTION_UP) {
                    val threshold = System.currentTimeMillis() - delegate.m
                    // If more than 300 ms have passed since the last UP, or m is in the future, k
                    // is cleared before p() runs.
                    if (threshold !in 0..300) {
                        delegate.k = false
                    }

                    delegate.p()
                    delegate.k = true
                    delegate.m = System.currentTimeMillis()
                }
            }
        }
        return false;
    }
}
