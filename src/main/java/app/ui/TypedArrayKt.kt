/*
 * Reads a color state list attribute, resolving resource references through ContextCompat and
 * falling back to TypedArray.getColorStateList.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat

@Suppress("NOTHING_TO_INLINE")
inline fun TypedArray.getColorStateListCompat(context: Context, @StyleableRes index: Int): ColorStateList? =
    when {
        hasValue(index) -> when (val resId = getResourceId(index, 0)) {
            // A resource id of 0 means the value is not a reference, for example a literal color,
            // so it is read directly.
            0 -> getColorStateList(index)
            else -> ContextCompat.getColorStateList(context, resId)
                ?: getColorStateList(index)
        }
        else -> getColorStateList(index)
    }
