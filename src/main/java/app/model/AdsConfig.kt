/*
 * Holds ad settings and derives lookups from them: the first event matching a type, a Location
 * from the stored coordinates, and the scheme-plus-host part of the stored URL.
 */
package app.model

import android.location.Location
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

data class AdsConfig(
  val adsInterval: Int,
  val latitude: Double,
  val longitude: Double,
  val eventsList: List<AdAction>,
  val unsafeUrl: String?
) {

  fun getEventByType(type: Int): AdAction? {
    return eventsList.firstOrNull { it.placementType == type }
  }

  fun getLocation(): Location? {
    val location = Location("")
    location.latitude = latitude
    location.longitude = longitude
    // A zero in either coordinate counts as unset, so (0.0, 12.5) also returns null.
    return if (latitude == 0.0 || longitude == 0.0) {
      null
    } else {
      location
    }
  }

  fun getUnsafeUrlDomain(): String? {
    return runCatching {
      val url: HttpUrl? = unsafeUrl?.toHttpUrlOrNull()
      // Keeps only scheme and host, dropping port, path and query; a null or unparsable URL yields
      // null.
      url?.let { "${it.scheme}://${it.host}" }
    }.onFailure {
      Timber.e(it)
    }.getOrNull()
  }
}
