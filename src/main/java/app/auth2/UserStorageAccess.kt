/*
 * Fetches the user storage from the preferences provider under one fixed string key.
 */
package app.auth2

import app.features.UserPreferencesProvider
import app.prefs.UserStorage

object UserStorageAccess {

    internal fun userStorage(userPreferencesProvider: UserPreferencesProvider): UserStorage = userPreferencesProvider["com.anchorfree.eliteauth.EliteUserUserStorage"]
}
