/*
 * Exposes the new free access locations flag as a string property backed by
 * CommonPreferencesAppInfo.
 */
package app.freeaccess

class FreeAccessPreferences {

    var KEY_NEW_FREE_ACCESS_LOCATIONS_SHOWN: String
        get() = CommonPreferencesAppInfo.getKeyNewFreeAccessLocationsShown()
        set(value) {
            CommonPreferencesAppInfo.setKeyNewFreeAccessLocationsShown(value)
        }
}
