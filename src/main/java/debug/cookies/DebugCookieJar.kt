/*
 * OkHttp cookie jar for debug builds that never stores server cookies. Instead it attaches up to
 * two synthetic cookies built from the debug settings: a date override and a country override.
 */
package debug.cookies

import app.ui.millisTimeInUtc
import debug.config.DebugConfigManager
import java.time.format.DateTimeFormatter
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import timber.log.Timber

class DebugCookieJar(private val debugPreferences: DebugConfigManager) : CookieJar {

    private companion object {
        const val DUMMY_DOMAIN = "elite.com"
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val isoDate =
            debugPreferences.debugDateMs?.millisTimeInUtc()?.format(DateTimeFormatter.ISO_LOCAL_DATE)
        // When no debug date is set, takeIf yields null, so no date cookie is built. Otherwise the
        // date is formatted in UTC as an ISO local date, such as 2024-01-05.
        val cookieDatetime = Cookie.Builder()
            .domain(DUMMY_DOMAIN)
            .name("qa_datetime")
            .takeIf { isoDate != null }?.value(isoDate!!)?.build()

        // Same pattern as the date cookie: the country cookie exists only while a debug country
        // code is set.
        val cookieOverrideCountry = Cookie.Builder()
            .domain(DUMMY_DOMAIN)
            .name("elite18130_country")
            .takeIf { debugPreferences.debugCountryCode != null }
            ?.value(debugPreferences.debugCountryCode!!)
            ?.build()

        return listOfNotNull(cookieDatetime, cookieOverrideCountry)
    }

    /**
     * Cookies received in responses are dropped, so each request carries only the cookies built in
     * loadForRequest.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // do not save cookies
        Timber.v("cookies are not stored")
    }
}
