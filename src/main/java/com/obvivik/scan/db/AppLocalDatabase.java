/*
 * Room database with four DAO getters and one lazily built instance for the whole process.
 */
package com.obvivik.scan.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.scan.storage.HashDao;
import app.scan.storage.QuarantineDao;
import app.scan.storage.ScanHistoryDao;
import app.scan.storage.UniqueThreatDao;

public abstract class AppLocalDatabase extends RoomDatabase {
    public static volatile AppLocalDatabase instance;

    /**
     * Double-checked locking builds the database once, named "AppLocalDatabase", from the
     * application context rather than the caller's context. Later calls return that same instance
     * and ignore their argument.
     */
    public static AppLocalDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (VirusDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                                    AppLocalDatabase.class, "AppLocalDatabase")
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract HashDao getHashtableDao();

    public abstract UniqueThreatDao getUniqueThreatDao();

    public abstract QuarantineDao getQuarantineDao();

    public abstract ScanHistoryDao getScanHistoryDao();
}
