/*
 * Stores the token in a private SharedPreferences file. The property reads it with an empty-string
 * default and writes through apply. fetchToken wraps the same read in a Single that reads again on
 * each subscription.
 */
package data.elite

import android.content.Context
import android.content.SharedPreferences
import app.features.TokenRepository
import io.reactivex.rxjava3.core.Single

class EliteTokenStore(context: Context) : TokenRepository {

    private val prefs: SharedPreferences = context.getSharedPreferences(ELITE_PREFS_NAME, Context.MODE_PRIVATE)

    override var token: String
        get() = prefs.getString(TOKEN, "") ?: ""
        set(value) {
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so a read right after sees the new value.
            prefs.edit().putString(TOKEN, value).apply()
        }

    override fun fetchToken(): Single<String> {
        return Single.fromCallable { prefs.getString(TOKEN, "")!! }
    }

    companion object {
        const val ELITE_PREFS_NAME = "eliteapi_prefs"
        const val TOKEN = "eliteapi.token"
    }
}
