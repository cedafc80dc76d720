package app.draw

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.drawstyle.DrawStyle
import app.drawstyle.FillDrawStyle

class DrawStyleSpan(val drawStyle: DrawStyle) : CharacterStyle(),
    UpdateAppearance {
    /**
     * Only FillDrawStyle changes the paint. Any other style, or a null paint, leaves the paint
     * unchanged.
     */
    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null && drawStyle == FillDrawStyle) {
            paint.style = Paint.Style.FILL
        }
    }
}
