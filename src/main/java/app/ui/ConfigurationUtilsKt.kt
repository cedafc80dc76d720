/*
 * Reads a configuration's locale list through ConfigurationCompat, which handles older API levels.
 */
package app.ui

import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat

fun Configuration.getLocalesCompat(): LocaleListCompat {
    return ConfigurationCompat.getLocales(this)
}
