package app.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import java.io.BufferedReader
import java.io.IOException
import java.util.zip.ZipInputStream

@Suppress("NOTHING_TO_INLINE")
inline fun Resources.getColorCompat(@ColorRes id: Int): Int =
    ResourcesCompat.getColor(this, id, null)

@Suppress("NOTHING_TO_INLINE")
inline fun Resources.getDrawableCompat(@DrawableRes id: Int, theme: Resources.Theme?): Drawable? =
    ResourcesCompat.getDrawable(this, id, theme)

/**
 * Returns value of `status_bar_height` dimension, or a fallback value (0), otherwise
 */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
@Suppress("NOTHING_TO_INLINE")
inline fun Resources.getStatusBarHeight(): Int =
    try {
        // getIdentifier returns 0 when the name is unknown, and getDimensionPixelSize then throws,
        // so a missing resource also falls through to 0.
        getDimensionPixelSize(getIdentifier("status_bar_height", "dimen", "android"))
    } catch (err: Throwable) {
        // Any failure yields 0, so callers cannot tell an unknown height from a real height of
        // zero.
        0
    }

/**
 * Arguments are formatted into the string before HTML parsing, so any markup inside them is parsed
 * too.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Resources.getTextWithDefinedLinks(@StringRes id: Int, vararg args: Any): CharSequence =
    HtmlCompat.fromHtml(
        getString(id, *args),
        HtmlCompat.FROM_HTML_MODE_COMPACT
    )

@Suppress("NOTHING_TO_INLINE")
inline fun Resources.getZeroCaseQuantityString(
    quantity: Int,
    @StringRes zeroCaseString: Int,
    @PluralsRes pluralString: Int,
    vararg formatArgs: Any
): String =
    when (quantity == 0) {
        // For zero the plain string is used, and formatArgs are ignored.
        true -> getString(zeroCaseString)
        false -> getQuantityString(pluralString, quantity, *formatArgs)
    }

@Suppress("NOTHING_TO_INLINE")
inline val Resources.isLtrMode: Boolean get() = configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR

/**
 * Prepares a reader, that is suitable for reading contents of a single file from a ZIP archive, located inside
 * this raw resource.
 *
 * @param rawResId identifier of raw resource, that contains a ZIP archive with contents that should be parsed
 *
 * @param filename name of file that should be read from the archive
 */
@Throws(IOException::class)
fun Resources.rawSingleFileZipReader(@RawRes rawResId: Int, filename: String): BufferedReader =
    ZipInputStream(openRawResource(rawResId))
        .also { stream ->
            // Skip entries until the target file is reached
            do {
                // nextEntry returns null once the archive is exhausted, which fails here with
                // IllegalArgumentException rather than IOException. On success the stream stays at
                // the matched entry, so the reader sees only that file's bytes.
                val entry = requireNotNull(stream.nextEntry) {
                    "zip archive doesn't contain target file"
                }
            } while (entry.name != filename)
        }
        .bufferedReader()
