/*
 * Adds TextView helpers for auto-size text, underlined links, compound drawables and colours. The
 * link helpers hand the current text to the CharSequence span builders, replace it with the styled
 * copy and then set a movement method, without which clickable spans receive no taps. The
 * auto-size getters read the current settings through TextViewCompat, and
 * setIsAutoSizeTextWithConfiguration uses them as fallbacks for any bound left null.
 */
package app.ui

import android.annotation.SuppressLint
import android.graphics.Paint
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.widget.TextView
import kotlin.math.abs
import kotlin.math.roundToInt
import androidx.core.widget.TextViewCompat

fun TextView.getAutoSizeMaxTextSizeCompat(): Int =
    TextViewCompat.getAutoSizeMaxTextSize(this)

fun TextView.getAutoSizeMinTextSizeCompat(): Int =
    TextViewCompat.getAutoSizeMinTextSize(this)

fun TextView.getAutoSizeStepGranularityCompat(): Int =
    TextViewCompat.getAutoSizeStepGranularity(this)

fun TextView.isAutoSizeText() =
    TextViewCompat.getAutoSizeTextType(this) == TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM

/**
 * textSize is in pixels; sizes within 0.01 px count as equal, so float rounding from unit
 * conversion is not reported as a change.
 */
fun TextView.isTextSizeSame(newTextSize: Float) = abs(textSize - newTextSize) <= 0.01

@SuppressLint("ClickableViewAccessibility")
fun TextView.makeUnderlinedLink() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

    setOnTouchListener(ActionTouchListener(this, 0))
}

fun TextView.makeUnderlinesClickable(
    onClickListeners: Array<() -> Unit>,
    textAppearanceRes: Int? = null,
    underlined: Boolean = false,
) {
    text = text.makeUnderlinesClickable(
        onClickListeners = onClickListeners,
        textAppearanceSpan = textAppearanceRes?.let { TextAppearanceSpan(context, it) },
        underlined = underlined
    )
    movementMethod = LinkMovementMethod()
}

fun TextView.makeUnderlinesWebLinks(
    uris: Array<Uri>,
    textAppearanceRes: Int? = null,
    underlined: Boolean = false,
    useLinkMovement: Boolean = false,
    clickActions: List<() -> Unit>,
) {
    text = text.makeUnderlinesWebLinks(
        urls = uris,
        underlined = underlined,
        // one text appearance span per link, or none when no style is given
        textAppearanceSpans = List(uris.size) { textAppearanceRes?.let { TextAppearanceSpan(context, it) } },
        clickActions = clickActions
    )
    // getInstance returns a shared LinkMovementMethod; otherwise a new SpanTouchMovementMethod is
    // made for this view.
    movementMethod = if (useLinkMovement) LinkMovementMethod.getInstance() else SpanTouchMovementMethod()
}

fun TextView.makeUnderlinesWebLinks(
    urls: Array<String>,
    textAppearanceRes: Int? = null,
    underlined: Boolean = false,
    clickActions: List<() -> Unit>,
) {
    // Forwards with useLinkMovement left false, so links set up from strings always use
    // SpanTouchMovementMethod.
    makeUnderlinesWebLinks(urls.map { Uri.parse(it) }.toTypedArray(), textAppearanceRes, underlined, clickActions = clickActions)
}

fun TextView.setAutoSizeText(autosize: Boolean) {
    TextViewCompat.setAutoSizeTextTypeWithDefaults(
        this,
        if (autosize) TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM else TextView.AUTO_SIZE_TEXT_TYPE_NONE
    )
}

fun TextView.setCompoundDrawables(left: Int, top: Int, right: Int, bottom: Int) {
    // A resource id of 0 leaves that side without a drawable.
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

fun TextView.setIsAutoSizeTextWithConfiguration(
    minTextSize: Int? = null,
    maxTextSize: Int? = null,
    granularity: Int? = null,
    unit: Int = TypedValue.COMPLEX_UNIT_PX,
) {
    val autoSizeMinTextSize = this.getAutoSizeMinTextSizeCompat()
    val autoSizeMaxTextSize = this.getAutoSizeMaxTextSizeCompat()
    // A step of zero or below becomes 1, since the uniform configuration call rejects non-positive
    // granularity.
    val autoSizeStepGranularity = this.getAutoSizeStepGranularityCompat().let { if (it <= 0) 1 else it }
    // The current values are in pixels, so the given ones are turned into pixels too.
    fun Int.toPx() = TypedValue.applyDimension(unit, toFloat(), resources.displayMetrics).roundToInt()
    // For example, with unit COMPLEX_UNIT_SP on a display whose sp-to-px factor is 2, minTextSize
    // 12 becomes 24 px, while null arguments keep the current pixel value unchanged.
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this,
        minTextSize?.toPx() ?: autoSizeMinTextSize,
        maxTextSize?.toPx() ?: autoSizeMaxTextSize,
        granularity?.toPx() ?: autoSizeStepGranularity,
        TypedValue.COMPLEX_UNIT_PX
    )
}

/**
 * Resolves the resource id to a colour int through the view's context before applying it.
 */
fun TextView.setTextColorRes(resourceId: Int) = setTextColor(androidx.core.content.ContextCompat.getColor(context, resourceId))
