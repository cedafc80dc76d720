/*
 * Abstract Room database that exposes the blacklist and whitelist DAOs, with DB_NAME holding the
 * database file name.
 */
package com.anchorfree.safebrowsing.database

import androidx.room.RoomDatabase
import app.safebrowsing2.BaseWhitelistDao
import app.safebrowsing2.BlacklistDao

internal abstract class SafeBrowsingDb : RoomDatabase() {

    abstract fun blacklistDao(): BlacklistDao

    abstract fun whitelistDao(): BaseWhitelistDao

    companion object {

        const val DB_NAME = "safe_browsing.db"
    }
}
