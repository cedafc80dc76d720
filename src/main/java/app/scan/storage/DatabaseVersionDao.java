/*
 * Declares insert, update and single-row read of KeyValueEntry version records.
 */
package app.scan.storage;

import com.obvivik.scan.db.KeyValueEntry;

public interface DatabaseVersionDao {
  void insert(final KeyValueEntry version);

  int updateVersion( final String id, final String value);

  KeyValueEntry getDatabaseVersion();

}
