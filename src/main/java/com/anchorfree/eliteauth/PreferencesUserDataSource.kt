package com.anchorfree.eliteauth

import android.content.Context
import app.features.UserDataSource
import app.prefs.UserStorage
import app.prefs2.StorageFactory
import com.squareup.moshi.Moshi

/**
 * The user storages of the app: each name is a SharedPreferences file of its own.
 */
class PreferencesUserDataSource(
    private val context: Context,
    private val storageFactory: StorageFactory,
    private val moshi: Moshi
) : UserDataSource {

    override fun get(name: String): UserStorage = PreferencesUserStorage(
        storageFactory.createStorage(context.getSharedPreferences(name, Context.MODE_PRIVATE)),
        moshi
    )
}
