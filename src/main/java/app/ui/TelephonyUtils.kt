/*
 * Returns the SIM's two-letter country code in uppercase. If that is unusable, it falls back to
 * the network country code, except on CDMA phones. Otherwise, or if reading throws, it returns an
 * empty string.
 */
package app.ui

import android.telephony.TelephonyManager
import java.util.Locale
import timber.log.Timber

/**
 * Определяем код страны телефона, а также код страны,
 * в которой находится [TelephonyManager.getNetworkCountryIso].
 */
fun TelephonyManager.getTelephonyCountry(): String {
    val country = runCatching {
        val simCountry = (simCountryIso ?: "").takeIf { it.length == 2 }
            ?: if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                ""
            } else (networkCountryIso ?: "").takeIf { it.length == 2 }.orEmpty()
        simCountry
    }
        .onFailure { e ->
            Timber.e(e.message, e)
        }
        .getOrDefault("")
    return country.uppercase(Locale.ENGLISH)
}
