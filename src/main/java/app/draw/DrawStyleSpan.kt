package app.draw

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

class DrawStyleSpan(val drawStyle: DrawStyle) : CharacterStyle(),
    UpdateAppearance {
    /**
     * Only Fill changes the paint. Any other style, or a null paint, leaves the paint
     * unchanged.
     */
    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null && drawStyle == Fill) {
            paint.style = Paint.Style.FILL
        }
    }
}
