/*
 * Reads values from the current theme by attribute id: booleans, colours, colour lists, strings
 * and resource ids. The Context helpers delegate to the Theme extensions; the OrThrow variants
 * raise IllegalStateException when nothing usable resolves, while the others return null, false or
 * a given default.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.TypedValue
import android.view.ContextThemeWrapper

fun Context.cloneInTheme(themeRes: Int): Context = ContextThemeWrapper(this, themeRes)

fun Context.getBooleanFromTheme(themeAttr: Int) = theme.getThemeBoolean(themeAttr)

fun Context.getStringFromTheme(themeAttr: Int, default: String) =
    getThemeResourceReference(themeAttr)?.let { getString(it) } ?: default

fun Resources.Theme.getThemeBoolean(themeAttr: Int): Boolean {
    val typedArray = obtainStyledAttributes(intArrayOf(themeAttr))
    // A missing attribute reads as false; recycle must follow every obtainStyledAttributes so the
    // pooled array can be reused.
    val result = typedArray.getBoolean(0, false)
    typedArray.recycle()
    return result
}

fun Context.getStringFromThemeOrThrow(themeAttr: Int): String = getString(
    getThemeResourceReferenceOrThrow(themeAttr)
)

fun Context.getThemeColorOrThrow(themeAttr: Int) = theme.getThemeColorOrThrow(this, themeAttr)

fun Context.getThemeColorsOrThrow(themeAttr: Int) = theme.getThemeColorsOrThrow(this, themeAttr)

fun Context.getThemeResourceReference(themeAttr: Int) = theme.getThemeResourceReference(themeAttr)

fun Context.getThemeResourceReference(themeAttr: Int, default: Int) = getThemeResourceReference(themeAttr) ?: default

fun Context.getThemeResourceReferenceOrThrow(themeAttr: Int) = theme.getThemeResourceReferenceOrThrow(themeAttr)

fun Resources.Theme.getThemeColorOrThrow(context: Context, themeAttr: Int): Int {
    val typedValue = TypedValue()
    if (!resolveAttribute(themeAttr, typedValue, true)) throw IllegalStateException("can't find attribute $themeAttr in theme")
    // A positive resourceId means the attribute points at a resource such as a colour selector, so
    // its default colour is taken from the list; otherwise data already holds the colour value.
    return if (typedValue.resourceId > 0) {
        getThemeColorsOrThrow(context, themeAttr).defaultColor
    } else {
        typedValue.data
    }
}

fun Resources.Theme.getThemeColorsOrThrow(context: Context, themeAttr: Int): ColorStateList {
    val typedArray = obtainStyledAttributes(intArrayOf(themeAttr))
    val result =
        typedArray.getColorStateListCompat(context, 0) ?: throw IllegalStateException("can't find attribute $themeAttr in theme")
    typedArray.recycle()
    return result
}

fun Resources.Theme.getThemeResourceReference(themeAttr: Int): Int? {
    val typedValue = TypedValue()
    resolveAttribute(themeAttr, typedValue, true)
    // Only resourceId decides the result: 0, for an unresolved attribute or an inline value, gives
    // null.
    return if (typedValue.resourceId == 0) null else typedValue.resourceId
}

fun Resources.Theme.getThemeResourceReferenceOrThrow(themeAttr: Int) =
    getThemeResourceReference(themeAttr) ?: throw IllegalStateException("can't find attribute $themeAttr in theme")
