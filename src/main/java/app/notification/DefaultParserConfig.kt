/*
 * Holds the fallback content intent that both notification builders use when a config supplies
 * none.
 */
package app.notification

import android.content.Intent

data class DefaultParserConfig(val defaultContentIntent: Intent?) {
    override fun toString(): String = "DefaultNotificationParserConfig(defaultContentIntent=$defaultContentIntent)"
}
