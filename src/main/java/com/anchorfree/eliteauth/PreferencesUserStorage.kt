package com.anchorfree.eliteauth

import app.prefs.UserPreferences
import app.prefs.UserStorage
import com.anchorfree.kraken.client.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Observable

/**
 * One user storage: the user as JSON under KEY_USER_STATUS (its tokens stay with the token store);
 * until a user is stored, the default (anonymous) User(). KEY_PENDING_USER_UPDATE stays true until
 * a user has been fetched from the backend.
 */
class PreferencesUserStorage(
    private val prefs: UserPreferences,
    moshi: Moshi
) : UserStorage {

    private val adapter: JsonAdapter<User> = moshi.adapter(User::class.java)

    private fun read(json: String): User =
        if (json.isEmpty()) User() else adapter.fromJson(json) ?: User()

    override fun getUser(): User = read(prefs.getValue(USER_KEY, ""))

    override fun setUser(user: User) {
        prefs.setValue(USER_KEY, adapter.toJson(user))
    }

    override fun getUserStatusObservable(): Observable<User> =
        prefs.observeString(USER_KEY, "").map { read(it) }

    override fun getAppPreviousVersion(): String =
        prefs.getValue(UserStorage.KEY_APP_PREVIOUS_VERSION, "")

    override fun markUserFetched() {
        prefs.setValue(PENDING_KEY, false)
    }

    override fun resetUser() {
        prefs.reset(USER_KEY)
        prefs.reset(PENDING_KEY)
    }

    override fun defaultUserStream(): Boolean = prefs.getValue(PENDING_KEY, true)

    private companion object {
        const val USER_KEY = UserStorage.DEFAULT_PREFIX + UserStorage.KEY_USER_STATUS
        const val PENDING_KEY = UserStorage.DEFAULT_PREFIX + UserStorage.KEY_PENDING_USER_UPDATE
    }
}
