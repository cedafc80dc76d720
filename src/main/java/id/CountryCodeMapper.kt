/*
 * Picks the user's country code: a debug override first, then the stored IP country, then the
 * country from the device locale.
 */
package id

import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Function
import app.ui.getUserCountryFromLocale

class CountryCodeMapper(
    private val source: UserCountryIsoSource
) : Function<Optional<String>, String> {
    override fun apply(it: Optional<String>): String {
        return source.debugPreferences.debugCountryCode
            ?: it.or(source.context.getUserCountryFromLocale())
    }
}
