package com.obvivik.scan.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.scan.storage.DatabaseVersionDao;
import app.scan.storage.VirusTableDao;

/**
 * The signature database: the file "virusdatabase" among the app's databases, holding the
 * signatures (virusTable) and the version they are at (virusdatabase_version). Until a download
 * or an update writes the file, it is created from the bundled asset of the same name.
 */
public abstract class VirusDatabase extends RoomDatabase {
    /**
     * Dropped (set to null) by the code that replaces the file, so the next call opens it anew.
     */
    public static volatile VirusDatabase instance;

    public static VirusDatabase getDatabase(Context context) {
        VirusDatabase db = instance;
        if (db == null) {
            synchronized (VirusDatabase.class) {
                db = instance;
                if (db == null) {
                    db = Room.databaseBuilder(context.getApplicationContext(),
                                    VirusDatabase.class, "virusdatabase")
                            .createFromAsset("virusdatabase")
                            .build();
                    instance = db;
                }
            }
        }
        return db;
    }

    public abstract DatabaseVersionDao getDatabaseVersionDao();

    public abstract VirusTableDao getVirusTableDao();
}
