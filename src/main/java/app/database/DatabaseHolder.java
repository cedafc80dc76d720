/*
 * Mutable holder for one AppDatabase that setDb can swap; getDb returns whatever was set last, and
 * nothing stops that from being null.
 */
package app.database;

public final class DatabaseHolder {
    private AppDatabase db;

    public DatabaseHolder(AppDatabase db) {
        this.db = db;
    }

    public final AppDatabase getDb() {
        return this.db;
    }

    public final void setDb(AppDatabase database) {
        this.db = database;
    }
}
