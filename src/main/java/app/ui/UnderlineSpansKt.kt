/*
 * Turns each UnderlineSpan in a text into a clickable span, pairing underlines in getSpans order
 * with the given listeners or URIs by index. Each function copies the text into a
 * SpannableStringBuilder, leaving the receiver unchanged, and returns the copy.
 */
package app.ui

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan

fun CharSequence.makeUnderlinesClickable(
    onClickListeners: Array<() -> Unit>,
    textAppearanceSpan: TextAppearanceSpan? = null,
    underlined: Boolean = false,
): CharSequence {
    val builder = SpannableStringBuilder(this)
    val underlineSpans = builder.getSpans(
        0, builder.length, UnderlineSpan::class.java
    )
    // A count mismatch throws IllegalArgumentException before any span changes; no underlines with
    // an empty array passes and returns a plain copy.
    require(underlineSpans.size == onClickListeners.size) {
        "underlines ${underlineSpans.size} and click listeners ${onClickListeners.size} count doesn't match"
    }
    underlineSpans.forEachIndexed { index, underlineSpan ->
        val start = builder.getSpanStart(underlineSpan)
        val end = builder.getSpanEnd(underlineSpan)
        // The range is read before removal, since getSpanStart returns -1 for a detached span.
        builder.removeSpan(underlineSpan)
        builder.setSpan(
            UnderlineClickableSpan(underlined, onClickListeners[index]), start, end, 0
        )
        textAppearanceSpan?.let { span ->
            builder.setSpan(
                CharacterStyle.wrap(span), start, end, 0
            )
        }
    }
    return builder
}

fun CharSequence.makeUnderlinesWebLinks(
    urls: Array<Uri>,
    underlined: Boolean = false,
    textAppearanceSpans: List<TextAppearanceSpan?>? = null,
    clickActions: List<() -> Unit>,
): CharSequence {
    val builder = SpannableStringBuilder(this)
    val underlineSpans = builder.getSpans(
        0,
        builder.length, UnderlineSpan::class.java
    )
    require(underlineSpans.size == urls.size) {
        "underlines and urls count doesn't match, expected ${underlineSpans.size} but was ${urls.size}"
    }
    underlineSpans.forEachIndexed { index, underlineSpan ->
        val start = builder.getSpanStart(underlineSpan)
        val end = builder.getSpanEnd(underlineSpan)
        builder.removeSpan(underlineSpan)
        builder.setSpan(UriLinkSpan(underlined, urls, index, clickActions), start, end, 0)
        // Spans are set directly here, so the list needs an entry for every underline, and a null
        // entry leaves that range unstyled.
        textAppearanceSpans?.get(index)?.let { span ->
            builder.setSpan(
                span, start, end, 0
            )
        }
    }
    return builder
}
