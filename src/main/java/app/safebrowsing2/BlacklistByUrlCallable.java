/*
 * Loads one blacklist row together with its related labels for a prepared Room query. call reads
 * the cursor twice inside a transaction. The first pass puts each url in an ArrayMap with an empty
 * label list, and BlacklistDaoImpl.fetchLabelsForUrls fills those lists. The second pass builds a
 * FullBlacklistEntity from the first row only. The cursor is closed and the transaction ended in
 * finally blocks, and finalize releases the query.
 */
package app.safebrowsing2;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BlacklistByUrlCallable implements Callable<FullBlacklistEntity> {
    public final BlacklistDaoImpl database;
    public final RoomSQLiteQuery query;

    public BlacklistByUrlCallable(BlacklistDaoImpl blacklistDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = blacklistDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public FullBlacklistEntity call() throws Exception {
        String string = null;
        FullBlacklistEntity result;
        this.database.__db.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.database.__db, this.query, true, null);
            try {
                int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                // Collect the urls first so the related labels can be loaded in one pass
                ArrayMap<String, ArrayList<LabelEntity>> _collectionLabels = new ArrayMap<String, ArrayList<LabelEntity>>();
                while (_cursor.moveToNext()) {
                    final String key = _cursor.getString(_cursorIndexOfUrl);
                    // Repeated urls share one list, so each url appears once as a key in the map
                    // handed to the label loader.
                    if (_collectionLabels.get(key) == null) {
                        _collectionLabels.put(key, new ArrayList());
                    }
                }
                // Moves the cursor back before the first row after the collecting pass; the result
                // row is then read with moveToFirst.
                _cursor.moveToPosition(-1);
                BlacklistDaoImpl.fetchLabelsForUrls(this.database, _collectionLabels);
                // Stays null when the cursor has no rows, so a query matching nothing makes call
                // return null.
                result = null;
                if (_cursor.moveToFirst()) {
                    final BlacklistEntry _tmp;
                    if (!(_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfUrl))) {
                        if (_cursor.isNull(_cursorIndexOfUrl))
                            string = null;
                        else
                            string = _cursor.getString(_cursorIndexOfUrl);

                        _tmp = new BlacklistEntry(string);
                    } else {
                        _tmp = null;
                    }
                    // Labels are looked up by the row's url; when the map holds no list for it, a
                    // fresh empty list is used, so the entity never gets a null label list.
                    result = new FullBlacklistEntity(_tmp, _collectionLabels.get(_cursor.getString(_cursorIndexOfUrl)) != null ? _collectionLabels.get(_cursor.getString(_cursorIndexOfUrl)) : new ArrayList());
                }
                this.database.__db.setTransactionSuccessful();
            } finally {
                _cursor.close();
            }
        } finally {
            this.database.__db.endTransaction();
        }
        return result;
    }
}
