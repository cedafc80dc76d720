package app.features

import app.prefs.UserStorage

/**
 * Gives out the app's user storages by name (UserStorageAccess asks for the signed-in user's one).
 */
interface UserPreferencesProvider {
    operator fun get(name: String): UserStorage
}
