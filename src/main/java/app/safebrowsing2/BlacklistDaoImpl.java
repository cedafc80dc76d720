/*
 * Room-backed implementation of BlacklistDao that stores blacklist rows, their url-to-label links
 * and a separate ignore list. The constructor builds one insert, update, delete or
 * shared-statement helper per operation, all bound to the same database. Each write method wraps
 * its helper call in a transaction that commits only if the call returns normally. Reads are
 * deferred: all() returns an Observable that re-queries when BlacklistEntity changes, and
 * blackListEntryByUrl() returns a Maybe that runs its query on subscription. The private label
 * fetch fills url-keyed lists through a junction-table join and is reachable from other classes
 * only through the static fetchLabelsForUrls.
 */
package app.safebrowsing2;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BlacklistDaoImpl extends BlacklistDao {
   /**
    * Single database shared by every helper below; every transaction in this class begins and ends
    * on it.
    */
   public final RoomDatabase __db;
   public final BlacklistInsertAdapter __insertionAdapterOfBlacklistEntity;
   public final BlacklistToLabelInsertAdapter __insertionAdapterOfBlacklistToLabelEntity;
   public final BlacklistIgnoreInsertAdapter __insertionAdapterOfBlacklistsToIgnoreEntity;
   public final LabelInsertAdapter __updateAdapterOfLabelEntity;
   public final BlacklistDeleteAdapter __deletionAdapterOfBlacklistEntity;
   public final BlacklistUpdateAdapter __updateAdapterOfBlacklistEntity;
   /**
    * Reusable DELETE statement; deleteAll acquires it and must release it afterwards so the next
    * call can reuse it.
    */
   public final DeleteAllBlacklistQuery __preparedStmtOfDeleteAll;

   public BlacklistDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfBlacklistEntity = new BlacklistInsertAdapter(this, __db);
      this.__insertionAdapterOfBlacklistToLabelEntity = new BlacklistToLabelInsertAdapter(this, __db);
      this.__insertionAdapterOfBlacklistsToIgnoreEntity = new BlacklistIgnoreInsertAdapter(this, __db);
      this.__updateAdapterOfLabelEntity = new LabelInsertAdapter(this, __db);
      this.__deletionAdapterOfBlacklistEntity = new BlacklistDeleteAdapter(this, __db);
      this.__updateAdapterOfBlacklistEntity = new BlacklistUpdateAdapter(this, __db);
      this.__preparedStmtOfDeleteAll = new DeleteAllBlacklistQuery(this, __db);
   }

   public long insert(BlacklistEntry r) {
      // Room's guard against running this blocking write inside a suspending transaction; the same
      // check opens the other write methods here.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long id;
      try {
         // Returns the SQLite row id of the new row; the value reaches the caller only after
         // endTransaction has committed.
         id = this.__insertionAdapterOfBlacklistEntity.insertAndReturnId(r);
         // Marking success before endTransaction is what commits; if the insert throws, this line
         // is skipped and endTransaction rolls the write back.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return id;
   }

   public void remove(BlacklistEntry r) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__deletionAdapterOfBlacklistEntity.handle(r);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   public void update(BlacklistEntry r) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfBlacklistEntity.handle(r);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   public void insert(Collection<BlacklistEntry> entities) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // All entities go in one transaction, so a failure on any of them rolls back the whole
         // batch rather than leaving part of it stored.
         this.__insertionAdapterOfBlacklistEntity.insert((Iterable)entities);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   public void remove(Collection<BlacklistEntry> entities) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__deletionAdapterOfBlacklistEntity.handleMultiple((Iterable)entities);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   public void update(Collection<BlacklistEntry> entities) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfBlacklistEntity.handleMultiple((Iterable)entities);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   public void insert(BlacklistToLabelEntity blacklistLabelEntity) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // Adds one BlacklistToLabelEntity row; rows of that table are what the label fetch below
         // joins on.
         this.__insertionAdapterOfBlacklistToLabelEntity.insert(blacklistLabelEntity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   // Fills each url's label list, querying at most 999 urls at a time.
   private void __fetchRelationshipLabelEntityAscomAnchorfreeSafebrowsingDatabaseLabelEntity(ArrayMap<String, ArrayList<LabelEntity>> _map) {
      Set<String> __mapKeySet = _map.keySet();
      if (!__mapKeySet.isEmpty()) {
         // SQLite limits how many parameters one statement may bind, so maps above 999 keys are
         // split into chunks of 999 and each chunk recurses into the else branch; for example 2500
         // urls run as chunks of 999, 999 and 502.
         if (_map.size() > 999) {
            ArrayMap<String, ArrayList<LabelEntity>> _tmpInnerMap = new ArrayMap(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            int _limit = _map.size();

            while(_mapIndex < _limit) {
               // The chunk holds the same ArrayList objects as _map, so labels added while
               // handling the chunk land in the caller's lists.
               _tmpInnerMap.put((String)_map.keyAt(_mapIndex), (ArrayList)_map.valueAt(_mapIndex));
               ++_mapIndex;
               ++_tmpIndex;
               if (_tmpIndex == 999) {
                  this.__fetchRelationshipLabelEntityAscomAnchorfreeSafebrowsingDatabaseLabelEntity(_tmpInnerMap);
                  _tmpInnerMap = new ArrayMap(999);
                  _tmpIndex = 0;
               }
            }

            // Flushes the last partial chunk; when the size is an exact multiple of 999 it is
            // empty and skipped.
            if (_tmpIndex > 0) {
               this.__fetchRelationshipLabelEntityAscomAnchorfreeSafebrowsingDatabaseLabelEntity(_tmpInnerMap);
            }

         } else {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("SELECT `LabelEntity`.`label_id` AS `label_id`,`LabelEntity`.`label` AS `label`,`LabelEntity`.`importance` AS `importance`,_junction.`url` FROM `BlacklistToLabelEntity` AS _junction INNER JOIN `LabelEntity` ON (_junction.`label_id` = `LabelEntity`.`label_id`) WHERE _junction.`url` IN (");
            int _inputSize = __mapKeySet.size();
            // One placeholder per key, so three urls give IN (?,?,?); values are bound from index
            // 1 in the key set's iteration order.
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;

            for(Iterator _iterator = __mapKeySet.iterator(); _iterator.hasNext(); ++_argIndex) {
               String _item = (String)_iterator.next();
               // A null key binds SQL NULL, which IN never matches, so that key's list stays
               // empty.
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }
            }

            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);

            try {
               while(_cursor.moveToNext()) {
                  // Column 3 is the junction url and picks the list to append to; a row whose url
                  // is not a key adds nothing.
                  ArrayList<LabelEntity> _tmpRelation = (ArrayList)_map.get(_cursor.getString(3));
                  if (_tmpRelation != null) {
                     int _tmpLabel_id;
                     _tmpLabel_id = _cursor.getInt(0);
                     String _tmpLabel;
                     // The label column may be NULL and is then kept as null in the LabelEntity.
                     if (_cursor.isNull(1)) {
                        _tmpLabel = null;
                     } else {
                        _tmpLabel = _cursor.getString(1);
                     }

                     int _tmpImportance;
                     _tmpImportance = _cursor.getInt(2);
                     LabelEntity _item_1 = new LabelEntity(_tmpLabel_id, _tmpLabel, _tmpImportance);
                     _tmpRelation.add(_item_1);
                  }
               }
            } finally {
               // The cursor is closed even if reading a row throws; this query runs outside any
               // transaction opened in this method.
               _cursor.close();
            }

         }
      }
   }

   public Observable<List<BlacklistEntry>> all(String sortBy) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM BlacklistEntity\n        ORDER BY ?\n    ", 1);
      if (sortBy == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, sortBy);
      }

      // Emits the result once subscribed and again whenever Room reports a change to
      // BlacklistEntity; true makes the callable run inside a transaction.
      return RxRoom.createObservable(this.__db, true, new String[]{"BlacklistEntity"}, new AllBlacklistCallable(this, _statement));
   }

   public Maybe<FullBlacklistEntity> blackListEntryByUrl(String url) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM BlacklistEntity\n        WHERE url = ?\n    ", 1);
      if (url == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, url);
      }

      // Nothing runs until subscription; the Maybe completes empty if the callable returns null.
      return Maybe.fromCallable(new BlacklistByUrlCallable(this, _statement));
   }

   public final void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // The shared statement is acquired before the transaction begins and released in the finally
      // after it ends, so it goes back for reuse even when the delete throws.
      SharedSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll;
      SupportSQLiteStatement _stmt_1 = _stmt.acquire();
      this.__db.beginTransaction();

      try {
         _stmt_1.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         _stmt.release(_stmt_1);
      }

   }

   public void insertIgnore(Collection<BlacklistEntry> blacklistsToIgnore) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfBlacklistsToIgnoreEntity.insert((Iterable)blacklistsToIgnore);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   public Completable insertLabels(Collection<LabelEntity> labels) {
      // Deferred: the inserts run only when the returned Completable is subscribed, and each
      // subscription runs the callable again.
      return Completable.fromCallable(new InsertBlacklistCallable(this, labels));
   }

   public void replaceAll(Collection<BlacklistEntry> collection) {
      // Wraps the superclass's replaceAll in one transaction so all of its steps commit together
      // or none of them do.
      this.__db.beginTransaction();

      try {
         super.replaceAll(collection);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

	/**
	 * Static bridge that lets code outside this class run the private label fetch on a url-to-list
	 * map.
	 */
	public static void fetchLabelsForUrls(BlacklistDaoImpl blacklistDaoImpl, ArrayMap labels) {
		blacklistDaoImpl.__fetchRelationshipLabelEntityAscomAnchorfreeSafebrowsingDatabaseLabelEntity(labels);
	}

}
